/*
 * Gathers the language screens' helpers: the selectable languages, typed views of two AdManager
 * slots, and the ad preloads each language screen starts for the screen after it. The settings
 * list shares the selected code through one MutableState, which is passed on to the rows.
 */
package app.ui.language

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ads2.AdManager
import app.ads.nativead.NativeAdLoader
import android.support.v4.media.session.b_2
import com.pridatra.gpscamera.domain.model.Language
import compose.bridge

/** The languages to choose from. */
fun supportedLanguages(): List<Language> = Language.languages

/** The language screen's native ad, which the splash preloads. */
val AdManager.nativeLanguageExit: Lazy<NativeAdLoader>
    /**
     * Only the Lazy part of this cast is checked here; the loader type is checked when value is
     * first used as a NativeAdLoader.
     */
    @Suppress("UNCHECKED_CAST") get() = exitFlow as Lazy<NativeAdLoader>

/** The language confirmation screen's native ad, which the language screen preloads. */
val AdManager.nativeLanguageSave: Lazy<NativeAdLoader>
    @Suppress("UNCHECKED_CAST") get() = resumeFlow as Lazy<NativeAdLoader>

/** On the language screen: preloads the next screen's native ad. */
suspend fun AdGapLanguage(context: Context) {
    AdManager.nativeLanguageSave.value.loadAd(context)
}

/** On the language confirmation screen: preloads the onboarding's full-screen native ads. */
suspend fun AdGapLanguageAlter(context: Context) {
    // The calls run in order, so the reward load starts only after the native load returns.
    AdManager.getNativeFlow().loadAd(context)
    AdManager.getRewardFlow().loadAd(context)
}

object LanguageSettingSingletons {
    /** The language settings' bottom bar: none. */
    val bottomBar: @Composable () -> Unit = {}
}

/** The language settings' list (Scaffold content, compiled form): the rows over selectedCode. */
class LanguageListContent(private val selectedCode: MutableState<String>) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) =
        bridge(composer) { b_2.LanguageRows(supportedLanguages(), selectedCode, padding) }
}
