/*
 * Draws a watermark image over the photo loaded in the view model and publishes the result. The
 * watermark is read from a graphics layer and scaled so that its longer side equals iScale times
 * the photo width. It is then drawn on a new copy of the photo at one of five positions taken from
 * the watermark state. Four of those positions are inset by a 12 dp margin, while Center is not.
 * If no bitmap has been loaded yet, the function returns without changing anything, so
 * loadBitmapCoroutine has to run first.
 */
package app.photoedit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import c1.K_2
import com.pridatra.gpscamera.domain.model.PositionType
import androidx.compose.ui.graphics.layer.GraphicsLayer
import watermark.WatermarkState
import watermark.positionState

suspend fun composeWatermarkCoroutine(viewModel: PhotoEditViewModel, bitmapAsyncResult: GraphicsLayer, iScale: Float, mPosition: WatermarkState) {
    if (viewModel.bitmap == null) {
        return
    }
    // The layer's image is converted and then copied as a mutable ARGB_8888 bitmap, so the scaling
    // below works on its own copy.
    val bt = K_2.n(bitmapAsyncResult.toImageBitmap()).copy(
        Bitmap.Config.ARGB_8888, true)
    val bitmapWidth = viewModel.bitmap!!.width
    // The target size comes from the photo, not from the layer. For example, iScale 0.3 on a 4000
    // px wide photo gives 1200.
    val width = (iScale * bitmapWidth).toInt()
    val btRatio = bt.width.toFloat() / bt.height
    var newWidth: Int
    var newHeight: Int
    // The longer side of the watermark is scaled to the target width
    if (bt.width > bt.height) {
        // For a 600x300 watermark the ratio is 2, so a target of 1200 gives 1200x600.
        newHeight = (width.toFloat() / btRatio).toInt()
        newWidth = width
    } else {
        // For a 300x600 watermark the ratio is 0.5, so a target of 1200 gives 600x1200 and the
        // height carries the target.
        newWidth = (width.toFloat() * btRatio).toInt()
        newHeight = width
    }
    val bMap = Bitmap.createScaledBitmap(bt, newWidth, newHeight, true)
    val bMapWidth = bMap.width
    val bMapHeight = bMap.height
    val position = mPosition.positionState.value as PositionType
    val context = viewModel.app
    // The composition goes onto a fresh bitmap, which leaves viewModel.bitmap untouched, so each
    // call starts again from the clean photo.
    val bitmap = Bitmap.createBitmap(viewModel.bitmap!!.getWidth(), viewModel.bitmap!!.getHeight(), viewModel.bitmap!!.getConfig()!!)
    val canvas = Canvas(bitmap)
    canvas.drawBitmap(viewModel.bitmap!!, 0f, 0f, null)
    // Unit 1 is COMPLEX_UNIT_DIP, so this converts 12 dp to pixels for the current display
    // density.
    val p = TypedValue.applyDimension(1, 12f, context.resources.displayMetrics)
    val currentWidth = viewModel.bitmap!!.width
    val vHeight = viewModel.bitmap!!.height
    when (position) {
        PositionType.TopStart -> {
            canvas.drawBitmap(bMap, p, p, null)
        }
        PositionType.TopEnd -> {
            canvas.drawBitmap(bMap, currentWidth-p-bMapWidth, p, null)
        }
        PositionType.Center -> {
            canvas.drawBitmap(bMap, (currentWidth-bMapWidth)/2f, (vHeight-bMapHeight)/2f, null)
        }
        PositionType.BottomStart -> {
            canvas.drawBitmap(bMap, p, vHeight-p-bMapHeight, null)
        }
        PositionType.BottomEnd -> {
            canvas.drawBitmap(bMap, currentWidth-p-bMapWidth, vHeight-p-bMapHeight, null)
        }
    }
    // Only the composed copy is published. viewModel.bitmap keeps the original.
    viewModel.bitmapState.value = bitmap

}
