/*
 * Packs several unrelated behaviors into one two-argument function, chosen by mode. The meaning of
 * the captured first and second values changes with the mode. Mode 1 is an equality check of the
 * arguments against the captured pair. Every other mode treats the arguments as a Composer and
 * change flags and runs composable content directly. That content is subscription details with a
 * manage link for mode 0, permission-denied content for mode 2, and a two-button prompt otherwise.
 * Each mode casts its values, so callers must pass the types that mode expects, or a
 * ClassCastException follows.
 */
package app.ui.callback

import android.content.Context
import androidx.compose.foundation.a_2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.facebook.internal.N_2
import components.PermissionDeniedContent
import effects.shimmer
import ui.ButtonCallback
import modifiers.appClickable
import paywall.SubscriptionDetails
import app.permission2.PermissionManager
import styles.gradientBrush
import theme.textStyle
import app.purchase.PurchaseViewModel

/**
 * The types of first and second depend on the mode: a PurchaseViewModel and a Context for mode 0,
 * any comparable values for mode 1, a PermissionManager and a one-argument function for mode 2,
 * and two no-argument callbacks otherwise.
 */
class PaywallContent(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(a1: Any?, a2: Any?): Any? {
        // The comparison uses ==, that is equals, so captured nulls match null arguments and the
        // result is a Boolean.
        if (mode == 1) {
            // Both arguments must equal the captured values
            return a1 == first && a2 == second
        }
        // The other modes are composable content, run with the given composer and change flags
        val content: @Composable () -> Unit = {
            when (mode) {
                0 -> CustomerInfoContent()
                2 -> PermissionContent()
                else -> PromptContent()
            }
        }
        // Under Compose's calling convention a composable lambda also takes a Composer and an Int
        // of change flags. The cast lets it be called with a1 and a2, so a1 must be a Composer and
        // a2 an Int.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(a1 as Composer, a2 as Int)
        // Content modes return Unit, so only mode 1 produces a Boolean.
        return Unit
    }

    @Composable
    private fun CustomerInfoContent() {
        val info = (first as PurchaseViewModel).billing.customerInfo.value
        val context = second as Context
        // Keyed on context, remember keeps one LinkOpener across recompositions and builds a new
        // one only when the context changes. Mode 0 makes it open the subscription management
        // page.
        val onManageClick = remember(context) { LinkOpener(context, 0) }
        SubscriptionDetails(info, onManageClick)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun PermissionContent() {
        // For this mode, first must be a PermissionManager and second a function taking one
        // argument.
        PermissionDeniedContent(first as PermissionManager, second as (Any?) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun PromptContent() {
        val onFirstClick = first as () -> Unit
        val onSecondClick = second as () -> Unit
        // Clip comes before background, so the white fill follows the 12 dp rounded corners, and
        // padding comes last, so the children sit 16 dp inside that fill.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            N_2.b(
                Modifier
                    .clip(CircleShape)
                    .fillMaxWidth(0.5f)
                    .aspectRatio(1f),
                2131231240
            )
            Text(
                text = stringResource(2131952214),
                color = Color(0xFFFEC200),
                style = textStyle(600, 28)
            )
            Text(
                text = stringResource(2131952215),
                modifier = Modifier.fillMaxWidth(),
                color = Color.Gray,
                textAlign = TextAlign.Center,
                style = textStyle(400, 16)
            )
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val firstLabel = stringResource(2131952157)
                // Keyed on the callback, remember keeps the same ButtonCallback wrapper while
                // onFirstClick is unchanged, instead of building a new one on every recomposition.
                val onFirst = remember(onFirstClick) { ButtonCallback(onFirstClick, 10) }
                Text(
                    text = firstLabel,
                    modifier = a_2.d(
                        Modifier
                            .weight(1f)
                            .clip(CircleShape)
                            .border(0.7.dp, Color(0xFF005CA2), CircleShape)
                            .shimmer()
                            .appClickable(onFirst)
                            .padding(vertical = 10.dp)
                    ),
                    color = Color(0xFF005CA2),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                // Only the second label is uppercased; the first keeps the resource's casing.
                val secondLabel = stringResource(2131952171).uppercase()
                val onSecond = remember(onSecondClick) { ButtonCallback(onSecondClick, 11) }
                // Both buttons use weight(1f), so they split the row's width evenly after the 12
                // dp gap. Because padding follows appClickable, the 10 dp vertical padding is part
                // of the tappable area.
                Text(
                    text = secondLabel,
                    modifier = Modifier
                        .weight(1f)
                        .clip(CircleShape)
                        .background(
                            gradientBrush(listOf(Color(0xFF005CA2), Color(0xFF1980CA), Color(0xFF51B7FA)))
                        )
                        .shimmer()
                        .appClickable(onSecond)
                        .padding(vertical = 10.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                )
            }
        }
    }
}
