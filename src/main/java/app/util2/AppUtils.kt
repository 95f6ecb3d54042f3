/*
 * Builds part of a subscription screen in Jetpack Compose: a list of pro features, the screen
 * shell that wires a ProViewModel into header and body slots, and a panel showing the current
 * subscription with an action button. Each function takes a composer and a changed bitmask, and
 * merges its parameters into a dirty mask that decides whether the body may be skipped. At the
 * end, each function registers a restart object so it can run again with the same arguments. Every
 * row, column and box node is set up the same way: measure policy, composition locals, hash and
 * modifier are applied in that order. ManageSubscriptionContent nests ContentSection inside its
 * card and keeps values between passes, such as the progress source, the two detail strings and
 * the click action.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.util2

import G0.B2_2
import G0.G3
import J0.C
import J0.L
import J0.O
import J0.P
import J0.Q
import J0.W
import J0.a
import J0.a0
import J0.f
import J0.g0
import J0.j0
import J0.l
import J0.m
import J0.p
import J0.b1_2
import J0.f0_2
import J0.n_2
import J0.r_2
import J0.s_2
import actions.InvokeAction
import android.content.Context
import androidx.activity.ComponentActivity
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import c1.K_2
import com.facebook.internal.N_2
import com.revenuecat.purchases.CustomerInfo
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import org.json.JSONObject
import pro.ContentSectionRestart
import pro.ProFeature
import pro.ProScreenBody
import pro.ProScreenHeader
import pro.ProScreenRestart
import pro.SubscriptionContentRestart
import pro.SubscriptionDetailText
import progress.ProgressProvider
import theme.AppColors
import theme.AppTypography
import tracking.ScreenTracker
import viewmodel.ProViewModel
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.layout.ContentScale

/**
 * Lays out a column with 8 spacing that holds one row per ProFeature entry. Each row shows a
 * 20-size icon beside the feature's title in white text of weight 600, size 14. If the enum has no
 * entries, the column is empty. The given modifier applies only to the outer column; each row
 * builds its own full-width modifier.
 */
fun ContentSection(
    modifier: V0.o_2,
    composer: n_2,
    changed: Int,
) {
    val composerImpl = composer as r_2
    composerImpl.startRestartGroup(-1595861595)
    // Bits 2 and 4 of changed (mask 6) describe modifier. When both bits are clear, dirty becomes
    // 4 if f(modifier) is true or 2 otherwise, OR'd with changed. For example, changed 0 with f
    // false gives 2, and changed 0 with f true gives 4. Changed 6 is kept as 6 without calling f.
    val dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    // The body is skipped only when the low two bits equal 2 and C() is also true. Traced: dirty 2
    // or 6 gives 2 and may skip, while dirty 4 gives 0 and always runs. Changed 1 gives dirty 3 or
    // 5, whose low bits are never 2, so bit 1 forces the body to run.
    if ((dirty and 3) == 2 && composerImpl.C()) {
        composerImpl.Q()
    } else {
        val spacing = 8f
        composerImpl.W(651626943)
        // Shared by the outer column's arrangement and by every row's policy, so all rows line up
        // the same way.
        val verticalAlignment = V0.b_2.m
        val columnPolicy = p0.v_2.a(p0.l_2.i(spacing, verticalAlignment), V0.b_2.p, composerImpl, 48)
        // The hash, locals and materialized modifier are read before the node is started. The hash
        // captured here is the one compared and passed on after the node is created.
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnMaterialized = V0.p_2.e(composerImpl, modifier)
        val columnConstructor = u1.i_2.b
        // Checked once here and reused by every row in the loop instead of reading composerImpl.a
        // again.
        val hasApplier = composerImpl.a is J0.a_2
        if (!hasApplier) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(columnConstructor)
        } else {
            composerImpl.j0()
        }
        // Each node applies its values in a fixed order: policy, locals, hash, then modifier. The
        // same u1.i_2 setters are reused for every node in this file.
        s_2.a0(composerImpl, columnPolicy, u1.i_2.e)
        s_2.a0(composerImpl, columnLocals, u1.i_2.d)
        val columnSetHash = u1.i_2.f
        if (composerImpl.O || composerImpl.L() != columnHash) {
            a8.a_2.s(columnHash, composerImpl, columnHash, columnSetHash)
        }
        s_2.a0(composerImpl, columnMaterialized, u1.i_2.c)
        composerImpl.W(-2067880661)
        // Rows follow ProFeature's declaration order, so reordering the enum reorders the rows.
        val features = ProFeature.entries
        val iterator = features.iterator()
        while (iterator.hasNext()) {
            val feature = iterator.next() as ProFeature
            val modifierCompanion = V0.l_2.b
            val rowModifier = d_2.d(modifierCompanion, 1.0f)
            composerImpl.W(2000001377)
            val rowPolicy = p0.X_2.a(p0.l_2.h(spacing), verticalAlignment, composerImpl, 48)
            val rowHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowMaterialized = V0.p_2.e(composerImpl, rowModifier)
            val rowConstructor = u1.i_2.b
            if (!hasApplier) {
                s_2.J()
            }
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(rowConstructor)
            } else {
                composerImpl.j0()
            }
            s_2.a0(composerImpl, rowPolicy, u1.i_2.e)
            s_2.a0(composerImpl, rowLocals, u1.i_2.d)
            val rowSetHash = u1.i_2.f
            if (composerImpl.O || composerImpl.L() != rowHash) {
                a8.a_2.s(rowHash, composerImpl, rowHash, rowSetHash)
            }
            s_2.a0(composerImpl, rowMaterialized, u1.i_2.c)
            // The icon uses a fixed size of 20 and a fixed tint. Only the title text varies per
            // row, taken from the feature's titleRes.
            N_2.a(d_2.l(modifierCompanion, 20f), 2131231151, K_2.e(4294560292L), composerImpl, 390, 0)
            val title = s0.x_2.g(feature.titleRes, composerImpl)
            val style = AppTypography.textStyle(600, 14, composerImpl)
            val textColor = Color.White
            val textModifier = d_2.d(modifierCompanion, 1.0f)
            // Apart from text, modifier, color and style, every text option is passed as 0L, null,
            // 0 or false.
            G3.b(
                title, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composerImpl, 432, 0, 65528,
            )
            composerImpl.p(true)
            composerImpl.p(false)
        }
        A0.J_2.p(composerImpl, false, true, false)
    }
    // endRestartGroup returns null when there is nothing to register. Otherwise
    // ContentSectionRestart is stored with the caller's original changed rather than dirty, so a
    // re-run computes the mask again from scratch.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ContentSectionRestart(modifier, changed, 0))
    }
}

/**
 * Resolves a ProViewModel against the hosting activity and reports the screen to ScreenTracker
 * under the name "ProScreen". It then passes a header built from navController and a body built
 * from the view model and context to com.facebook.appevents.h_2.b.
 */
fun ProScreen(navController: W2.M_2, composer: n_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.startRestartGroup(101655473)
    // Uses the same bit scheme as ContentSection, asking changedInstance instead. With changed 0,
    // a changed navController gives 4 and an unchanged one gives 2.
    val dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(navController)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 3) == 2 && composerImpl.C()) {
        composerImpl.Q()
    } else {
        val context = composerImpl.consume(LocalContext)
        // Precondition: LocalContext must be a ComponentActivity. Any other Context makes this
        // cast throw ClassCastException.
        val activity = context as ComponentActivity
        composerImpl.startReplaceableGroup(1890788296)
        val factory = com.facebook.appevents.h_2.p(activity, composerImpl)
        composerImpl.startReplaceableGroup(1729797275)
        // Uses the activity's own defaultViewModelCreationExtras when it implements
        // HasDefaultViewModelProviderFactory, and Q2.a_2.b otherwise.
        val extras: Q2.c_2 = if (activity is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            activity.defaultViewModelCreationExtras
        } else {
            Q2.a_2.b
        }
        // The activity is passed as the owner together with the factory and extras, and the result
        // is cast to ProViewModel.
        val model = com.facebook.appevents.n_2.W(ProViewModel::class.java, activity, factory, extras, composerImpl)
        composerImpl.p(false)
        composerImpl.p(false)
        val viewModel = model as ProViewModel

        // The mask keeps dirty's bits 2, 4 and 8 and always adds bits 16, 32, 128 and 256 (0x1b0 =
        // 432). For example, dirty 4 gives 436 and dirty 2 gives 434.
        ScreenTracker.track(navController, "ProScreen", false, composerImpl, (dirty and 0xe) or 0x1b0)

        // Header and body are each wrapped by R0.c_2.b under a fixed key. The body captures
        // viewModel and the activity context when it is created.
        com.facebook.appevents.h_2.b(
            null,
            false,
            R0.c_2.b(-808558627, ProScreenHeader(navController), composerImpl),
            null,
            null,
            0L,
            null,
            R0.c_2.b(1346025378, ProScreenBody(0, viewModel, context), composerImpl),
            composerImpl,
            12583296,
            123,
        )
    }
    // The restart is registered with navController and the caller's changed, so a restart runs
    // this whole function again with those arguments.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ProScreenRestart(navController, changed, 0))
    }
}

/**
 * Shows the subscription panel inside one column padded by 16. From top to bottom: a title row, a
 * card with a painted background holding the feature list and an image, a progress bar with two
 * dots, label/value columns derived from info, and a full-width button that runs function.
 */
fun ManageSubscriptionContent(info: CustomerInfo, function: () -> Unit, composer: n_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.startRestartGroup(-617466842)
    val infoDirty = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(info)) 4 else 2) or changed
    } else {
        changed
    }
    // info uses bits 2 and 4 (value 4 or 2), and function uses bits 16 and 32 (value 32 or 16).
    // With changed 0 and neither changed, dirty is 2 or 16 = 18. If function changed, it is 2 or
    // 32 = 34. If the caller already set 0x10, function's part stays 16 without calling
    // changedInstance.
    val dirty = if ((changed and 0x30) == 0) infoDirty or (if (composerImpl.changedInstance(function)) 32 else 16) else infoDirty
    // 0x13 is 19, covering bits 1, 2 and 16, so skipping is possible only at 18. Dirty 18 gives 18
    // and may skip. Dirty 34 gives 2, and dirty 20 (info reported 4) gives 16, so both of those
    // run the body.
    if ((dirty and 0x13) == 18 && composerImpl.C()) {
        composerImpl.Q()
    } else {
        // Each value read back below is compared with this marker by identity. On a match, a fresh
        // value is built and passed to g0.
        val empty = J0.m_2.a
        val modifierCompanion = V0.l_2.b
        val scrollModifier = P4.d_2.b0(d_2.c, P4.d_2.N(composerImpl))
        val padding16 = 16f
        val rootModifier = a_2.j(scrollModifier, padding16)
        val rootPolicy = p0.v_2.a(p0.l_2.c, V0.b_2.o, composerImpl, 0)
        val rootHash = composerImpl.P
        val rootLocals = composerImpl.m()
        val rootMaterialized = V0.p_2.e(composerImpl, rootModifier)
        val constructor = u1.i_2.b
        // Read once and checked before each node that follows.
        val applier = composerImpl.a
        if (applier !is J0.a_2) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        val setMeasurePolicy = u1.i_2.e
        s_2.a0(composerImpl, rootPolicy, setMeasurePolicy)
        val setLocals = u1.i_2.d
        s_2.a0(composerImpl, rootLocals, setLocals)
        val setHash = u1.i_2.f
        if (composerImpl.O || composerImpl.L() != rootHash) {
            a8.a_2.s(rootHash, composerImpl, rootHash, setHash)
        }
        val setModifier = u1.i_2.c
        s_2.a0(composerImpl, rootMaterialized, setModifier)

        // Title row: icon and heading
        val titleRowModifier = d_2.d(modifierCompanion, 1.0f)
        composerImpl.W(2000001377)
        // noSpacing, horizontalAlignment and verticalAlignment are reused by most rows and columns
        // below, so changing them here changes the whole panel.
        val noSpacing = 0f
        val horizontalAlignment = V0.b_2.p
        val rowArrangement = p0.l_2.h(noSpacing)
        val verticalAlignment = V0.b_2.m
        val titleRowPolicy = p0.X_2.a(rowArrangement, verticalAlignment, composerImpl, 48)
        val titleRowHash = composerImpl.P
        val titleRowLocals = composerImpl.m()
        val titleRowMaterialized = V0.p_2.e(composerImpl, titleRowModifier)
        if (applier !is J0.a_2) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        s_2.a0(composerImpl, titleRowPolicy, setMeasurePolicy)
        s_2.a0(composerImpl, titleRowLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != titleRowHash) {
            a8.a_2.s(titleRowHash, composerImpl, titleRowHash, setHash)
        }
        s_2.a0(composerImpl, titleRowMaterialized, setModifier)
        val size24 = 24f
        // The 24-size icon shares size24 with the top insets of the card and the progress box.
        N_2.a(d_2.l(modifierCompanion, size24), 2131231163, K_2.e(4294948151L), composerImpl, 390, 0)
        val heading = s0.x_2.g(2131952271, composerImpl)
        val headingStyle = AppTypography.textStyle(600, 14, composerImpl)
        val headingColor = Color.Black
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight " + 1.0f + "; must be greater than zero")
        }
        // LayoutWeightElement with weight 1.0 and fill false gives the heading the row space the
        // icon leaves. a_2.m adds 4 on top of that.
        G3.b(
            heading,
            a_2.m(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), false), 4f, 0.0f, 0.0f, 0.0f, 14),
            headingColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle,
            composerImpl, 384, 0, 65528,
        )
        composerImpl.p(true)
        composerImpl.p(false)

        // Card with painted background
        val cardBase = d7.b_2.v(a_2.g(d_2.d(a_2.m(modifierCompanion, 0.0f, size24, 0.0f, 0.0f, 13), 1.0f)))
        val corner8 = 8f
        val cardModifier = a_2.k(
            androidx.compose.ui.draw.a_2.d(
                com.facebook.appevents.n_2.K(cardBase, corner8, composerImpl),
                s0.w_2.f(2131231230, composerImpl),
                null,
                ContentScale.FillWidth,
                0.0f,
                null,
                54,
            ),
            25f,
            33f,
        )
        composerImpl.W(651626943)
        val cardPolicy = p0.v_2.a(p0.l_2.i(noSpacing, verticalAlignment), horizontalAlignment, composerImpl, 48)
        val cardHash = composerImpl.P
        val cardLocals = composerImpl.m()
        val cardMaterialized = V0.p_2.e(composerImpl, cardModifier)
        if (applier !is J0.a_2) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        s_2.a0(composerImpl, cardPolicy, setMeasurePolicy)
        s_2.a0(composerImpl, cardLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != cardHash) {
            a8.a_2.s(cardHash, composerImpl, cardHash, setHash)
        }
        s_2.a0(composerImpl, cardMaterialized, setModifier)
        // Locale.ROOT keeps uppercasing independent of the device language. Under a Turkish
        // locale, for example, a lowercase i would otherwise become a dotted capital İ.
        val cardTitle = s0.x_2.g(2131952427, composerImpl).uppercase(Locale.ROOT)
        val cardTitleStyle = AppTypography.textStyle(800, 22, composerImpl)
        val white = Color.White
        G3.b(
            cardTitle, d_2.d(modifierCompanion, 1.0f), white, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, cardTitleStyle, composerImpl, 432, 0, 65528,
        )

        // Features and image side by side
        val featuresRowModifier = d_2.d(modifierCompanion, 1.0f)
        composerImpl.W(2000001377)
        val featuresRowPolicy = p0.X_2.a(p0.l_2.h(noSpacing), verticalAlignment, composerImpl, 48)
        val featuresRowHash = composerImpl.P
        val featuresRowLocals = composerImpl.m()
        val featuresRowMaterialized = V0.p_2.e(composerImpl, featuresRowModifier)
        if (applier !is J0.a_2) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        s_2.a0(composerImpl, featuresRowPolicy, setMeasurePolicy)
        s_2.a0(composerImpl, featuresRowLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != featuresRowHash) {
            a8.a_2.s(featuresRowHash, composerImpl, featuresRowHash, setHash)
        }
        s_2.a0(composerImpl, featuresRowMaterialized, setModifier)
        // The features column and the image column get identical modifiers built from p0.Z_2.b and
        // d_2.b with 1.0f. Changing one without the other changes their balance in the row.
        val featuresColumnModifier = d_2.b(p0.Z_2.b(modifierCompanion, 1.0f), 1.0f)
        composerImpl.W(651626943)
        val featuresColumnPolicy = p0.v_2.a(p0.l_2.i(noSpacing, verticalAlignment), horizontalAlignment, composerImpl, 48)
        val featuresColumnHash = composerImpl.P
        val featuresColumnLocals = composerImpl.m()
        val featuresColumnMaterialized = V0.p_2.e(composerImpl, featuresColumnModifier)
        if (applier !is J0.a_2) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        s_2.a0(composerImpl, featuresColumnPolicy, setMeasurePolicy)
        s_2.a0(composerImpl, featuresColumnLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != featuresColumnHash) {
            a8.a_2.s(featuresColumnHash, composerImpl, featuresColumnHash, setHash)
        }
        s_2.a0(composerImpl, featuresColumnMaterialized, setModifier)
        val featureListModifier = d_2.d(modifierCompanion, 1.0f)
        val size10 = 10f
        // Passing 6 sets both of ContentSection's modifier bits, so it takes 6 as dirty without
        // checking the modifier. Since 6 and 3 is 2, ContentSection may skip whenever C() allows,
        // even if this modifier is rebuilt.
        ContentSection(a_2.m(featureListModifier, 0.0f, size10, 0.0f, 0.0f, 13), composerImpl, 6)
        composerImpl.p(true)
        composerImpl.p(false)
        val imageColumnModifier = d_2.b(p0.Z_2.b(modifierCompanion, 1.0f), 1.0f)
        val padding12 = 12f
        composerImpl.W(651626943)
        val imageColumnPolicy = p0.v_2.a(p0.l_2.i(padding12, verticalAlignment), horizontalAlignment, composerImpl, 48)
        val imageColumnHash = composerImpl.P
        val imageColumnLocals = composerImpl.m()
        val imageColumnMaterialized = V0.p_2.e(composerImpl, imageColumnModifier)
        if (applier !is J0.a_2) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        s_2.a0(composerImpl, imageColumnPolicy, setMeasurePolicy)
        s_2.a0(composerImpl, imageColumnLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != imageColumnHash) {
            a8.a_2.s(imageColumnHash, composerImpl, imageColumnHash, setHash)
        }
        s_2.a0(composerImpl, imageColumnMaterialized, setModifier)
        // The image uses the same d_2.d call that other children get with 1.0f, but here with
        // 0.7f, inside a column spaced by padding12.
        N_2.b(d_2.d(modifierCompanion, 0.7f), 2131231229, null, null, composerImpl, 6, 12)
        A0.J_2.q(composerImpl, true, false, true, false)
        composerImpl.p(true)
        composerImpl.p(false)

        // Progress indicator with dots at both ends
        val progressBoxModifier = a_2.m(d_2.d(modifierCompanion, 1.0f), 0.0f, size24, 0.0f, 0.0f, 13)
        composerImpl.W(-2081929638)
        // The box aligns its content with V0.b_2.g. The two dots below are placed individually
        // through boxScope.b, using V0.b_2.f and V0.b_2.h.
        val boxPolicy = p0.q_2.e(V0.b_2.g, false)
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxMaterialized = V0.p_2.e(composerImpl, progressBoxModifier)
        if (applier !is J0.a_2) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        s_2.a0(composerImpl, boxPolicy, setMeasurePolicy)
        s_2.a0(composerImpl, boxLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != boxHash) {
            a8.a_2.s(boxHash, composerImpl, boxHash, setHash)
        }
        s_2.a0(composerImpl, boxMaterialized, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val accent = AppColors.accent
        val trackColor = K_2.e(4288126636L)
        val indicatorModifier = d_2.d(modifierCompanion, 1.0f)
        composerImpl.W(-1923058175)
        // ProgressProvider(1) is built and passed to g0 only when the value read back is the empty
        // marker. When the read returns anything else, that object is used instead, so the bar
        // keeps one source across passes.
        var progressValue: Any? = composerImpl.L()
        if (progressValue === empty) {
            progressValue = ProgressProvider(1)
            composerImpl.g0(progressValue)
        }
        val progress = progressValue as Function0<*>
        composerImpl.p(false)
        // Full-width bar drawn in accent over a fixed track color.
        B2_2.b(progress, indicatorModifier, accent, trackColor, 0, 0.0f, null, composerImpl, 3510)
        // Each dot is a size10 square filled with accent and shaped by x0.e_2.a(size10).
        com.facebook.appevents.n_2.f(
            composerImpl,
            androidx.compose.foundation.a_2.b(
                d_2.l(boxScope.b(modifierCompanion, V0.b_2.f), size10),
                accent,
                x0.e_2.a(size10),
            ),
        )
        com.facebook.appevents.n_2.f(
            composerImpl,
            androidx.compose.foundation.a_2.b(
                d_2.l(boxScope.b(modifierCompanion, V0.b_2.h), size10),
                accent,
                x0.e_2.a(size10),
            ),
        )
        composerImpl.p(true)
        composerImpl.p(false)

        // Subscription details: labels on the left, values on the right
        val detailsRowModifier = a_2.m(d_2.d(modifierCompanion, 1.0f), 0.0f, padding16, 0.0f, padding16, 5)
        composerImpl.W(2000001377)
        val detailsRowPolicy = p0.X_2.a(p0.l_2.h(noSpacing), verticalAlignment, composerImpl, 48)
        val detailsRowHash = composerImpl.P
        val detailsRowLocals = composerImpl.m()
        val detailsRowMaterialized = V0.p_2.e(composerImpl, detailsRowModifier)
        if (applier !is J0.a_2) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        s_2.a0(composerImpl, detailsRowPolicy, setMeasurePolicy)
        s_2.a0(composerImpl, detailsRowLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != detailsRowHash) {
            a8.a_2.s(detailsRowHash, composerImpl, detailsRowHash, setHash)
        }
        s_2.a0(composerImpl, detailsRowMaterialized, setModifier)
        // Read once here so both SubscriptionDetailText builders receive the same Context.
        val context = composerImpl.consume(LocalContext)
        val leftColumnModifier = p0.Z_2.b(modifierCompanion, 1.0f)
        composerImpl.W(651626943)
        val leftColumnPolicy = p0.v_2.a(p0.l_2.i(noSpacing, verticalAlignment), horizontalAlignment, composerImpl, 48)
        val leftColumnHash = composerImpl.P
        val leftColumnLocals = composerImpl.m()
        val leftColumnMaterialized = V0.p_2.e(composerImpl, leftColumnModifier)
        if (applier !is J0.a_2) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        s_2.a0(composerImpl, leftColumnPolicy, setMeasurePolicy)
        s_2.a0(composerImpl, leftColumnLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != leftColumnHash) {
            a8.a_2.s(leftColumnHash, composerImpl, leftColumnHash, setHash)
        }
        s_2.a0(composerImpl, leftColumnMaterialized, setModifier)
        val firstLabel = s0.x_2.g(2131952251, composerImpl)
        val firstLabelStyle = AppTypography.textStyle(400, 12, composerImpl)
        val detailColor = Color.Gray
        G3.b(
            firstLabel, d_2.d(modifierCompanion, 1.0f), detailColor, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, firstLabelStyle, composerImpl, 432, 0, 65528,
        )
        composerImpl.W(838665846)
        val infoChanged = composerImpl.f(info)
        var firstState: Any? = composerImpl.L()
        // Rebuilt only when f(info) is true or nothing was stored yet. A new context alone does
        // not rebuild it, so the text keeps the context it was first built with.
        if (infoChanged || firstState === empty) {
            // Index 0 selects the first detail and index 1 selects the second. Both are wrapped by
            // s_2.F and read through value.
            firstState = s_2.F(SubscriptionDetailText(info, context, 0))
            composerImpl.g0(firstState)
        }
        val firstValueState = firstState as b1_2<*>
        composerImpl.p(false)
        // The cast throws ClassCastException if the state holds anything other than a String.
        val value = firstValueState.value as String
        val firstValueStyle = AppTypography.textStyle(400, 12, composerImpl)
        G3.b(
            value, d_2.d(modifierCompanion, 1.0f), detailColor, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, firstValueStyle, composerImpl, 432, 0, 65528,
        )
        composerImpl.p(true)
        composerImpl.p(false)
        val rightColumnModifier = p0.Z_2.b(modifierCompanion, 1.0f)
        composerImpl.W(651626943)
        val rightColumnPolicy = p0.v_2.a(p0.l_2.i(noSpacing, verticalAlignment), horizontalAlignment, composerImpl, 48)
        val rightColumnHash = composerImpl.P
        val rightColumnLocals = composerImpl.m()
        val rightColumnMaterialized = V0.p_2.e(composerImpl, rightColumnModifier)
        if (applier !is J0.a_2) {
            s_2.J()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        s_2.a0(composerImpl, rightColumnPolicy, setMeasurePolicy)
        s_2.a0(composerImpl, rightColumnLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != rightColumnHash) {
            a8.a_2.s(rightColumnHash, composerImpl, rightColumnHash, setHash)
        }
        s_2.a0(composerImpl, rightColumnMaterialized, setModifier)
        val secondLabel = s0.x_2.g(2131951850, composerImpl)
        val secondLabelStyle = AppTypography.textStyle(400, 12, composerImpl)
        // The right column's label and value both use TextAlign.End, so they sit against the
        // trailing edge and face the left column's texts.
        G3.b(
            secondLabel, d_2.d(modifierCompanion, 1.0f), detailColor, 0L, null, null, null, 0L, null,
            TextAlign.End, 0L, 0, false, 0, 0, null, secondLabelStyle, composerImpl, 432, 0, 65016,
        )
        composerImpl.W(838695221)
        val infoChangedAgain = composerImpl.f(info)
        var secondState: Any? = composerImpl.L()
        if (infoChangedAgain || secondState === empty) {
            secondState = s_2.F(SubscriptionDetailText(info, context, 1))
            composerImpl.g0(secondState)
        }
        val secondValueState = secondState as b1_2<*>
        composerImpl.p(false)
        val value1 = secondValueState.value as String
        val secondValueStyle = AppTypography.textStyle(400, 12, composerImpl)
        G3.b(
            value1, d_2.d(modifierCompanion, 1.0f), detailColor, 0L, null, null, null, 0L, null,
            TextAlign.End, 0L, 0, false, 0, 0, null, secondValueStyle, composerImpl, 432, 0, 65016,
        )
        A0.J_2.q(composerImpl, true, false, true, false)

        // Action button
        val buttonText = s0.x_2.g(2131952037, composerImpl)
        val buttonStyle = AppTypography.textStyle(700, 16, composerImpl)
        val buttonModifier = com.facebook.appevents.n_2.K(
            d_2.d(a_2.m(modifierCompanion, 0.0f, padding12, 0.0f, 0.0f, 13), 1.0f),
            corner8,
            composerImpl,
        )
        composerImpl.W(1240917397)
        // 0x70 is 112, covering bits 16, 32 and 64, so only a function part of exactly 32 counts
        // as changed. Dirty 34 gives 32 and rebuilds the action, while dirty 18 gives 16 and keeps
        // the stored one.
        val functionChanged = (dirty and 0x70) == 32
        var clickValue: Any? = composerImpl.L()
        if (functionChanged || clickValue === empty) {
            // Wraps function with 3, and the result becomes the button's onClick.
            clickValue = InvokeAction(function, 3)
            composerImpl.g0(clickValue)
        }
        val onClick = clickValue as Function0<*>
        composerImpl.p(false)
        // The button is drawn as a Text. Its modifier adds the click through d7.b_2.O, then an
        // accent background with K_2.a, then padding12 via a_2.l. The label is white, centered,
        // weight 700 and size 16.
        G3.b(
            buttonText,
            a_2.l(
                androidx.compose.foundation.a_2.b(d7.b_2.O(buttonModifier, onClick, composerImpl), accent, K_2.a),
                0.0f,
                padding12,
                1,
            ),
            white, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0,
            false, 0, 0, null, buttonStyle, composerImpl, 384, 0, 65016,
        )
        composerImpl.p(true)
    }
    // Registers SubscriptionContentRestart with info, function and the caller's original changed,
    // so a re-run recomputes both parameter bit pairs.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SubscriptionContentRestart(info, function, changed, 0))
    }
}
