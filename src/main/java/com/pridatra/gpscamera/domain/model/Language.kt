/*
 * Describes a selectable app language by its code, a string resource for its title and a drawable
 * for its flag, and keeps one shared, observable list of every supported language. The list is
 * built from createLanguages the first time languages is read and is then reused, so selection
 * flags set on its items persist for the life of the process. The type can be passed through
 * kotlinx serialization and as an Android Parcelable.
 */
package com.pridatra.gpscamera.domain.model

import androidx.compose.runtime.snapshots.SnapshotStateList

import android.os.Parcelable

import com.pridatra.gpscamera.R

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * selected is the only mutable property, and because it is a constructor property it takes part in
 * equals, hashCode, copy, parcelling and serialization; a decoded value with no selected field
 * gets false. Flipping selected in place on an item held in a SnapshotStateList does not notify
 * Compose observers, because only replacing the element counts as a list change.
 */
@Serializable
@Parcelize
data class Language(
    val code: String,
    val title: Int,
    val nationalFlag: Int,
    var selected: Boolean = false
) : Parcelable {
    companion object {
        /**
         * The default lazy is synchronized, so concurrent first reads still build a single list,
         * and every later read returns that same instance.
         */
        val languages: SnapshotStateList<Language> by lazy(::createLanguages)

        /**
         * Each call builds a new, independent list of 17 languages, all with selected false, and
         * leaves the shared languages list untouched.
         */
        @JvmStatic fun createLanguages(): SnapshotStateList<Language> = SnapshotStateList<Language>().apply {
            // addAll keeps the order of the list below, so index positions match the order written
            // here.
            addAll(
                listOf(
                    Language(
                        "ar",
                        R.string.language_ar,
                        R.drawable.nac_ar,
                        false
                    ),
                    Language(
                        "bn",
                        R.string.language_bn,
                        R.drawable.nac_bn,
                        false
                    ),
                    Language(
                        "zh",
                        R.string.language_zh,
                        R.drawable.nac_zh,
                        false
                    ),
                    Language(
                        "en",
                        R.string.language_en,
                        R.drawable.nac_en,
                        false
                    ),
                    Language(
                        "phi",
                        R.string.language_phi,
                        R.drawable.nac_tl,
                        false
                    ),
                    Language(
                        "fr",
                        R.string.language_fr,
                        R.drawable.nac_fr,
                        false
                    ),
                    Language(
                        "de",
                        R.string.language_de,
                        R.drawable.nac_de,
                        false
                    ),
                    Language(
                        "hi",
                        R.string.language_hi,
                        R.drawable.nac_hi,
                        false
                    ),
                    Language(
                        "in",
                        R.string.language_in,
                        R.drawable.nac_in,
                        false
                    ),
                    Language(
                        "it",
                        R.string.language_it,
                        R.drawable.nac_it,
                        false
                    ),
                    Language(
                        "ko",
                        R.string.language_ko,
                        R.drawable.nac_ko,
                        false
                    ),
                    Language(
                        "ms",
                        R.string.language_ms,
                        R.drawable.nac_ms,
                        false
                    ),
                    Language(
                        "pt",
                        R.string.language_pt,
                        R.drawable.nac_pt,
                        false
                    ),
                    Language(
                        "es",
                        R.string.language_es,
                        R.drawable.nac_es,
                        false
                    ),
                    Language(
                        "th",
                        R.string.language_th,
                        R.drawable.nac_th,
                        false
                    ),
                    Language(
                        "tr",
                        R.string.language_tr,
                        R.drawable.nac_tr,
                        false
                    ),
                    Language(
                        "vi",
                        R.string.language_vi,
                        R.drawable.nac_vi,
                        false
                    ),
                )
            )
        }
    }
}
