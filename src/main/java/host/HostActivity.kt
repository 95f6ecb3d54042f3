/*
 * Lets code name the app's MainActivity simply as HostActivity.
 */
package host

typealias HostActivity = com.pridatra.gpscamera.ui.activity.MainActivity
