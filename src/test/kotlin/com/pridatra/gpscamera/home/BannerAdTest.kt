/*
 * Checks the banner ad's loading rules under Robolectric. loadAd fails at once without ad consent
 * or an active network. It goes to LOADING with both, then ends in FAIL once every ad unit has
 * returned no fill. The network is faked by setting the capabilities of the active network through
 * the connectivity shadow. The listener test runs a suspended coroutine that the listener resumes.
 */
package com.pridatra.gpscamera.home

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.adconfig.LoadState
import app.ads.banner.BannerAd
import app.ads.banner.BannerAdListener
import app.ads.banner.BannerConfig
import app.consent.ConsentManager
import com.pridatra.gpscamera.App
import com.pridatra.gpscamera.idleUntil
import com.pridatra.gpscamera.ui.activity.MainActivity
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class BannerAdTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * One ad unit under the key banner_home, used by both tests.
     */
    private val banner = BannerAd(arrayOf("banner_home" to "unit/home"), "Home", BannerConfig.BANNER_ADAPTIVE)

    /**
     * Sets the transport types of the active network; with none given the network has no
     * transport, which the banner treats as offline.
     */
    private fun network(vararg transports: Int) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(capabilities).addTransportType(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @Test
    fun loadFailsWithoutConsentOrNetworkAndAfterEveryUnitHasNoFill() {
        network(NetworkCapabilities.TRANSPORT_WIFI)
        // Consent is turned off while the network is up, so the failure can only come from the
        // consent check.
        ConsentManager.getInstance().canRequestAdsState.value = false
        banner.loadAd(activity)
        assertEquals(LoadState.FAIL, banner.getState())

        ConsentManager.getInstance().canRequestAdsState.value = true
        network()
        banner.loadAd(activity)
        assertEquals(LoadState.FAIL, banner.getState())

        // With consent and WiFi the load really starts; it stays LOADING until the unit answers,
        // which the test does not wait for.
        network(NetworkCapabilities.TRANSPORT_WIFI)
        banner.loadAd(activity)
        assertEquals(LoadState.LOADING, banner.getState())
        // Only one unit is configured, so its no-fill response ends the load in FAIL, with no ad
        // kept.
        idleUntil { banner.getState() == LoadState.FAIL }
        assertNull(banner.loadedAd)
    }

    @Test
    fun aShownBannerThatLoadsAgainOnRefreshHandsOverItsFirstLoadOnly() {
        val view = AdView(activity)
        val loaded = runBlocking {
            // A cancellable continuation throws IllegalStateException if resumed twice, so the
            // second onAdLoaded passing shows that only the first load resumes it.
            suspendCancellableCoroutine { continuation ->
                val listener = BannerAdListener(view, banner, banner.ads[0], 0L, continuation, {}, {})
                listener.onAdLoaded()
                listener.onAdLoaded()
            }
        }
        // The view handed back is the same AdView given to the listener.
        assertSame(view, loaded)
    }
}
