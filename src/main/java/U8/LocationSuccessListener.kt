package U8

typealias LocationSuccessListener = app.location.LocationSuccessListener
