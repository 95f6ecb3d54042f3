package h8

typealias RemoteConfigComponent = com.google.firebase.remoteconfig.RemoteConfigComponent
typealias RemoteConfigSettings = com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
typealias RemoteConfigSettingsBuilder = com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder
typealias f_2 = com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder
