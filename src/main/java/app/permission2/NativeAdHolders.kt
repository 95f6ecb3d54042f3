package app.permission2

import app.ads2.AdManager
import app.ads.nativead.NativeAdLoader

/** The exit dialog's native ad loader. */
val AdManager.nativeAdLoader: NativeAdLoader get() = nativeBannerFlow.value as NativeAdLoader
