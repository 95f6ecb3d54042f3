/*
 * Builds a scrollable Compose panel with a banner, two action cards, a native ad slot, a row of
 * four template type buttons and, when any media exists, a recent section with thumbnails of the
 * first photo and first video. Every tap on the banner, the cards or the type buttons is passed up
 * as a LibraryAction through onAction. Taps on the two thumbnails call onPhotosClick or
 * onVideosClick instead. The panel reads photos and videos from LibraryState and asks it to
 * refresh whenever the videos value changes. typeButton draws each of the four template buttons,
 * and resourceString looks up the plain labels.
 */
package app.library

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ads.AdPlacements
import app.ads.NativeAdView
import app.library.state.LibraryState
import app.template.ui.LibraryAction
import app.home.HomeAction as TemplateSelectAction
import app.ui.components.DrawableIcon
import app.ui.components.DrawableImage
import app.ui.modifiers.noRippleClickable
import app.ui.modifiers.roundedCorners
import app.ui.modifiers.tagged
import app.ui.theme.AppColors
import app.ui.theme.appTextStyle
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.decode.VideoFrameDecoder
import com.pridatra.gpscamera.R
import com.pridatra.gpscamera.domain.model.file.SavedFile

/**
 * Subclasses must supply release(), while the composables sit in the companion object, so callers
 * reach them through the class without creating an instance.
 */
abstract class MapScreen {

    /**
     * Left to each subclass; none of the composables below calls it, so they do not depend on it
     * having run.
     */
    abstract fun release()

    companion object {

        // ---------- Bottom Panel ----------
        @Composable
        @JvmStatic
        fun BottomPanel(
            modifier: Modifier,
            libraryState: LibraryState,
            onAction: (LibraryAction) -> Unit,
            onPhotosClick: () -> Unit,
            onVideosClick: () -> Unit
        ){
            // Captured once per composition and used for the filePath lookups and for building the
            // video image loader further down.
            val context = LocalContext.current
            // verticalScroll comes before padding, so the 16dp inset lies inside the scrolling
            // content and scrolls with it; spacedBy puts 20dp between sections, and a section left
            // out of composition takes no gap.
            Column(
                modifier = modifier.verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                // Rounded corners are applied before the click handler, and the whole banner area,
                // image and text alike, sends LibraryAction.Banner with no ripple.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .roundedCorners(12.dp)
                        .noRippleClickable { onAction(LibraryAction.Banner) }
                ) {
                    // Box stacks its children, so the text column drawn next overlays this cropped
                    // full-width image.
                    DrawableImage(Modifier.fillMaxWidth(), 2131231230, ContentScale.Crop)
                    // CenterStart centres the text vertically on the image, and the 10dp bottom
                    // padding nudges it slightly above true centre.
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 12.dp, bottom = 10.dp)
                            .fillMaxWidth()
                    ) {
                        Text(resourceString(R.string.app_name), color = Color.White, style = appTextStyle(800, 22))
                        Text(resourceString(R.string.processing), color = Color.White, style = appTextStyle(600, 14))
                    }
                }

                // Each card gets weight(1f), so the two split the row width equally after the 12dp
                // gap.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both cards share one layout, a title row on top with an image pinned bottom
                    // end, and differ only in colour, text, image and the action they send, here
                    // FirstCard.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .roundedCorners(12.dp)
                            .background(Color(0xFFFFB8B8))
                            .noRippleClickable { onAction(LibraryAction.FirstCard) }
                    ) {
                        // The title takes whatever width the 20dp icon leaves, and basicMarquee
                        // scrolls it sideways when it is longer than that space.
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(start = 11.dp, top = 6.dp, end = 11.dp),
                            horizontalArrangement = Arrangement.spacedBy(0.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                resourceString(2131951740),
                                modifier = Modifier.weight(1f).basicMarquee(),
                                style = appTextStyle(700, 18)
                            )
                            DrawableIcon(Modifier.size(20.dp), 2131231205, Color(0xFF6B6971))
                        }
                        // Both paddings are applied before fillMaxWidth(0.45f), so the fraction
                        // applies to the width left after them. For example, a 160dp card minus
                        // 20dp of horizontal padding leaves 140dp, giving a square about 63dp
                        // wide.
                        DrawableImage(
                            Modifier
                                .align(Alignment.BottomEnd)
                                .padding(top = 16.dp)
                                .padding(horizontal = 10.dp, vertical = 10.dp)
                                .fillMaxWidth(0.45f)
                                .aspectRatio(1f),
                            2131231228
                        )
                    }
                    // Mirror of the first card with its own colour, text and image, sending
                    // LibraryAction.SecondCard.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .roundedCorners(12.dp)
                            .background(Color(0xFFC4EBCD))
                            .noRippleClickable { onAction(LibraryAction.SecondCard) }
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(start = 11.dp, top = 6.dp, end = 11.dp),
                            horizontalArrangement = Arrangement.spacedBy(0.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                resourceString(2131952421),
                                modifier = Modifier.weight(1f).basicMarquee(),
                                style = appTextStyle(700, 18)
                            )
                            DrawableIcon(Modifier.size(20.dp), 2131231205, Color(0xFF6B6971))
                        }
                        DrawableImage(
                            Modifier
                                .align(Alignment.BottomEnd)
                                .padding(top = 16.dp)
                                .padding(horizontal = 10.dp, vertical = 10.dp)
                                .fillMaxWidth(0.45f)
                                .aspectRatio(1f),
                            2131231244
                        )
                    }
                }

                // Sits between the cards and the template section, with rounded 4dp corners, and
                // fills the full panel width.
                NativeAdView(
                    modifier = Modifier.fillMaxWidth().roundedCorners(4.dp),
                    nativeAd = AdPlacements.libraryNative,
                    layoutRes = 2131558615,
                    placeholderLayoutRes = 2131558660,
                    enabled = true
                )

                // The white rounded background is drawn before padding, so the 12dp inset falls
                // inside the white area.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(12.dp))
                        .padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(resourceString(2131952204), modifier = Modifier.fillMaxWidth(), style = appTextStyle(600, 16))
                    // Four buttons with weight(1f) each share the width left after three 20dp
                    // gaps. For example, a 300dp row gives (300 - 60) / 4 = 60dp per button.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(20.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The same HomeAction value serves as the button's tag and as the payload
                        // of LibraryAction.Template, so the tag and the sent action always match.
                        typeButton(Modifier.weight(1f), TemplateSelectAction.CUSTOM, 2131951823, 2131231164) {
                            onAction(LibraryAction.Template(TemplateSelectAction.CUSTOM))
                        }
                        typeButton(Modifier.weight(1f), TemplateSelectAction.TEMPLATE, 2131952262, 2131231222) {
                            onAction(LibraryAction.Template(TemplateSelectAction.TEMPLATE))
                        }
                        typeButton(Modifier.weight(1f), TemplateSelectAction.TIME, 2131952274, 2131231142) {
                            onAction(LibraryAction.Template(TemplateSelectAction.TIME))
                        }
                        typeButton(Modifier.weight(1f), TemplateSelectAction.LOCATION, 2131951956, 2131231195) {
                            onAction(LibraryAction.Template(TemplateSelectAction.LOCATION))
                        }
                    }
                }

                // True when either list has at least one item. For example, 0 photos and 3 videos
                // still shows the section, with the photo column showing only its placeholder and
                // a count of 0.
                val showRecent by remember(libraryState.videos, libraryState.videos) {
                    derivedStateOf { libraryState.photos.isNotEmpty() || libraryState.videos.isNotEmpty() }
                }
                // Runs refresh on first composition and again each time the videos key changes to
                // an unequal value. A coroutine still running from the previous key is cancelled
                // when that happens.
                LaunchedEffect(libraryState.videos, libraryState.videos) {
                    libraryState.refresh()
                }
                // When false, the whole section leaves composition, so the values remembered
                // inside it, including the video image loader, are discarded.
                if (showRecent) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White, RoundedCornerShape(12.dp))
                            .padding(12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(resourceString(2131952227), modifier = Modifier.fillMaxWidth(), style = appTextStyle(600, 16))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Read once into a local, so the emptiness check, the thumbnail
                                // key and the count below all use the same list instance.
                                val photos = libraryState.photos
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(Color(0xFFF6EFFF), RoundedCornerShape(12.dp))
                                        .aspectRatio(1.25f),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The placeholder icon is composed first. The thumbnail
                                    // composed after it covers it once loaded, and the empty
                                    // loading and error slots leave the icon visible until then or
                                    // on failure.
                                    DrawableIcon(Modifier, 2131231171)
                                    if (photos.isNotEmpty()) {
                                        // Takes the first element of the list, so which photo
                                        // appears depends on the order LibraryState keeps. The
                                        // remembered state is rebuilt when the photos instance
                                        // changes.
                                        val latestPhoto by remember(photos) {
                                            derivedStateOf<SavedFile?> { libraryState.photos.firstOrNull() }
                                        }
                                        val file = latestPhoto?.filePath(context)
                                        // matchParentSize makes the image fill the Box without
                                        // changing the Box's size, which comes from the 1.25
                                        // aspect ratio. For example, a 140dp wide column gives a
                                        // 112dp tall thumbnail, cropped to fill.
                                        SubcomposeAsyncImage(
                                            model = file,
                                            contentDescription = null,
                                            modifier = Modifier
                                                .matchParentSize()
                                                .tagged("imageList")
                                                .noRippleClickable { onPhotosClick() },
                                            loading = {},
                                            error = {},
                                            alignment = Alignment.Center,
                                            contentScale = ContentScale.Crop
                                        )
                                    }
                                }
                                // Unlike resourceString, stringResource here formats the count
                                // into the text, so the label follows photos.size, including 0.
                                Text(
                                    stringResource(2131951945, photos.size),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = Color.Gray,
                                    style = appTextStyle(600, 14)
                                )
                            }
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Same placeholder frame as the photo column, so both columns keep
                                // equal height whether or not media exists.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(Color(0xFFF6EFFF), RoundedCornerShape(12.dp))
                                        .aspectRatio(1.25f),
                                    contentAlignment = Alignment.Center
                                ) {
                                    DrawableIcon(Modifier, 2131231171)
                                    // Only a non-empty list adds the loader, the frame thumbnail
                                    // and the overlay icon, so an empty list keeps just the
                                    // placeholder.
                                    if (libraryState.videos.isNotEmpty()) {
                                        val videos = libraryState.videos
                                        // Same first-element rule as the photo column, rebuilt
                                        // when the videos instance changes.
                                        val latestVideo by remember(videos) {
                                            derivedStateOf<SavedFile?> { libraryState.videos.firstOrNull() }
                                        }
                                        // Loader that can decode video frames for the thumbnail
                                        val imageLoader = remember {
                                            // remember has no key, so the loader is built once
                                            // each time this branch enters composition and reused
                                            // across recompositions. If the list empties and
                                            // refills, a new loader is built.
                                            ImageLoader.Builder(context)
                                                .components { add(VideoFrameDecoder.Factory()) }
                                                .build()
                                        }
                                        val file = latestVideo?.filePath(context)
                                        // Fit keeps the whole frame visible inside the Box, so it
                                        // may show margins, unlike the cropped photo thumbnail.
                                        AsyncImage(
                                            model = file,
                                            contentDescription = null,
                                            imageLoader = imageLoader,
                                            modifier = Modifier.fillMaxSize().noRippleClickable { onVideosClick() },
                                            contentScale = ContentScale.Fit
                                        )
                                        // Composed after the frame, so it draws on top, centred by
                                        // the Box's contentAlignment. Only the frame itself
                                        // carries the click handler.
                                        DrawableIcon(Modifier.size(64.dp), 2131231208)
                                    }
                                }
                                // Formats the video count into the label, like the photo count,
                                // and shows 0 only when the section is visible because photos
                                // exist.
                                Text(
                                    stringResource(2131952422, libraryState.videos.size),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = Color.Gray,
                                    style = appTextStyle(600, 14)
                                )
                            }
                        }
                    }
                }
            }
        }

        // ---------- Type Button Helper ----------
        @Composable
        @JvmStatic
        fun typeButton(
            modifier: Modifier,
            type: TemplateSelectAction,
            label: Int,
            iconRes: Int,
            onClick: () -> Unit
        ){
            // Stacks the square icon above its label with 4dp between them, and both fill the
            // width the caller's weight gives.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Clipping, background, tag and click handler all come before the 16dp padding, so
                // the whole square is tappable while the icon is inset. For example, a 60dp square
                // leaves a 28dp icon area.
                DrawableIcon(
                    Modifier
                        .fillMaxWidth(1f)
                        .aspectRatio(1f)
                        .roundedCorners(12.dp)
                        .background(Color(0xFFF6EFFF), RectangleShape)
                        .tagged(type.name)
                        .noRippleClickable { onClick() }
                        .padding(16.dp),
                    iconRes,
                    AppColors.iconTint
                )
                // Centred under the icon, and it scrolls sideways when the label is wider than the
                // button.
                Text(
                    resourceString(label),
                    modifier = Modifier.fillMaxWidth(1f).basicMarquee(),
                    textAlign = TextAlign.Center,
                    style = appTextStyle(600, 12)
                )
            }
        }

        // Returns the unformatted string for id, using resources from the LocalContext at this
        // point in the tree. Callers needing format arguments use stringResource instead, as the
        // count labels do.
        @Composable
        @JvmStatic
        fun resourceString(@StringRes id: Int): String {
            // Read so the text is refreshed on configuration changes
            LocalConfiguration.current
            // Android's getString throws Resources.NotFoundException when id names no string
            // resource, so every label id passed here must exist.
            return LocalContext.current.resources.getString(id)
        }
    }
}
