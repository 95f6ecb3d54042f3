/*
 * Reacts to NSD registration results for one service. If registration fails, or the system
 * registers it under a name other than the requested one, the entry under serviceKey is removed
 * from NsdServiceRegistry; unregistration callbacks do nothing.
 */
package app.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class NsdRegistrationListener(
    val requestedServiceName: String,
    val serviceKey: String
) : NsdManager.RegistrationListener {

    override fun onServiceRegistered(info: NsdServiceInfo) {
        if (requestedServiceName != info.serviceName) {
            NsdServiceRegistry.remove(serviceKey)
        }
    }

    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        NsdServiceRegistry.remove(serviceKey)
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
    }
}
