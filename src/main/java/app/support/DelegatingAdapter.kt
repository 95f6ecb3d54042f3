/*
 * Wraps one object per instance and implements many unrelated callback, visitor and builder
 * interfaces over it, each method casting the delegate to the type it needs. The integer tag picks
 * the behaviour where one method serves several roles. The groups are: reflection references built
 * over a DeclarationContainer, menu and popup callbacks, window-insets dispatch to coordinator
 * children, notification parameter lookup in a Bundle, media track labels built from Resources,
 * billing product-list checks, and fling animations. In the video encoder flow, onSuccess submits
 * an end-of-stream buffer and registers a second adapter with tag 0. That second adapter's
 * onFailure reaches the encoder through this adapter's delegate.
 */
package app.support

import activityresult.SenderRequest
import android.content.IntentSender
import android.content.res.Configuration
import android.content.res.Resources
import android.media.MediaCodec
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.U_2
import animstate.AnimationStates
import animstate.DecaySpec
import animstate.TargetSpec
import annotations.AnnotationSet
import billing.ProductEntry
import billing.ProductQueryParams
import binaryclass.ArgumentVisitor
import binaryclass.ClassAnnotationVisitor
import checks.Checks
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.internal.play_billing.zzco
import completion.CompletionSource
import config.EnumOption
import config.IntOption
import config.OptionSource
import coordinator.ChildLayoutParams
import descriptorimpl.TypeAliasRefDecl
import descriptorimpl.TypeParameterFunctionDecl
import descriptorimpl.TypeProjectionDecl
import descriptors.CallableKind
import descriptors.ClassDecl
import descriptors.ClassifierRefDecl
import descriptors.ConstructorDecl
import descriptors.DeclarationNode
import descriptors.DeclarationVisitor
import descriptors.DescriptorCopyBuilder
import descriptors.FunctionDecl
import descriptors.ModalityKind
import descriptors.PackageFragmentDecl
import descriptors.PropertyAccessorDecl
import descriptors.PropertyDecl
import descriptors.ReceiverDecl
import descriptors.TypeAliasDecl
import descriptors.TypeParameterDecl
import descriptors.VisibilityKind
import flinging.FlingAnimations
import flinging.FlingCallback
import flinging.FlingContinuation
import functions.BuiltFunctionDecl
import futures.FutureUtils
import futures.ResultCallback
import graph.Neighbors
import java.io.IOException
import java.net.URL
import java.net.URLConnection
import java.util.Arrays
import java.util.Locale
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import jvmnames.JvmMarkers
import kotlin.text.MatchResult
import mapping.ClassMapper
import media.TrackFormat
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.PresenterCallback
import menu.ShownMenuInfo
import menu.SubMenuModel
import menuwidget.HoverListener
import menuwidget.ItemEventListener
import menuwidget.MenuPresenterImpl
import menuwidget.ToolbarMenuClickListener
import names.ClassIdentifier
import names.DeclName
import org.json.JSONArray
import org.json.JSONException
import platform.PlatformInfo
import playback.PlaybackEvents
import reflectimpl.DeclarationContainer
import reflectimpl.FunctionRef
import reflectimpl.MutableProperty0Ref
import reflectimpl.MutableProperty1Ref
import reflectimpl.MutableProperty2Ref
import reflectimpl.Property0Ref
import reflectimpl.Property1Ref
import reflectimpl.Property2Ref
import reflectimpl.ReflectionError
import scrolling.FlingScope
import sources.SourceRef
import tasks.CompositeRunnable
import timing.Clocks
import types.TypeRef
import viewinsets.InsetsListener
import viewinsets.WindowInsetsState

/**
 * Shared implementation of many small callbacks; [tag] selects the behaviour where a
 * method is used by more than one role and [delegate] holds the wrapped object.
 */
class DelegatingAdapter : ResultCallback, InsetsListener, AdViewParentApi,
DescriptorCopyBuilder, DeclarationVisitor,
ClassAnnotationVisitor,
HoverListener, Neighbors, PresenterCallback, MenuCallback, ItemEventListener,
PlaybackEvents
{
    // Read by toString, runAnimation, onFailure and onSuccess. The typed constructors fix it: 14
    // for a container, 29 for Resources, 8 for a Bundle, 12 for an IntentSender and 18 for a
    // MatchResult.
    val tag: Int
    // Each method casts this to the type it expects, so calling a method on an adapter built
    // around another type throws ClassCastException. setValue, setIntegerValue and setProductList
    // replace it after construction.
    var delegate: Any? = null

    constructor(tag: Int) {
        this.tag = tag
    }

    constructor(container: DeclarationContainer) {
        this.tag = 14
        this.delegate = container
    }

    constructor(delegate: Any?, tag: Int) {
        this.tag = tag
        this.delegate = delegate
    }

    constructor(resources: Resources) {
        this.tag = 29
        this.delegate = resources
    }

    constructor(bundle: Bundle) {
        this.tag = 8
        // Bundle's copy constructor gives the adapter its own key mapping, so keys the caller
        // later adds or removes do not reach the parameter lookups below.
        this.delegate = Bundle(bundle)
    }

    constructor(intentSender: IntentSender) {
        this.tag = 12
        this.delegate = intentSender
    }

    constructor(match: MatchResult) {
        this.tag = 18
        this.delegate = match
    }

    // Intentionally empty; position and offset changes need no handling in this role.
    override fun onValueChanged(position: Int, offset: Float) {

    }

    override fun toString(): String {
        return when (tag) {
            // Only adapters created with tag 9 hold a URL; every other tag falls back to the
            // default Object string.
            9 -> (delegate as URL).toString()
            else -> super.toString()
        }
    }

    // Completes the delegate CompletionSource; notifyError below completes it exceptionally
    // instead.
    fun notifySuccess(value: Any?) {
        (delegate as CompletionSource).setResult(value)
    }

    fun notifyError(exception: Exception) {
        (delegate as CompletionSource).setException(exception)
    }

    override fun onCountChanged(count: Int) {
    }

    override fun onItemChanged(position: Int) {
    }

    // Forwards the item only when the menu view has a listener set; otherwise the update is
    // dropped.
    override fun onItemUpdated(item: MenuModel?
    ) {
        (delegate as ActionMenuView).w?.onItemUpdated(item)
    }

    override fun onReset() {
    }

    // Keeps each supertype's original declaration when it is a ClassDecl. The mapper's replacement
    // is used when it returns one, and the original is kept otherwise. Supertypes whose
    // declaration is null or not a ClassDecl are dropped by mapNotNull.
    override fun getMappedSupertypes(klass: Any?): Iterable<*> {
        val supertypes = (klass as ClassDecl).getTypeConstructor().getSupertypes()

        return supertypes.mapNotNull { supertype ->
            val declarationDescriptor = (supertype as TypeRef).getConstructor().getDeclaration()
            val descriptor = declarationDescriptor?.getOriginal() as? ClassDecl ?: return@mapNotNull null
            (delegate as ClassMapper).mapClass(descriptor) ?: descriptor
        }
    }

    // The insets are handed to the children only when they differ from the value the layout
    // already holds and are not yet consumed. The return value is what the last behaviour left, or
    // the input unchanged.
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsState
    ): WindowInsetsState {
        val coordinatorLayout = delegate as CoordinatorLayout
        // What the children's behaviors leave of the insets.
        var applied = insets
        if (!Objects.equals(coordinatorLayout.p, insets)) {
            coordinatorLayout.p = insets
            // A positive top inset makes the layout draw even without a background. For example, a
            // top inset of 24 gives willNotDraw false, while a top inset of 0 with a null
            // background gives willNotDraw true.
            val z = insets.getTopInset() > 0
            coordinatorLayout.q = z
            coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.background == null)
            val impl = insets.impl
            if (!impl.isConsumed()) {
                val childCount = coordinatorLayout.childCount
                for (i in 0 until childCount) {
                    val viewChildAt = coordinatorLayout.getChildAt(i)
                    // Only children that fit system windows and have a behaviour take part. Each
                    // one receives what the previous behaviour returned, in child order.
                    if (viewChildAt.fitsSystemWindows) {
                        val params = viewChildAt.layoutParams as ChildLayoutParams
                        val behavior = params.behavior
                        if (behavior != null) {
                            applied = behavior.onApplyWindowInsets(coordinatorLayout, viewChildAt, applied)
                            // Stops as soon as a behaviour consumes the insets, so later children
                            // never see insets that are already used up.
                            if (applied.impl.isConsumed()) {
                                break
                            }
                        }
                    }
                }
            }
            // A layout pass is requested only when the insets changed; equal insets cause no
            // relayout.
            coordinatorLayout.requestLayout()
        }

        return applied
    }

    override fun onNodeChanged(
        node: MenuModel?,
        structureChanged: Boolean
    ) {
        // A change inside a sub-menu closes the whole chain starting from its root menu before the
        // callback is told.
        if (node is SubMenuModel) {
            node.parentMenu.getRootMenu().close(false)
        }
        val callback = (delegate as MenuPresenterImpl).callback
        callback?.onNodeChanged(node, structureChanged)
    }

    // Cancels only the messages posted with this menu as token, which are the delayed runnables
    // scheduled by removeCallbacks.
    override fun onHoverExit(
        token: MenuModel?,
        item: MenuEntry?
    ) {
        (delegate as CascadingPopup).handler.removeCallbacksAndMessages(token)
    }

    // Clears every pending callback, then finds the menu among the shown menus by identity. If the
    // menu is not shown, nothing is scheduled. Otherwise a runnable is posted 200 ms later with
    // the next shown menu, and the menu itself is the token so onHoverExit can cancel it.
    override fun removeCallbacks(
        token: MenuModel?,
        item: MenuEntry?
    ) {
        val popup = delegate as CascadingPopup
        popup.handler.removeCallbacksAndMessages(null)
        val shownMenus: ArrayList<*> = popup.shownMenus
        val size: Int = shownMenus.size
        var index = 0
        // Linear identity search; index becomes -1 when the loop runs past the end without a
        // match.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (token === (shownMenus[index] as ShownMenuInfo).menu) {
                break
            }
            index++
        }

        if (index == -1) {
            return
        }
        // For shown menus [A, B, C], token B gives index 1 and next info C, while token C gives a
        // null next info because index 3 is out of range.
        val nextIndex = index + 1
        val nextInfo = if (nextIndex < popup.shownMenus.size) {
            popup.shownMenus[nextIndex] as ShownMenuInfo
        } else null
        val runnable = CompositeRunnable(this, nextInfo, item, token, 1)
        popup.handler.postAtTime(
            runnable,
            token,
            SystemClock.uptimeMillis() + 200L
        )
    }

    // The presenter's own menu is never allowed. Other nodes depend on the callback, and the
    // answer is false when no callback is set.
    override fun isAllowed(node: MenuModel?): Boolean {
        val presenter = delegate as MenuPresenterImpl
        if (node === presenter.menu) {
            return false
        }
        val callback = presenter.callback
        return callback?.isAllowed(node) ?: false
    }

    // The with-methods below record nothing, so build returns the delegate exactly as it was
    // supplied.
    override fun build(): FunctionDecl {
        return delegate as BuiltFunctionDecl
    }

    override fun findClass(
        classId: ClassIdentifier,
        source: SourceRef
    ): ArgumentVisitor? {
        // The delegate is marked only for the marker class id. Null is returned in every case, so
        // the annotation's arguments are never visited.
        if (classId == JvmMarkers.markerClassId) {
            (delegate as kotlin.jvm.internal.E_2).b = true
        }
        return null
    }

    // Receivers, type parameters, packages, classifiers, classes, accessors, projections and
    // aliases have no reference form here and yield null.
    override fun visitReceiverParameter(descriptor: ReceiverDecl?, data: Any?): Any? {
        return null
    }

    override fun visitProperty(
        property: PropertyDecl,
        unit: Any?
    ): Any {
        // Counts the receivers the property has, from 0 to 2. For example, a var declared as an
        // extension inside a class has both receivers, giving 2 and therefore MutableProperty2Ref.
        val count = (if (property.getDispatchReceiverParameter() != null) 1 else 0) +
                (if (property.getExtensionReceiverParameter() != null) 1 else 0)
        val container = delegate as DeclarationContainer
        // isVar selects the mutable family of references; otherwise a read-only one with the same
        // receiver count is built.
        if (property.isVar()) {
            when (count) {
                0 -> return MutableProperty0Ref(container, property)
                1 -> return MutableProperty1Ref(container, property)
                2 -> return MutableProperty2Ref(container, property)
            }
        } else {
            when (count) {
                0 -> return Property0Ref(container, property)
                1 -> return Property1Ref(container, property)
                2 -> return Property2Ref(container, property)
            }
        }
        throw ReflectionError("Unsupported property: ".plus(property))
    }

    // Routed through visitFunctionDescriptor, so the result is a FunctionRef over the same
    // container.
    override fun visitTypeParameter(descriptor: TypeParameterFunctionDecl, data: Any?): Any? {
        return visitFunctionDescriptor(descriptor, data)
    }

    override fun visitTypeParameterDescriptor(
        descriptor: TypeParameterDecl?,
        data: Any?
    ): Any? {
        return null
    }

    override fun visitFunctionDescriptor(
        descriptor: FunctionDecl,
        data: Any?
    ): Any {
        // Every function-like declaration ends here and is bound to the delegate container.
        return FunctionRef(delegate as DeclarationContainer, descriptor)
    }

    override fun visitConstructor(
        descriptor: ConstructorDecl,
        data: Any?
    ): Any? {
        // Constructors are treated as functions and also become a FunctionRef.
        return visitFunctionDescriptor(descriptor, data)
    }

    override fun visitPackageFragment(
        descriptor: PackageFragmentDecl?,
        data: Any?
    ): Any? {
        return null
    }

    override fun visitClassifier(
        descriptor: ClassifierRefDecl?,
        data: Any?
    ): Any? {
        return null
    }

    override fun visitClassDescriptor(
        descriptor: ClassDecl?,
        data: Any?
    ): Any? {
        return null
    }

    override fun visitPropertyAccessor(data: Any?, descriptor: PropertyAccessorDecl?): Any? {
        return null
    }

    override fun visitTypeProjection(descriptor: TypeProjectionDecl?, data: Any?): Any? {
        return null
    }

    override fun visitTypeAliasRef(
        descriptor: TypeAliasRefDecl,
        data: Any?
    ): Any? {
        // Also produces a FunctionRef over the same container.
        return visitFunctionDescriptor(descriptor, data)
    }

    override fun visitTypeAlias(
        descriptor: TypeAliasDecl?,
        data: Any?
    ): Any? {
        return null
    }

    // Identity and state queries return this builder itself.
    override fun getOriginal(): DescriptorCopyBuilder {
        return this
    }

    override fun getNullable(): DescriptorCopyBuilder {
        return this
    }

    override fun asInstance(): DescriptorCopyBuilder {
        return this
    }

    override fun asOriginal(): DescriptorCopyBuilder {
        return this
    }

    // Every option setter ignores its argument and returns this builder, so chained calls change
    // nothing before build.
    override fun withSourceElement(receiver: ReceiverDecl?
    ): DescriptorCopyBuilder {
        return this
    }

    override fun withModality(modality: ModalityKind): DescriptorCopyBuilder {
        return this
    }

    override fun withVisibility(visibility: VisibilityKind
    ): DescriptorCopyBuilder {
        return this
    }

    override fun withKind(kind: CallableKind?): DescriptorCopyBuilder {
        return this
    }

    override fun withUserData(): DescriptorCopyBuilder {
        return this
    }

    override fun withAnnotations(additionalAnnotations: AnnotationSet
    ): DescriptorCopyBuilder {
        return this
    }

    override fun withParameters(parameters: List<*>
    ): DescriptorCopyBuilder = this

    override fun withType(type: TypeRef): DescriptorCopyBuilder {
        return this
    }

    override fun withOwner(owner: DeclarationNode): DescriptorCopyBuilder {
        return this
    }

    override fun withName(
        name: DeclName
    ): DescriptorCopyBuilder {
        return this
    }

    override fun withTypeParameters(parameters: List<*>): DescriptorCopyBuilder {
        return this
    }

    override fun withDefaults(): DescriptorCopyBuilder {
        return this
    }


    // Both offsets must be non-null, because the !! operators throw otherwise. Tag 26 runs a decay
    // from startOffset using the delegate's DecaySpec. Any other tag animates toward a target with
    // the delegate's TargetSpec.
    fun runAnimation(scope: FlingScope, startOffset: Float?, endOffset: Float?, animation: FlingCallback, sequentialAnimationJob: FlingContinuation): Any? {
        return when (tag) {
            26 -> {
                val initialVelocityVector = AnimationStates.create(0f, endOffset!!, 28)
                FlingAnimations.animateDecay(
                    scope,
                    startOffset!!,
                    initialVelocityVector,
                    (delegate as DecaySpec
                    ) ,
                    animation,
                    sequentialAnimationJob
                )
            }

            else -> {
                val initialValue = startOffset!!
                val initialVelocity = endOffset!!
                val initialVelocityVect = AnimationStates.create(0f, initialVelocity, 28)
                // The target keeps the start's magnitude but takes the velocity's sign. A start of
                // -120 with velocity 300 targets 120, velocity -300 targets -120, and velocity 0
                // targets 0 because signum is 0.
                val magnitude = Math.abs(initialValue)
                val signum = Math.signum(initialVelocity)
                FlingAnimations.animateToTarget(
                    scope,
                    signum * magnitude,
                    initialValue,
                    initialVelocityVect,
                    (delegate as TargetSpec),
                    animation,
                    sequentialAnimationJob
                )
            }
        }
    }

    // Wraps the delegate as an option source; toIntegerValue wraps it as an Int.
    fun toEnumValue() = EnumOption(delegate as OptionSource?)
    fun toIntegerValue() = IntOption(delegate as Int?)
    fun setValue(value: Int?) {
        this.delegate = value
    }
    fun setIntegerValue(args: IntOption?) {
        this.delegate = args
    }
    // An empty list throws before anything is stored. Product types other than "play_pass_subs"
    // must all match. For example, two "subs" entries plus a "play_pass_subs" entry leave the set
    // {subs} and pass, while "subs" with "inapp" gives size 2 and throws.
    fun setProductList(product_list:ArrayList<*>){

        if ( product_list.isEmpty() ){

            throw IllegalArgumentException("Product list cannot be empty.")
        }

        val hashSet: MutableSet<String?> = HashSet<String?>()
        for ( products in product_list as ArrayList<ProductEntry> ){
            if ("play_pass_subs" != products.productType){
                hashSet.add(products.productType)
            }
        }

        if (hashSet.size > 1){
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        // The delegate becomes whatever the billing library's zzco.zzk returns for the list.
        this.delegate = zzco.zzk(product_list)
    }
    // Requires setProductList to have stored a value first; the adapter itself is handed to the
    // params object.
    fun buildPurchaseParams(): ProductQueryParams {
        if (delegate == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        return ProductQueryParams(this)
    }
    // The result is the capitalised language name joined with the role labels. When both are
    // empty, the format's label is used, or "" when that is empty too.
    fun getLanguageDisplayName(format: TrackFormat): String {
        val str = format.language
        val emptyStr = ""
        var displayName: String
        // An empty code or "und" yields no language name.
        if (!TextUtils.isEmpty(str) && "und" != str) {
            val sdkInt = PlatformInfo.sdkInt
            // Uses BCP 47 tag parsing on API 21 and above; older versions build the Locale from
            // the raw string.
            val locale = if (sdkInt >= 21) Locale.forLanguageTag(str) else Locale(str)
            val displayLocale = if (sdkInt >= 24) {
                Locale.getDefault(Locale.Category.DISPLAY)
            } else {
                Locale.getDefault()
            }
            displayName = locale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Taking the first code point rather than the first char keeps a surrogate
                    // pair whole when uppercasing. For example, "français" shown in French becomes
                    // "Français".
                    val offsetByCodePoints = displayName.offsetByCodePoints(0, 1)
                    displayName = displayName.substring(0, offsetByCodePoints).uppercase(displayLocale) +
                            displayName.substring(offsetByCodePoints)
                } catch (e: IndexOutOfBoundsException) {
                    // keep the name as it is
                }
            } else {
                displayName = ""
            }
        } else {
            displayName = ""
        }
        val joinNonEmpty = joinNonEmpty(displayName, getTrackFlagsLabel(format))
        return if (TextUtils.isEmpty(joinNonEmpty)) {
            val trackId = format.label
            if (!TextUtils.isEmpty(trackId)) trackId else emptyStr
        } else {
            joinNonEmpty
        }
    }
    fun getTrackFlagsLabel(format: TrackFormat): String {
        val i = format.roleFlags
        val resources = delegate as Resources
        // Each role bit present adds its own string resource in a fixed order. A mask of 1088
        // matches either bit 64 or bit 1024. For example, flags 6 join the labels for bits 2 and
        // 4.
        val label = if ((i and 2) != 0) resources.getString(2131951896) else ""
        val joinNonEmpty =
            if ((i and 4) != 0) joinNonEmpty(label, resources.getString(2131951899))
            else label
        val joinNonEmpty2 =
            if ((i and 8) != 0) joinNonEmpty(joinNonEmpty, resources.getString(2131951898))
            else joinNonEmpty
        return if ((i and 1088) != 0) joinNonEmpty(
            joinNonEmpty2,
            resources.getString(2131951897)
        ) else joinNonEmpty2
    }
    // Empty parts are skipped. The first non-empty part is taken as is, and each later one is
    // merged through the two-argument format resource. For example, ("", "A", "", "B") gives "A",
    // then the format applied to A and B.
    fun joinNonEmpty(vararg strArr: String): String {
        var str = ""
        for (str2 in strArr) {
            if (str2.length > 0) {
                str = if (TextUtils.isEmpty(str)) str2 else (delegate as Resources).getString(
                    2131951892,
                    *arrayOf(str, str2)
                )
            }
        }
        return str
    }

    // Returns false when the menu view has no listener. Otherwise the toolbar's menu providers are
    // checked in order and the first one that accepts the item ends the search with true.
    // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added during the loop are
    // not seen.
    override fun onMenuItemSelected(menuitem: MenuItem?
    ): Boolean {

        val listener = (delegate as ActionMenuView).B

        if (listener != null) {
            val providers = (listener as ToolbarMenuClickListener).toolbar.menuHostHelper.menuProviders as CopyOnWriteArrayList<*>
            for (provider in providers) {
                if ((provider as U_2).c(menuitem)) {
                    return true
                }
            }
            return false
        }

        return false
    }

    // A missing key that starts with "gcm.n." is retried in its long form, and the long form is
    // used only if present. For example, a missing "gcm.n.title" reads "gcm.notification.title".
    // Bundle.getString returns null when neither key exists.
    fun getParamValue(key: String): String? {
        var str = key
        val bundle = delegate as Bundle

        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            val replace = if (!str.startsWith("gcm.n.")) str else str.replace("gcm.n.", "gcm.notification.")
            if (bundle.containsKey(replace)) str = replace
        }
        return bundle.getString(str)
    }
    fun getBooleanParam(key: String): Boolean {
        val b = getParamValue(key)
        // True for "1" or for "true" in any case; a null value parses as false.
        return "1" == b || java.lang.Boolean.parseBoolean(b)
    }
    // A direct value wins. Otherwise key + "_loc_key" names a string resource in package str,
    // formatted with the JSON array under key + "_loc_args". For example, with the body absent, a
    // loc key of "welcome" and args ["3"], the result is that resource formatted with "3".
    fun getLocalizedMessage(
        resources: Resources,
        str: String,
        key: String
    ): String? {
        val paramValue = getParamValue(key)
        if(!TextUtils.isEmpty(paramValue)) {
            return paramValue
        }
        val paramValue2 =
            getParamValue(key + "_loc_key")
        if (TextUtils.isEmpty(paramValue2)) {
            return null
        }
        val resId = resources.getIdentifier(paramValue2, "string", str)
        // An identifier of 0 means the resource does not exist, so a warning is logged and null is
        // returned.
        if (resId == 0) {
            Log.w(
                "NotificationParams",
                stripNotificationPrefix(
                    key + "_loc_key"
                ) + " resource not found: " + key + " Default value will be used."
            )
            return null
        }
        val jSONArray = getJsonArrayParam(key + "_loc_args")
        // Without an argument array, the resource is returned unformatted.
        if (jSONArray == null) {
            return resources.getString(resId)
        }
        val strArr2 = arrayOfNulls<String>(jSONArray.length())
        var i = 0
        val length = strArr2.size
        while (i < length) {
            strArr2[i] = jSONArray.optString(i)
            i++
        }
        // A format string that needs more arguments than the array supplies throws; that case is
        // logged and yields null.
        return try {
            resources.getString(resId, *strArr2)
        } catch (missingFormatArgumentException: MissingFormatArgumentException) {
            Log.w(
                "NotificationParams",
                "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(
                    strArr2
                ) + " Default value will be used.",
                missingFormatArgumentException
            )
            null
        }
    }

    // Returns null both when the value is absent and when it is not an integer; only the second
    // case logs a warning.
    fun getIntParam(key: String): Int? {
        val paramValue = getParamValue(key)
        if (!TextUtils.isEmpty(paramValue)) {
            try {
                return Integer.parseInt(paramValue)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(
                    key
                ) + "(" + paramValue + ") into an int")
            }
        }
        return null
    }
    // Malformed JSON is logged and treated as absent, so callers fall back as if the key were
    // missing.
    fun getJsonArrayParam(key: String): JSONArray? {
        val paramValue = getParamValue(key)
        if (!TextUtils.isEmpty(paramValue)) {
            try {
                return JSONArray(paramValue)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + paramValue + ", falling back to default"
                )
            }
        }
        return null
    }

    fun getMatchResult() = delegate as MatchResult

    // Keeps only keys starting with "google.c.a." and the "from" key. Iterating the original's
    // keys while removing from the copy avoids changing the set being iterated.
    fun copyWithoutGoogleKeys(): Bundle {
        val bundle = delegate as Bundle
        val bundle2 = Bundle(bundle)
        for (str in bundle.keySet()) {
            if (!str.startsWith("google.c.a.") && str != "from") {
                bundle2.remove(str)
            }
        }
        return bundle2
    }

    // Wraps the delegate IntentSender, passing null and zeros for the remaining arguments.
    fun buildIntentSenderRequest() = SenderRequest(
        delegate as IntentSender,
        null,
        0,
        0
    )

    // Expects the URL delegate of a tag-9 adapter. openConnection creates the connection object
    // without connecting.
    @Throws(IOException::class)
    fun openConnection2(): URLConnection = (delegate as URL).openConnection()

    override fun onConfigurationChanged(configuration: Configuration) {
        // Passes the configuration change to the AdView delegate through its static access method.
        AdView.`access$001`(delegate as AdView, configuration)
    }

    override fun onFailure(e: Throwable) {
        // Tag 0 is the adapter registered in onSuccess for the buffer's termination future; its
        // delegate is the adapter that holds the encoder. A CodecException is reported with code 1
        // and any other error with code 0.
        when (tag) {
            // failure of the termination future of a submitted buffer
            0 -> {
                val outer = delegate as DelegatingAdapter
                if (e is MediaCodec.CodecException) {
                    val encoder = outer.delegate as VideoEncoder
                    encoder.reportError(1, e.message, e)
                } else {
                    (outer.delegate as VideoEncoder).reportError(0, e.message, e)
                }
            }
            else -> (delegate as VideoEncoder).reportError(0, "Unable to acquire InputBuffer.", e)
        }
    }

    override fun onSuccess(value: Any?) {
        when (tag) {
            // Normal termination of a submitted buffer needs no further action.
            0 -> {
            }
            // an input buffer was acquired: submit it as end of stream
            else -> {
                // The acquired buffer is stamped with the current uptime in microseconds, marked
                // end of stream and submitted. Its termination is then watched on the encoder's
                // executor.
                val buffer = value as EncoderInputBuffer
                val encoder = delegate as VideoEncoder
                val presentationTime = Clocks.uptimeMicros()
                // Checked before each write, so a buffer already submitted or cancelled throws
                // instead of being changed.
                if (buffer.terminated.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                // Presentation time must not be negative.
                Checks.checkArgument(presentationTime >= 0L)
                buffer.presentationTimeUs = presentationTime
                if (buffer.terminated.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                buffer.endOfStream = true
                buffer.submit()
                FutureUtils.addCallback(
                    FutureUtils.nonCancellationPropagating(buffer.terminationFuture),
                    DelegatingAdapter(this, 0),
                    encoder.executor
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean {
            // A notification is marked by "1" under either the short key or its
            // "gcm.notification." long form.
            return "1" == bundle.getString("gcm.n.e") ||
                    "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun stripNotificationPrefix(str: String): String {
            val GCM_N_PREFIX = "gcm.n."
            return if (str.startsWith(GCM_N_PREFIX)) str.substring(GCM_N_PREFIX.length) else str
        }
    }
}
