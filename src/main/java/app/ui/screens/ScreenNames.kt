package app.ui.screens

import android.app.Activity
import app.ads2.AdManager

/** An interstitial, then the next action. */
fun AdManager.showInterstitial(activity: Activity, next: () -> Any?) = showAdThen(activity) { next() }
