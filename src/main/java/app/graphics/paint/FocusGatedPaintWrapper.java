/*
 * Image queue that accepts an image only when its capture metadata shows the camera has settled,
 * and closes the image otherwise. pushIfConverged reads the metadata through
 * LoadTextCallback.readMetadata. An accepted image goes to PaintWrapper's bounded push, which may
 * evict and close the oldest entry. Any throwable, checked ones included, escapes through
 * sneakyThrow.
 */
package app.graphics.paint;

import app.ads.ImageResult;
import app.camera.DiscardCallback;
import app.loader.LoadTextCallback;
import app.worker.CaptureMetadata;
import app.worker.ExposureState;
import app.worker.FocusState;
import app.worker.WhiteBalanceState;

public final class FocusGatedPaintWrapper extends PaintWrapper {
    @Override
    public final void push(Object obj) {
        throw null;
    }

    // Keeps the image only once focus, exposure and white balance have settled
    public final void pushIfConverged(ImageResult image) {
        try {
            ExposureState exposureState;
            WhiteBalanceState whiteBalanceState;
            CaptureMetadata metadata = LoadTextCallback.readMetadata(image.getImageInfo());
            FocusState focusState = metadata.getFocusState();
            // Locked and passive focus both count. Exposure and then white balance must each be
            // CONVERGED, and each state is read only if the one before it passed.
            if (focusState == FocusState.LOCKED_FOCUSED || focusState == FocusState.PASSIVE_FOCUSED) {
                exposureState = metadata.getExposureState();
                if (exposureState == ExposureState.CONVERGED) {
                    whiteBalanceState = metadata.getWhiteBalanceState();
                    if (whiteBalanceState == WhiteBalanceState.CONVERGED) {
                        super.push(image);
                        return;
                    }
                }
            }

            // A rejected image needs a discard callback: getClass throws NullPointerException when
            // none is set, and that happens before the image is closed.
            DiscardCallback callback = (DiscardCallback) this.colorFilter;
            callback.getClass();

            // A rejected image is closed here because it is never queued, so push's eviction will
            // never close it.
            image.close();
        } catch (Throwable thrown) {
            // Failures from super.push, which is declared to throw Exception, and from the
            // metadata reads pass through as they are instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public FocusGatedPaintWrapper(int i, DiscardCallback callback) {
        super(i, callback);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
