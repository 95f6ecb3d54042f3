package d7

typealias ComponentRuntime = com.google.firebase.FirebaseApp
