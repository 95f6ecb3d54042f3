package config

/** The app's remote-config manager, handed to PurchaseManager. */
typealias RemoteConfig = com.google.firebase.messaging.t_2
