/*
 * Every kind returns without effect; the when only names kind 16.
 */
package adsettings

/** A callback picked by kind; App builds kind 16, the ad settings' callback, which does nothing. */
class AdSettingsCallback(val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            16 -> Unit
        }
    }
}
