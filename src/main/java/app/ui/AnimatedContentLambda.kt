/*
 * Draws one of two clickable gradient banners for an animated content change, picked by the
 * Boolean passed to invoke. Both variants remember a click handler built from onRetry, then build
 * a horizontal row by hand through the composer. Building the row means opening a replace group,
 * making a measure policy, creating or reusing a node, and then pushing the policy, composition
 * locals, key hash and modifier onto that node. The true variant is a single row with a weighted
 * label between two items. The false variant holds two columns, and its title text follows a
 * derived state built from listener.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.text.style.TextAlign
import app.ui.media.IndexedCollection
import app.nav.ActionFunction
import actions.InvokeAction
import app.ui.wrappers.TextKt
import com.facebook.appevents.n_2
import com.facebook.internal.N_2
import groups.GroupEnds
import helpers.CompositionHelpers
import layout.Arrangement
import layout.ColumnLayout
import layout.RowLayout
import layout.WeightScope
import node.ComposeUiNodeCompanion
import res.ResourcesKt
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.RuntimeHelpers
import androidx.compose.runtime.State
import typography.TextStyleHelper

/**
 * Holds the retry callback shared by both variants and the collection from which the false variant
 * builds its derived state.
 */
class AnimatedContentLambda(
    val onRetry: Function0<Unit>,
    val listener: IndexedCollection,
) :
    Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {

    /**
     * Each branch casts composerArg to ComposerImpl, so any other Composer implementation throws
     * ClassCastException. Each branch also opens its own outer replace group with a different key,
     * so flipping bool replaces the subtree instead of reusing the other variant's slots.
     */
    override fun invoke(animatedContentTransitionScope: AnimatedContentScope, bool: Boolean, composerArg: Composer, int: Int) {
        val centerVertically = Alignment.CenterVertically
        val centerHorizontally = Alignment.CenterHorizontally
        // Composer.Empty is the value rememberedValue returns for a slot that has never been
        // written, and both remember blocks compare against it by identity.
        val empty = Composer.Empty
        val modifier = Modifier
        val onRetry = this.onRetry
        if (bool) {
            val composer = composerArg as ComposerImpl
            composer.startReplaceGroup(-1934113589)
            val fVar = androidx.compose.foundation.layout.d_2.d(modifier, 1f)
            // The same gap value goes to n_2.K and to the row's spacedBy below, so changing it
            // changes both.
            val gap = 8f
            val shaped = n_2.K(fVar, gap, composer)
            val listColorsOf = listOf(
                *arrayOf(
                    Color(4294948151L),
                    Color(4294949635L)
                )
            )
            val background = androidx.compose.foundation.a_2.a(shaped, Brush.horizontalGradient(listColorsOf))
            composer.startReplaceGroup(-62375210)
            // changed(onRetry) has to run before rememberedValue: the composer records onRetry in
            // its own slot first, and swapping the two calls would mix up which slot each read
            // uses on the next composition.
            val retryChanged = composer.changed(onRetry)
            var onClick = composer.rememberedValue()
            // Recreate the click handler only when the callback changed
            if (retryChanged || onClick === empty) {
                // If the parent passes the same onRetry instance again, changed is false and the
                // slot still holds the earlier InvokeAction, so clickable receives the same
                // handler object. A new onRetry instance makes changed true and stores a fresh
                // InvokeAction(onRetry, 15).
                onClick = InvokeAction(onRetry, 15)
                composer.updateRememberedValue(onClick)
            }
            // This slot is only ever written with the InvokeAction above, so the cast holds as
            // long as InvokeAction is a () -> Unit.
            val function = onClick as () -> Unit
            composer.endReplaceGroup()
            val fVarA = androidx.compose.foundation.layout.a_2.j(background.clickable(onClick = function), 12f)
            composer.startReplaceGroup(2000001377)
            val horizontalArrangement = Arrangement.Start
            // The row's children are spaced by gap (8f in this variant) and centered vertically.
            val rowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(gap), centerVertically, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(fVarA)
            val factory = ComposeUiNodeCompanion.Constructor
            // The applier has to be an Applier before any node is started; if not,
            // throwInvalidApplier is called.
            if (composer.applier !is Applier) {
                RuntimeHelpers.throwInvalidApplier()
            }
            // On first composition (inserting) createNode builds a node from factory; later
            // compositions reuse the existing node with useNode. The updateNode calls that follow
            // write to whichever node is current.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.updateNode(composer, rowPolicy, ComposeUiNodeCompanion.SetMeasurePolicy)
            RuntimeHelpers.updateNode(composer, localMap, ComposeUiNodeCompanion.SetCompositionLocalMap)
            val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
            // The key hash is written on insertion, or when the stored value differs from the
            // current compound key hash; if the hash is unchanged, the write is skipped.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositionHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            // The modifier is set after the policy and locals, using the value that materialize
            // resolved before the node was started.
            RuntimeHelpers.updateNode(composer, rowModifier, ComposeUiNodeCompanion.SetModifier)
            val iconSize = 24f
            N_2.a(androidx.compose.foundation.layout.d_2.l(modifier, iconSize), 2131231163, 0L, composer, 6, 4)
            // The row's three children come in this order: an item, the label text with weight
            // 1.0f, and another item. Both items get the same iconSize argument.
            val label = ResourcesKt.stringResource(2131952151, composer)
            val labelStyle = TextStyleHelper.style(700, 16, composer)
            val textColor = Color.White
            TextKt.text(
                label,
                WeightScope.weight(modifier, 1.0f),
                textColor,
                0L, null, null, null, 0L, null, null,
                0L,
                0,
                false, 0,
                0, null,
                labelStyle,
                composer, 384, 0, 65528)
            N_2.a(androidx.compose.foundation.layout.d_2.l(modifier, iconSize), 2131231205, 0L, composer, 6, 4)
            // At this point these are still open, innermost first: the row node, the 2000001377
            // replace group, and this branch's outer replace group. They must close in the reverse
            // order of opening.
            GroupEnds.endGroups(composer, true, false, false)
        } else {
            val composer = composerArg as ComposerImpl
            composer.startReplaceGroup(-1932872752)
            // This remember has no key. The derived state is built from listener the first time
            // this group is composed and is then reused on every later recomposition of the group.
            composer.startReplaceGroup(-62352387)
            var cached = composer.rememberedValue()
            if (cached === empty) {
                cached = RuntimeHelpers.derivedState(ActionFunction(listener, 11))
                composer.updateRememberedValue(cached)
            }
            val boolA = cached as State<*>
            composer.endReplaceGroup()
            val fVar = androidx.compose.foundation.layout.d_2.d(modifier, 1f)
            // In this variant gap is 12f, used both for n_2.K and as the row's spacing.
            val gap = 12f
            val shaped = n_2.K(fVar, gap, composer)
            val listColorsOf2 = listOf(
                *arrayOf(
                    Color(4287841791L),
                    Color(4284097786L),
                    Color(4283608813L)
                )
            )
            val background = androidx.compose.foundation.a_2.a(shaped, Brush.horizontalGradient(listColorsOf2))
            composer.startReplaceGroup(-62327914)
            // Same remember pattern as the true branch, but with its own group key, so the two
            // variants never share a handler slot. Here the handler is InvokeAction(onRetry, 16).
            val retryChanged = composer.changed(onRetry)
            var onClick = composer.rememberedValue()
            // Recreate the click handler only when the callback changed
            if (retryChanged || onClick === empty) {
                onClick = InvokeAction(onRetry, 16)
                composer.updateRememberedValue(onClick)
            }
            val function = onClick as () -> Unit
            composer.endReplaceGroup()
            val fVarA3 = androidx.compose.foundation.layout.a_2.k(background.clickable(onClick = function), 16f, 22f)
            composer.startReplaceGroup(2000001377)
            val horizontalArrangement = Arrangement.Start
            val rowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(gap), centerVertically, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(fVarA3)
            val factory = ComposeUiNodeCompanion.Constructor
            // The applier check is computed once here and reused before each of this branch's
            // three nodes.
            val validApplier = composer.applier is Applier
            if (!validApplier) {
                RuntimeHelpers.throwInvalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The node setters are held in locals so that the row and both columns push policy,
            // locals, key hash and modifier through the same references.
            val setMeasurePolicy = ComposeUiNodeCompanion.SetMeasurePolicy
            RuntimeHelpers.updateNode(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNodeCompanion.SetCompositionLocalMap
            RuntimeHelpers.updateNode(composer, localMap, setLocalMap)
            val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositionHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNodeCompanion.SetModifier
            RuntimeHelpers.updateNode(composer, rowModifier, setModifier)

            // Text column
            val fVarA4 = WeightScope.weight(modifier, 1f)
            // Both columns open replace groups with key 651626943; as siblings they are told apart
            // by their order within the row.
            composer.startReplaceGroup(651626943)
            // The title and the button text are stacked with a spacing value of 10f and centered
            // horizontally.
            val columnPolicy = ColumnLayout.measurePolicy(Arrangement.spacedByAligned(10f, centerVertically), centerHorizontally, composer, 48)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(fVarA4)
            if (!validApplier) {
                RuntimeHelpers.throwInvalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.updateNode(composer, columnPolicy, setMeasurePolicy)
            RuntimeHelpers.updateNode(composer, columnLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                CompositionHelpers.setKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(composer, columnModifier, setModifier)
            // boolA.value is cast to Boolean, so a value of any other type throws here. True picks
            // resource 2131952416 and false picks 2131952417. Reading value during composition
            // ties this title to the derived state.
            val title = ResourcesKt.stringResource(if (boolA.value as Boolean) 2131952416 else 2131952417, composer)
            val titleStyle = TextStyleHelper.style(700, 22, composer)
            val textColor = Color.White
            TextKt.text(
                title,
                androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                textColor,
                0L, null, null, null, 0L, null, TextAlign.Center,
                0L, 0, false,
                0, 0, null,
                titleStyle,
                composer, 432, 0, 65016)
            val buttonLabel = ResourcesKt.stringResource(2131951620, composer)
            val buttonStyle = TextStyleHelper.style(700, 16, composer)
            val fVarD = androidx.compose.foundation.layout.d_2.d(modifier, 1f)
            val buttonGap = 8f
            // buttonGap (8f) is passed both to n_2.K here and to a_2.j around the gradient
            // background below.
            val buttonShaped = n_2.K(fVarD, buttonGap, composer)
            val vArrOf = arrayOf(Color(4294811394L), Color(4294949890L))
            TextKt.text(
                buttonLabel,
                androidx.compose.foundation.a_2.d(
                    androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.a_2.a(
                            buttonShaped,
                            Brush.linearGradient(listOf(*vArrOf))
                        ),
                        buttonGap
                    )
                ),
                textColor,
                0L, null, null, null, 0L, null, TextAlign.Center,
                0L,
                0,
                false,
                0,
                0,
                null,
                buttonStyle,
                composer,
                384,
                0,
                65016)
            // Closes the text column's node and then its replace group, in the reverse order they
            // were opened.
            composer.endNode()
            composer.endReplaceGroup()

            // Icon column
            val fVarA5 = WeightScope.weight(modifier, 1f)
            composer.startReplaceGroup(651626943)
            // The spacing value is 0f; this column holds a single child.
            val iconColumnPolicy = ColumnLayout.measurePolicy(Arrangement.spacedByAligned(0f, centerVertically), centerHorizontally, composer, 48)
            val iconKeyHash = composer.compoundKeyHash
            val iconLocalMap = composer.currentCompositionLocalMap
            val iconModifier = composer.materialize(fVarA5)
            if (!validApplier) {
                RuntimeHelpers.throwInvalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.updateNode(composer, iconColumnPolicy, setMeasurePolicy)
            RuntimeHelpers.updateNode(composer, iconLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != iconKeyHash) {
                CompositionHelpers.setKeyHash(iconKeyHash, composer, iconKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(composer, iconModifier, setModifier)
            N_2.b(
                androidx.compose.foundation.layout.d_2.d(modifier, 0.7f),
                2131231229,
                ContentScale.Fit,
                null,
                composer,
                390,
                8
            )
            // Still open here, innermost first: the icon column's node and group, the row node,
            // the 2000001377 group, and this branch's outer group. These closing calls must match
            // the reverse order of opening.
            GroupEnds.endNestedGroups(composer, true, false, true, false)
            composer.endReplaceGroup()
        }
        return Unit
    }
}
