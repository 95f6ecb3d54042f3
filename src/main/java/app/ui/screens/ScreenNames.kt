package app.ui.screens

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.graphics.Color
import app.ads2.AdManager
import com.pridatra.gpscamera.domain.model.file.SavedFile

/** The screens' actions' calls under the names they use. */
fun AdManager.showInterstitial(activity: Activity, next: () -> Any?) = showAdThen(activity) { next() }

fun SavedFile.isPhoto(): Boolean = isPhoto

fun <I> ActivityResultLauncher<I>.a(input: I) = launch(input)

/** A colour's packed bits. */
val Color.a: ULong get() = value
