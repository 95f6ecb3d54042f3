// Library copy (maps-compose GoogleMap; Compose UI's accessibility collection-item helpers), moved
// unchanged out of MapScreen.kt; out of the build (exclusion group (a)): the app uses the served
// libraries.
package app.library
import android.content.Context
import android.location.Location
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.ads.AdPlacements
import app.ads.NativeAdView
import app.library.state.LibraryState
import app.mapcontrols.CameraPositionState
import app.mapcontrols.DefaultIndoorStateChangeListener
import app.mapcontrols.DefaultMapContentPadding
import app.mapcontrols.IndoorStateChangeListener
import app.mapcontrols.MapClickListeners
import app.mapcontrols.MapColorScheme
import app.mapcontrols.MapProperties
import app.mapcontrols.MapUiSettings
import app.mapcontrols.MapViewState
import app.mapcontrols.launchMapComposition
import app.template.ui.LibraryAction
import app.template.ui.TemplateSelectAction
import app.ui.components.DrawableIcon
import app.ui.components.DrawableImage
import app.ui.modifiers.noRippleClickable
import app.ui.modifiers.roundedCorners
import app.ui.modifiers.tagged
import app.ui.semantics.checkItemInfo
import app.ui.theme.AppColors
import app.ui.theme.appTextStyle
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.decode.VideoFrameDecoder
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PointOfInterest
import com.pridatra.gpscamera.R
import com.pridatra.gpscamera.domain.model.file.SavedFile
import kotlin.math.abs
import kotlinx.coroutines.Job

/**
 * Holds no state of its own. The map composable and the accessibility helpers live in the
 * companion and are marked JvmStatic, so Java code can call them as static methods of this class.
 * Being abstract, the class cannot be instantiated directly.
 */
abstract class MapScreenLibraryCopies {

    /**
     * The companion declares no properties, and all map state lives in the remembered objects
     * created inside MapContent.
     */
    companion object {

        // ---------- Map Content ----------
        @Composable
        @JvmStatic
        fun MapContent(
            modifier: Modifier,
            mergeDescendants: Boolean = false,
            cameraPositionState: CameraPositionState,
            contentDescription: String? = null,
            googleMapOptionsFactory: () -> GoogleMapOptions = { GoogleMapOptions() },
            properties: MapProperties,
            locationSource: LocationSource? = null,
            uiSettings: MapUiSettings,
            indoorStateChangeListener: IndoorStateChangeListener = DefaultIndoorStateChangeListener,
            onMapClick: ((LatLng) -> Unit)?,
            onMapLongClick: ((LatLng) -> Unit)? = null,
            onMapLoaded: (() -> Unit)? = null,
            onMyLocationButtonClick: (() -> Boolean)? = null,
            onMyLocationClick: ((Location) -> Unit)? = null,
            onPOIClick: ((PointOfInterest) -> Unit)? = null,
            contentPadding: PaddingValues = DefaultMapContentPadding,
            mapColorScheme: MapColorScheme? = null,
            content: @Composable () -> Unit = {}
        ){
            // Previews only get an empty placeholder instead of a real map view
            if (LocalInspectionMode.current) {
                // The placeholder keeps the caller's modifier, so previews still reserve the space
                // the real map would take.
                Box(modifier = modifier)
                // Returning before any remember call means the preview path creates no listeners,
                // map state or coroutine scope.
                return
            }
            // Remembered once, then reassigned on every recomposition. The map callbacks always
            // call the latest lambdas without the listener object being replaced.
            val mapClickListeners = remember { MapClickListeners() }.also {
                it.indoorStateChangeListener = indoorStateChangeListener
                // onMapClick is the only listener parameter without a default, so callers must
                // pass it, even as null.
                it.onMapClick = onMapClick
                it.onMapLongClick = onMapLongClick
                it.onMapLoaded = onMapLoaded
                it.onMyLocationButtonClick = onMyLocationButtonClick
                it.onMyLocationClick = onMyLocationClick
                it.onPOIClick = onPOIClick
            }
            // The constructor arguments are only the first values. The block below overwrites
            // every field on each recomposition, so later parameter changes reach the existing map
            // state.
            val mapViewState = remember {
                MapViewState(
                    mergeDescendants,
                    contentDescription,
                    cameraPositionState,
                    contentPadding,
                    locationSource,
                    properties,
                    uiSettings,
                    mapColorScheme?.value
                )
            }.also {
                it.mergeDescendants = mergeDescendants
                it.contentDescription = contentDescription
                it.cameraPositionState = cameraPositionState
                it.contentPadding = contentPadding
                it.locationSource = locationSource
                it.mapProperties = properties
                it.mapUiSettings = uiSettings
                // With no color scheme, null is stored rather than a default value.
                it.mapColorScheme = mapColorScheme?.value
            }
            // This context links the separately launched map composition to this one, so the map
            // content sees this composition's CompositionLocal values.
            val parentComposition = rememberCompositionContext()
            // The map composition is launched only once. It reads content through this state so
            // later lambdas are still used.
            val currentContent = rememberUpdatedState(content)
            // The job also serves as a launched flag: update checks it for null, and the shown
            // code assigns it only once, in that branch.
            val compositionJob = remember { mutableStateOf<Job?>(null) }
            // This scope belongs to MapContent's place in the composition, so the launched map
            // composition job is cancelled when MapContent leaves the composition.
            val scope = rememberCoroutineScope()
            // Keyed on the options factory, but the MapView is only created when AndroidView first
            // builds its view.
            val factory = remember(googleMapOptionsFactory) {
                { context: Context -> MapView(context, googleMapOptionsFactory()) }
            }
            // The caller's modifier goes to the AndroidView, so the map takes whatever size the
            // caller gives it. AndroidView calls update after the view is created and again when
            // state read inside it changes. Here that state is compositionJob.
            AndroidView(
                factory = factory,
                modifier = modifier,
                onReset = {},
                onRelease = {},
                update = { mapView ->
                    if (compositionJob.value == null) {
                        // The listeners, view state and content state passed here are the same
                        // remembered objects the blocks above keep updating, and that is how later
                        // parameter changes reach the running map. Storing the job is a state
                        // write, so update runs once more, finds a non-null job and launches
                        // nothing.
                        compositionJob.value = scope.launchMapComposition(
                            mapView,
                            mapViewState,
                            parentComposition,
                            mapClickListeners,
                            currentContent
                        )
                    }
                }
            )
        }


        // ---------- Accessibility Helpers ----------
        // True when the nodes are spread more horizontally than vertically
        @JvmStatic
        fun isClustered(nodes: ArrayList<SemanticsNode>): Boolean {
            // Fewer than two nodes have no spread to compare, so they count as horizontal and get
            // the row-0 layout.
            if (nodes.size < 2) {
                return true
            }
            // Only consecutive pairs are measured, so the list order matters. Centers (0,0),
            // (50,2), (100,0) give deltas (50,2) and (50,2).
            val deltas = nodes.zipWithNext { previous, next ->
                Offset(
                    abs(previous.boundsInRoot.center.x - next.boundsInRoot.center.x),
                    abs(previous.boundsInRoot.center.y - next.boundsInRoot.center.y)
                )
            }
            // reduce() needs at least one delta, which the size check above guarantees. The totals
            // from the example are (100,4). 4 < 100, so the nodes read as a row.
            val total = deltas.reduce { sum, delta -> sum + delta }
            // A tie counts as vertical because the comparison is strict.
            return total.y < total.x
        }

        /**
         * Sets the accessibility collection position of a child inside a selectable group, so
         * services can report its row and column. Nodes outside such a group only get the check on
         * their own item info.
         */
        @JvmStatic
        fun setCollectionItemInfo(info: AccessibilityNodeInfoCompat, node: SemanticsNode) {
            // The node's own CollectionItemInfo is checked before any parent lookup, so this runs
            // even when the method returns early.
            checkItemInfo(node.config.getOrNull(SemanticsProperties.CollectionItemInfo))
            // A node without a parent, such as the root, cannot belong to a group, so nothing more
            // is set.
            val parent = node.parent ?: return
            // Positions are only derived for children of a selectable group, such as tabs or radio
            // buttons.
            if (parent.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {
                // A missing CollectionInfo does not stop the method; only a present one with a
                // negative count does.
                val collectionInfo = parent.config.getOrNull(SemanticsProperties.CollectionInfo)
                // A negative row or column count on the parent is treated as unknown size, and no
                // item position is set.
                if (collectionInfo != null && (collectionInfo.rowCount < 0 || collectionInfo.columnCount < 0)) {
                    // Returning here leaves info without collection item info, just as for
                    // children outside a group.
                    return
                }
                // Only nodes that declare Selected take part, whether they are currently selected
                // or not.
                if (!node.config.contains(SemanticsProperties.Selected)) {
                    // A child without Selected, such as a plain label inside a tab group, gets no
                    // position and does not shift the other children's indices.
                    return
                }
                // The list and the index are both filled in one pass over the parent's children.
                val selectableChildren = ArrayList<SemanticsNode>()
                var index = 0
                val children = parent.getChildren(true)
                // When the node itself is among these children, it joins the list but never raises
                // index, because its placeOrder is not less than its own.
                for (child in children) {
                    if (child.config.contains(SemanticsProperties.Selected)) {
                        // Children are added in child-list order, and isClustered measures
                        // consecutive pairs in that order. So the axis follows the child list,
                        // while the index follows placeOrder.
                        selectableChildren.add(child)
                        // The index counts the Selected siblings placed before this node by
                        // placeOrder, not by their order in the child list. For the third of four
                        // tabs this gives 2.
                        if (child.layoutNode.placeOrder < node.layoutNode.placeOrder) {
                            index++
                        }
                    }
                }
                // The list is empty only when no child declares Selected, and then info is left
                // untouched.
                if (selectableChildren.isNotEmpty()) {
                    // The selectable siblings decide the axis. Side-by-side items get row 0 and
                    // column index, stacked items get row index and column 0. Each item spans one
                    // row and one column.
                    val isHorizontal = isClustered(selectableChildren)
                    // Example: for three side-by-side tabs with the node second, index is 1,
                    // giving row 0 and column 1. If the same tabs were stacked, the node would get
                    // row 1 and column 0.
                    val rowIndex = if (isHorizontal) 0 else index
                    val columnIndex = if (isHorizontal) index else 0
                    // The Selected value defaults to false if it is absent. It has already been
                    // checked to be present above.
                    val selected = node.config.getOrElse(SemanticsProperties.Selected) { false }
                    info.setCollectionItemInfo(
                        AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(rowIndex, 1, columnIndex, 1, selected)
                    )
                }
            }
        }

    }
}
