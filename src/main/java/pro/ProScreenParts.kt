/*
 * Supplies the Pro screen's composable pieces as function objects that take a Composer and changed
 * flags: a top bar, a body and three restart lambdas. The header and body compose their content
 * through bridge with the composer they are given, and they remember their callback objects keyed
 * on navController or context. The body reads the billing's customer info when it is invoked and
 * passes it to SubscriptionDetails together with a LinkOpener. Each restart class recomposes its
 * target function with the flags it captured, with the lowest bit set and run through
 * updateChangedFlags. The file-level suppression lets this file reference members that Kotlin
 * would otherwise reject as not visible.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package pro

import W2.M_2
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.purchase.PurchaseViewModel
import app.ui.callback.CustomerDateProvider
import app.ui.callback.LinkOpener
import app.ui.callback.NavigationActions
import app.util2.ContentSection
import app.util2.ManageSubscriptionContent
import app.util2.ProScreen
import com.pridatra.gpscamera.R
import com.revenuecat.purchases.CustomerInfo
import compose.bridge
import paywall.SubscriptionDetails

/** A purchase or expiry date text (CustomerDateProvider, under the Pro screen's name). */
typealias SubscriptionDetailText = CustomerDateProvider

/** The Pro screen's top bar: back (NavigationActions 0) and its title. */
class ProScreenHeader(private val navController: M_2) : (Composer, Int) -> Unit {
    /**
     * The changed argument is not read, and the whole bar is composed on the passed composer.
     */
    override fun invoke(composer: Composer, changed: Int) = bridge(composer) {
        // Keyed on navController: the same NavigationActions instance is reused on every
        // recomposition and is rebuilt only when the controller object changes.
        val onBack = remember(navController) { NavigationActions(navController, 0) }
        Row(
            modifier = Modifier.fillMaxWidth().padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The null content description gives the arrow no label of its own.
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
            Text(stringResource(R.string.pro_card_title), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/**
 * The Pro screen's body, mode 0 of PaywallContent (the customer's subscription details, manage
 * through LinkOpener 0); PaywallContent's other modes wait for the permission job's types.
 */
class ProScreenBody(private val mode: Int, private val viewModel: PurchaseViewModel, private val context: Context) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = bridge(composer) {
        val info = viewModel.billing.customerInfo.value
        // Keyed on context, so one LinkOpener instance lasts across recompositions and a new one
        // is made only when the context changes.
        val onManageClick = remember(context) { LinkOpener(context, 0) }
        // info is the value read on the line above, so the details show what the billing held at
        // this invocation.
        SubscriptionDetails(info, onManageClick)
    }
}

/** Restart lambdas: each composes its function again with the same arguments. */
class ProScreenRestart(private val navController: M_2, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * The flags that the scope passes in are ignored. The flags captured at the original call,
     * with bit 0 set, are handed back through updateChangedFlags.
     */
    override fun invoke(composer: Composer, ignored: Int) = ProScreen(navController, composer, updateChangedFlags(changed or 1))
}

/**
 * Same pattern as ProScreenRestart: it replays ContentSection with the stored modifier and the
 * forced flags.
 */
class ContentSectionRestart(private val modifier: Modifier, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = ContentSection(modifier, composer, updateChangedFlags(changed or 1))
}

class SubscriptionContentRestart(
    private val info: CustomerInfo,
    private val function: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Replays ManageSubscriptionContent with the same info and callback objects it was first
     * given.
     */
    override fun invoke(composer: Composer, ignored: Int) = ManageSubscriptionContent(info, function, composer, updateChangedFlags(changed or 1))
}
