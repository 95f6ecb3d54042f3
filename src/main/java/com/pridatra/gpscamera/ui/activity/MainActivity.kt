/*
 * Hosts the Compose navigation graph and, on each creation, updates launch bookkeeping in shared
 * preferences, then starts location updates if either location permission is held. All preference
 * access goes through the injected AppInstance, whose fields Hilt has set by the time
 * super.onCreate returns, so this work must stay after that call. The install day is stored once,
 * two daily flags reset when the epoch day changes, and countOpen rises by one per creation.
 */
package com.pridatra.gpscamera.ui.activity

import app.session.SessionTracker

import app.prefs.AppInstance

import app.location.LocationRepository

import app.nav.ActionFunction
import app.nav.SetupSupplier
import app.shortcuts.AppShortcutsManager

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.facebook.appevents.h_2
import com.facebook.appevents.n_2

import dagger.hilt.android.AndroidEntryPoint

import java.time.LocalDate

import javax.inject.Inject

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class MainActivity : ComponentActivity() {

    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var sessionTracker: SessionTracker

    @Inject
    lateinit var prefUtils: AppInstance

    val shortcutsManager = AppShortcutsManager(this)

    companion object {
        const val DEFAULT_FLAG = 0
    }

    fun hideKeyboard(view: View?) {
        // The safe cast returns early if view or its context is null, or if the service is not an
        // InputMethodManager.
        val imm = view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        h_2.V(this)
        super.onCreate(savedInstanceState)

        setContent {
            AppNavHost()
        }

        // Days are compared as epoch-day Longs, and 0 is the getLong default, meaning nothing is
        // stored yet.
        val today = LocalDate.now().toEpochDay()
        val installDate = prefUtils.prefs.getLong("installDate", 0L)
        if (installDate == 0L) {
            prefUtils.prefs.edit()?.putLong("installDate", today)?.apply()
        }

        // On the first run or on any new calendar day, LAST_DAY moves to today and both daily
        // flags become true again, so they reset at most once per day.
        val lastDay = prefUtils.prefs.getLong("LAST_DAY", 0L)
        if (lastDay != LocalDate.now().toEpochDay()) {
            prefUtils.prefs.edit()?.putLong("LAST_DAY", LocalDate.now().toEpochDay())?.apply()
            prefUtils.prefs.edit()?.putBoolean("isFirstRequestNotify", true)?.apply()
            prefUtils.prefs.edit()?.putBoolean("showRatingToday", true)?.apply()
        }

        n_2.U(SetupSupplier(21))
        // A stored 4 becomes 5, and with no stored value the default 0 makes the first launch
        // count 1.
        val count = prefUtils.prefs.getInt("countOpen", 0) + 1
        prefUtils.prefs.edit()?.putInt("countOpen", count)?.apply()
        // Either a fine or a coarse grant is enough, and with neither no updates are started here.
        val hasLocationPermission = ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        if (hasLocationPermission) locationRepository.startLocationUpdates()

        n_2.U(ActionFunction(this, 3))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Xử lý khi người dùng mở lại app

        h_2.V(this)
    }

    /**
     * Runs on every focus gain or loss, so the status bar is hidden again after anything that
     * brought it back.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        try {
            // Hide status bar
            WindowCompat.setDecorFitsSystemWindows(window, true)

            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.let {
                it.hide(WindowInsetsCompat.Type.statusBars())
                it.isAppearanceLightStatusBars = false
                // Hidden bars reappear briefly on an edge swipe and then hide by themselves.
                it.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
