package s8

typealias c_2 = com.google.maps.android.compose.CameraPositionState
