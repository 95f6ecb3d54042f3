/*
 * Builds a subscription paywall in Compose. showSubscriptionScreen connects an activity-scoped
 * PurchaseViewModel to navigation, toasts and browser tabs, then hands a package list and a set of
 * callbacks to showPackageList, which only lays out the UI and reports taps back. Billing status
 * is read from the purchase manager's state: one value drives a toast-and-pop effect and another
 * sets the ad banner's loading flag. The child picks trial or non-trial wording by checking
 * whether any package has a free trial, and it passes that same boolean to the buy callback, so
 * the shown offer and the purchase request come from one value.
 */
package app.subscription

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.billing.PricedPackage
import app.billing.SubscriptionStatus
import app.iap.IapScreen
import app.purchase.PurchaseViewModel
import app.utils.conditionalAdBanner
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.delay

/**
 * Composes the IAP content, the ad banner and the package list in one sequence, and reacts to
 * billing status changes by showing toasts and leaving the screen.
 */
@Composable
fun showSubscriptionScreen(navController: NavController) {

    val context = LocalContext.current
    // The cast only succeeds when the composition's context is itself a ComponentActivity; any
    // other Context type throws ClassCastException here.
    val activity = context as ComponentActivity
    // The view model is scoped to the activity, not to the navigation entry
    val viewModel: PurchaseViewModel = hiltViewModel(activity)

    // Screen Content
    IapScreen.Content(
        navController = navController,
        screenName = "SubscriptionScreen",
        useScaffold = false
    )

    // collectAsState subscribes to the status state, so every status change recomposes this
    // function with the new value.
    val billingState = viewModel.purchaseManager.status.collectAsState().value

    // Because the effect is keyed on billingState, it reruns only when the status value changes,
    // not on every recomposition, so Error or Active produces one toast per transition. The
    // constant null key never changes.
    DisposableEffect(billingState, null) {
        when (billingState) {

            SubscriptionStatus.Error -> {
                context.toast("Error Purchase")
            }
            SubscriptionStatus.Active -> {

                context.toast("Subscribed (Active)")
                // Popping here closes the paywall whenever the manager reports Active, whether the
                // purchase started on this screen or elsewhere.
                navController.popBackStack()

            }


            else -> {

            }

        }
        onDispose { }
    }

    LaunchedEffect(Unit) {
    }

    // Reads the same status flow a second time; the flag is true only while the status is Buying.
    val isLoading = viewModel.purchaseManager.status.collectAsState().value == SubscriptionStatus.Buying

    // Conditional rendering using a helper
    conditionalAdBanner(
        resId = 2131952201,
        adSize = 0,
        isLoading = isLoading
    )


    // Converts the manager's packages into a persistent list. remember keys in showPackageList
    // compare by equality, so a fresh list with the same contents does not recompute the derived
    // values.
    val lock = viewModel.purchaseManager.packages.toPersistentList()


    // Remembered per context so the child gets the same lambda instance across recompositions.
    // Restore opens the store's subscription page with no query, unlike the manage callback below.
    val restoreSubscription = remember(context) {
        {
            openCustomTab(context, "https://play.google.com/store/account/subscriptions")
        }
    }

    val showManageSubscription = remember(context) {
        {
            val baseLink = "https://play.google.com/store/account/subscriptions"
            // Builds the query from the app's own package name, read when the callback runs.
            val book = "?sku=safe_link"+"&package=${context.packageName}"

            openCustomTab(context, baseLink + book )
        }
    }

    // Keyed on navController so the close lambda is stable for as long as the controller is the
    // same.
    val navigateBack: () -> Unit = remember (navController) {{ navController.popBackStack() }}
    // Receives the trial flag chosen by the child and forwards it to buySubscription. The result
    // callback reports the boolean outcome through a toast on the activity.
    val onPackageSelected = remember(viewModel, activity){
        { case: Boolean ->
            viewModel.buySubscription(case){
                    success ->
                if ( success) activity.toast("Subscribed")
                else activity.toast("Purchase fail $success")
            }
        }

    }

    showPackageList(packages = lock, onPackageSelected = onPackageSelected,
        onClose = navigateBack, onManage = showManageSubscription, onRestore = restoreSubscription)

    LaunchedEffect(Unit) {
    }

    DisposableEffect(Unit) {
        onDispose { }
    }
}


/**
 * Renders the paywall from the package list and invokes the callbacks. It holds no billing state
 * of its own apart from the banner counter and the values derived from packages.
 */
@Composable
fun showPackageList(packages: PersistentList<PricedPackage>,
                    onRestore: () -> Unit, onManage: () -> Unit, onClose: () -> Unit,
                    onPackageSelected: (Boolean) -> Unit,
                    ) {

    Column(
        modifier = Modifier.fillMaxSize().background(Color.White),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Keyed on packages, so a list passed in on a later recomposition recomputes this value.
        val isTrial by remember(packages) { derivedStateOf { packages.any { it.hasFreeTrial } } }

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(2131231155),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd).padding(12.dp).size(20.dp)
                    .clickable { onClose() },
                tint = Color(0xFF85818B)
            )
        }

        // The counter starts at 0 and survives recomposition. It serves only as the
        // AnimatedContent target.
        val clickIdx = remember { mutableIntStateOf(0) }

        // Advances the animated banner
        LaunchedEffect(Unit) {
            // Increments once every 3 seconds, so the value is 3 after roughly 9 seconds. The loop
            // ends only when this composable leaves composition and the effect's coroutine is
            // cancelled at delay.
            while (true) {
                delay(3000)
                clickIdx.intValue += 1
            }
        }

        // Each new counter value fades the previous content out and the new content in at the same
        // time.
        AnimatedContent(
            targetState = clickIdx.intValue,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = ""
        ) {
            // Passes the AnimatedContent scope and the current counter value through to the banner
            // content.
            AnimatedDotsContent(this, it)
        }

        Column(
            modifier = Modifier.fillMaxWidth().weight(1f).padding(vertical = 40.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The title resource depends on isTrial, so it switches as soon as any package reports
            // a free trial.
            Text(
                text = stringResource(if (isTrial) 2131952289 else 2131952282),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(fontWeight = FontWeight(800), fontSize = 28.sp).copy(
                    brush = Brush.horizontalGradient(listOf(Color(0xFF6F00FF), Color(0xFF00BFFF)))
                )
            )

            // Takes the price of the first trial package in list order. For example, with [monthly
            // without trial, yearly with trial], trialPrice is the yearly price.
            val trialPrice by remember(packages) {
                derivedStateOf { packages.firstOrNull { it.hasFreeTrial }?.price.orEmpty() }
            }
            // Takes the first package without a trial. When no such package exists, the price slot
            // renders with no text instead of failing.
            val price by remember(packages) {
                derivedStateOf { packages.firstOrNull { !it.hasFreeTrial }?.price.orEmpty() }
            }
            val originalPrice by remember(packages) {
                // The struck-through figure comes from the same non-trial package as price, so the
                // two values always describe one package.
                derivedStateOf { packages.firstOrNull { !it.hasFreeTrial }?.originalPrice.orEmpty() }
            }

            // A shared bold style applied to the figures that should stand out in the body text.
            val highlight = SpanStyle(fontSize = 16.sp, fontWeight = FontWeight(800))

            Text(
                text = buildAnnotatedString {
                    // The trial wording joins four resources and inserts trialPrice into the last
                    // one as a format argument, padded with spaces on both sides.
                    if (isTrial) {
                        withStyle(SpanStyle()) { append(stringResource(2131952287)) }
                        withStyle(SpanStyle()) { append(stringResource(2131951619)) }
                        withStyle(SpanStyle()) { append(stringResource(2131952288)) }
                        withStyle(SpanStyle()) { append(" " + stringResource(2131952198, trialPrice) + " ") }
                    } else {
                        // The non-trial wording interleaves plain text with highlighted figures,
                        // showing price and originalPrice together.
                        withStyle(SpanStyle()) { append(stringResource(2131952236)) }
                        withStyle(highlight) { append(" 55% ") }
                        withStyle(SpanStyle()) { append(stringResource(2131952237)) }
                        withStyle(highlight) { append(" ") }
                        withStyle(highlight) { append(price) }
                        withStyle(highlight) { append(" | ") }
                        // Original price shown struck through
                        withStyle(
                            SpanStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight(600),
                                textDecoration = TextDecoration.LineThrough
                            )
                        ) { append(originalPrice + " ") }
                        withStyle(SpanStyle()) { append(stringResource(2131952238)) }
                        withStyle(highlight) { append(" " + stringResource(2131952428) + " ") }
                        withStyle(SpanStyle()) { append(stringResource(2131952239)) }
                    }
                },
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth().padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(fontWeight = FontWeight(400), fontSize = 13.sp)
            )
        }

        // A fixed pair of heading and body lines placed between the scrolling offer text and the
        // buy button.
        Column(
            modifier = Modifier.padding(bottom = 22.dp).fillMaxWidth().padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(2131951929),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(fontWeight = FontWeight(600), fontSize = 16.sp)
            )

            Text(
                text = stringResource(2131951944),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(fontWeight = FontWeight(400), fontSize = 12.sp)
            )
        }

        // The buy button passes isTrial, so whenever any trial package is present the purchase is
        // requested as a trial. Clipping comes before the background and clickable modifiers, so
        // the ripple and the gradient both follow the rounded corners.
        Text(
            text = stringResource(2131951620),
            modifier = Modifier.padding(bottom = 12.dp).padding(horizontal = 12.dp).fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Brush.horizontalGradient(listOf(Color(0xFFFFB02D), Color(0xFFFFBC02))))
                .clickable { onPackageSelected(isTrial) }
                .padding(vertical = 14.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = TextStyle(fontWeight = FontWeight(700), fontSize = 18.sp)
        )

        Text(
            text = stringResource(2131951749),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(fontWeight = FontWeight(600), fontSize = 12.sp)
        )

        // Places the manage and restore actions side by side. Each uses weight(1f), so they split
        // the row width equally.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(2131952269),
                modifier = Modifier.weight(1f).clickable { onManage() },
                textAlign = TextAlign.Center,
                style = TextStyle(fontWeight = FontWeight(600), fontSize = 12.sp)
            )

            // Restore and manage are separate callbacks from the caller, and they open different
            // links.
            Text(
                text = stringResource(2131952199),
                modifier = Modifier.weight(1f).clickable { onRestore() },
                textAlign = TextAlign.Center,
                style = TextStyle(fontWeight = FontWeight(600), fontSize = 12.sp)
            )
        }
    }
}
