/*
 * Adapts a one-argument function to one of three behaviours chosen by kind, with note, extra,
 * seekTime and outputStream carrying different inputs for each kind. Kind 0 reacts to a purchase
 * status: it shows a toast, navigates on success, and afterwards passes SubscriptionStatus.None to
 * the purchase status. Kind 1 gives each link of an annotated text an accessibility action. The
 * fallback maps a tap to a "url" annotation and opens it, reading its TextLayoutResult from the
 * kind of holder that ScreenActionLambda kind 2 writes into.
 */
package app.subscription

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.geometry.Offset
import app.billing.SubscriptionStatus
import app.purchase.PurchaseViewModel
import app.text.LinkActionLambda
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeNavigate
import androidx.compose.runtime.DisposableEffectScope

/**
 * Subscription screen resume effect, link semantics and link taps, selected by [kind].
 */
class ScreenEffectLambda(
    @JvmField val note: Any?,
    @JvmField val extra: Any?,
    @JvmField val seekTime: Any?,
    @JvmField val outputStream: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(lifecycleResumeScope: Any?): Any? {
        when (kind) {
            0 -> {
                lifecycleResumeScope as DisposableEffectScope
                val ordinal = (note as SubscriptionStatus).ordinal
                val context = extra as Context
                val viewModel = seekTime as PurchaseViewModel
                // Ordinal 2 takes the cancel branch and ordinal 3 the success branch. Any other
                // status returns without a toast or a status change.
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        val tree = ed.b_2.a
                        tree.i("SubscriptionScreen")
                        tree.a("SubscriptionScreen: buyStateFlow Success")
                        // On success, the toast comes first, then safeNavigate is called with
                        // Dest.ProScreen and Dest.Subscription, and None is passed to the status
                        // last.
                        val string = context.getString(2131952181)
                        Toast.makeText(context, string, 1).show()
                        (outputStream as W2.M_2).safeNavigate(Dest.ProScreen, Dest.Subscription)
                        viewModel.billing.purchaseStatus.l(null, SubscriptionStatus.None)
                    }
                } else {
                    val tree = ed.b_2.a
                    tree.i("SubscriptionScreen")
                    tree.a("SubscriptionScreen: buyStateFlow cancel")
                    val activity = context as Activity
                    val string = context.getString(2131951750)
                    Toast.makeText(activity, string, 1).show()
                    viewModel.billing.purchaseStatus.l(null, SubscriptionStatus.None)
                }
                // A PauseOrDisposeResult is returned whatever the status, including a status that
                // took neither branch.
                return PauseOrDisposeResult()
            }

            1 -> {
                val receiver = lifecycleResumeScope as B1.k_2
                // Each range's start and end are offsets into text. They are used to cut
                // out the link's visible text for its label.
                val ranges = note as List<AnnotatedString.Range<*>>
                val text = extra as AnnotatedString
                val onClick = seekTime as (Any?) -> Any?
                val uriHandler = outputStream as UriHandler
                // A single link becomes the node's OnClick action, and its LinkActionLambda gets
                // the whole list. With zero or several links, each range becomes a
                // CustomAccessibilityAction instead, so an empty list sets an empty action list.
                if (ranges.size == 1) {
                    B1.w_2.e(receiver, 0)
                    // A range covering "Terms" gives the label "Link (Terms)". Each range must lie
                    // within text, or subSequence throws.
                    val label = "Link (" + text.subSequence(ranges[0].start, ranges[0].end).text + ")"
                    val action = LinkActionLambda(ranges, onClick, uriHandler, 1)
                    receiver.set(SemanticsActions.OnClick, AccessibilityAction(label) { action() as Boolean })
                } else {
                    // One custom accessibility action per link
                    val actions = ranges.map { range ->
                        val linkText = text.subSequence(range.start, range.end)
                        val label = "Link (" + linkText.text + ")"
                        val action = LinkActionLambda(range, onClick, uriHandler, 2)
                        // The lambda's result is cast to Boolean, so LinkActionLambda must return
                        // one, or the accessibility click throws.
                        CustomAccessibilityAction(label) { action() as Boolean }
                    }
                    receiver.set(SemanticsActions.CustomActions, actions)
                }
                return Unit
            }

            else -> {
                val offset = lifecycleResumeScope as b1.c_2
                // Taps that arrive before any layout result has been stored are ignored.
                val layoutResult = (note as J0.f0_2<*>).value as TextLayoutResult?
                if (layoutResult != null) {
                    // Turns the tap point into a character offset within the laid-out text.
                    val position = layoutResult.multiParagraph.getOffsetForPosition(Offset(b1.c_2.d(offset.a), b1.c_2.e(offset.a)))
                    // Only annotations covering that exact offset are read, and only the first is
                    // checked, so a non-url annotation listed first at that spot hides a url one.
                    val range = (extra as AnnotatedString).getStringAnnotations(position, position).firstOrNull()
                    if (range != null && range.tag == "url") {
                        val url = range.item
                        // A supplied onClick receives the url instead of the UriHandler. Without
                        // one, the url is opened through the UriHandler held in outputStream.
                        val onClick = seekTime as ((Any?) -> Any?)?
                        if (onClick != null) {
                            onClick.invoke(url)
                        } else {
                            (outputStream as UriHandler).openUri(url)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
