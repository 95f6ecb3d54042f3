/*
 * Collects the lists the ad setup reads: activities that load an ad on pause and test device ids.
 */
package adsettings

/**
 * The ad settings App hands to the ad setup: the activities that load the app-open ad when they
 * pause (classes), and the AdMob test devices. callback and configBuilder are taken as given;
 * nothing reads them yet.
 */
class CallbackRequest(
    callback: Function0<*>,
    configBuilder: Any,
    activities: List<Any?>,
    testDevices: List<Any?>,
) {
    /**
     * Every element must be a Class; a null or any other element makes construction throw.
     */
    val loadResumeActivities: List<Class<*>> = activities.map { it as Class<*> }

    /** No activity is on the disable list unless one is added here. */
    val disableResumeActivities: List<Class<*>> = emptyList()

    /**
     * Every element must be a String; anything else throws while constructing.
     */
    val testDeviceIds: List<String> = testDevices.map { it as String }
}
