package app.ui.screens

import app.ads2.AdManager

/** The home banner's configuration: its size. */
val AdManager.bannerConfig get() = bannerSize
