package analytics

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.iap.IapScreen

/** A screen's entry effects (analytics, screen count, interstitial preload) under the name Home calls them by. */
@Composable
fun TrackScreen(navController: NavController?, screen: String, showAd: Boolean) = IapScreen.Content(navController, screen, showAd)
