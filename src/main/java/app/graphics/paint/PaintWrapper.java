/*
 * Plays one of two roles, depending on which constructor runs. The size-and-callback constructor
 * builds a bounded, lock-guarded deque: push adds at the front and evicts from the back, and
 * closes the evicted image when a discard callback is set. The Paint constructor wraps an Android
 * Paint and converts integer codes for join, cap, style, blend mode and filter quality, float
 * alpha and long colors to and from Paint settings. In that role capacity holds the last blend
 * mode applied, starting at 3. incrementHistogram is a standalone static bucket counter.
 */
package app.graphics.paint;

import app.ads.ImageResult;
import app.camera.DiscardCallback;
import app.color.Color;
import app.color.ColorFilterHolder;
import app.color.PaintApi29Helper;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;

import java.util.ArrayDeque;

public class PaintWrapper {
    /**
     * In queue mode, the discard callback that turns on closing of evicted entries; in Paint mode,
     * the last ColorFilterHolder set.
     */
    public Object colorFilter;
    /**
     * In queue mode, the most entries kept before eviction; in Paint mode, the blend mode code
     * last applied.
     */
    public int capacity;
    public static Handler renderHandler;
    public static HandlerThread renderThread;
    /**
     * Either the ArrayDeque of queued entries or the wrapped Paint; each method casts it to the
     * type its role expects.
     */
    public Object target;
    /**
     * In queue mode, the lock object that guards every deque access; in Paint mode, the last
     * Shader set.
     */
    public Object shader;

    public PaintWrapper() {
    }

    public PaintWrapper(Paint paint) {
        this.target = paint;
        this.capacity = 3;
    }


    public PaintWrapper(int maxSize, DiscardCallback colorFilter) {
        this.shader = new Object();
        this.capacity = maxSize;
        this.target = new ArrayDeque<>(maxSize);
        this.colorFilter = colorFilter;
    }

    // Adds to the front; when full, the oldest entry is removed and closed
    public void push(Object element) throws Exception {
        Object popped = null;
        // The size check and the insert share one lock, so two concurrent pushes cannot both find
        // room and overfill the deque. Closing happens only after the lock is released.
        synchronized (shader) {
            // Example: with capacity 3 and three entries queued, the oldest is removed, the new
            // one goes first, and two older entries stay behind it.
            if (((ArrayDeque) target).size() >= capacity) {
                popped = popLast();
            }
            ((ArrayDeque) target).addFirst(element);
        }

        // An evicted entry is closed as an ImageResult only when a callback is set; without one,
        // the evicted entry is simply dropped.
        if ((DiscardCallback) colorFilter != null && popped != null) {
            ((ImageResult) popped).close();
        }
    }

    public Object popLast() {
        synchronized (shader) {
            // ArrayDeque.removeLast throws NoSuchElementException on an empty deque; push calls
            // this only when the size has reached capacity.
            return ((ArrayDeque) target).removeLast();
        }
    }

    public boolean isEmpty2() {
        synchronized (shader) {
            return ((ArrayDeque) target).isEmpty();
        }
    }

    public static void incrementHistogram(SparseIntArray histogram, long elapsed) {
        if (histogram != null) {
            // Adding half a million before the integer division rounds to the nearest million:
            // 1,499,999 goes to bucket 1, and 1,500,000 goes to bucket 2.
            int index = (int) ((elapsed + 500000) / 1000000); // rounded to the nearest million
            // Negative durations are ignored. SparseIntArray.get returns 0 for a missing bucket,
            // so the first hit stores 1.
            if (elapsed >= 0) {
                int current = histogram.get(index);
                histogram.put(index, current + 1);
            }
        }
    }

    public int getStrokeJoinValue() {
        int result = 0;
        // Join codes are MITER 0, ROUND 1 and BEVEL 2. A null join, and any other value through
        // the shared default branch, gives 0.
        Paint.Join join = ((Paint) this.target).getStrokeJoin();
        if (join != null) {
            switch (join) {
                case MITER:
                default:
                    result = 0;
                    break;
                case ROUND:
                    result = 1;
                    break;
                case BEVEL:
                    result = 2;
            }
        }

        return result;
    }

    public int getStrokeCapValue() {
        int result = 0;
        // Cap codes are BUTT 0, ROUND 1 and SQUARE 2. A null cap gives 0, the same as BUTT.
        Paint.Cap cap = ((Paint) this.target).getStrokeCap();
        if (cap != null) {
            switch (cap) {
                case BUTT:
                default:
                    result = 0;
                    break;
                case ROUND:
                    result = 1;
                    break;
                case SQUARE:
                    result = 2;
            }
        }

        return result;
    }

    public void setAlpha2(float alpha) {
        // Maps the range 0 to 1 onto 0 to 255 with Math.rint, which rounds halves to even. For
        // example, 0.5 gives 127.5, which becomes 128.
        int alphaValue = (int) (float) Math.rint(alpha * 255.0F);
        ((Paint) this.target).setAlpha(alphaValue);
    }

    public void setColorFilter2(ColorFilterHolder colorFilter) {
        this.colorFilter = colorFilter;
        // A null holder clears any color filter on the Paint.
        ColorFilter filter = colorFilter != null ? colorFilter.filter : null;
        ((Paint) this.target).setColorFilter(filter);
    }

    public void setBlendMode(int blendMode) {
        // Returns early when the code matches the one last applied. After the Paint constructor,
        // that starting value is 3.
        if (Color.blendModeEquals(this.capacity, blendMode)) {
            return;
        }

        this.capacity = blendMode;
        int sdkInt = Build.VERSION.SDK_INT;
        Paint paint = (Paint) this.target;
        // API 29 and newer set the platform blend mode through the helper. Older releases map the
        // code to a PorterDuff mode and install it as a transfer mode.
        if (sdkInt >= 29) {
            PaintApi29Helper.INSTANCE.setBlendMode(paint, blendMode);
        } else {
            PorterDuff.Mode mode = Color.toPorterDuffMode(blendMode);
            paint.setXfermode(new PorterDuffXfermode(mode));
        }
    }

    public void setStrokeCap2(int cap) {
        // Codes matching 2 and 1 select SQUARE and ROUND, and every other code ends at BUTT; this
        // is the reverse of getStrokeCapValue.
        Paint.Cap strokeCap = Color.strokeCapEquals(cap, 2) ? Paint.Cap.SQUARE : (Color.strokeCapEquals(cap, 1) ? Paint.Cap.ROUND : (Color.strokeCapEquals(cap, 0) ? Paint.Cap.BUTT : Paint.Cap.BUTT));
        ((Paint) this.target).setStrokeCap(strokeCap);
    }

    public void setShader2(Shader shader) {
        this.shader = shader;
        ((Paint) this.target).setShader(shader);
    }

    public void setStrokeJoin2(int join) {
        // Codes matching 0, 2 and 1 select MITER, BEVEL and ROUND, and anything else falls back to
        // MITER; this is the reverse of getStrokeJoinValue.
        Paint.Join strokeJoin = Color.strokeJoinEquals(join, 0) ? Paint.Join.MITER : (Color.strokeJoinEquals(join, 2) ? Paint.Join.BEVEL : (Color.strokeJoinEquals(join, 1) ? Paint.Join.ROUND : Paint.Join.MITER));
        ((Paint) this.target).setStrokeJoin(strokeJoin);
    }

    public void setStrokeWidth2(float width) {
        ((Paint) this.target).setStrokeWidth(width);
    }

    public void setColor2(long color) {
        // Color.toArgb turns the long color into a packed ARGB int before it reaches the Paint.
        int argb = Color.toArgb(color);
        ((Paint) this.target).setColor(argb);
    }

    public void setStyle2(int style) {
        // Only 1 selects STROKE; every other value selects FILL.
        android.graphics.Paint.Style paintStyle = style == 1 ? android.graphics.Paint.Style.STROKE : android.graphics.Paint.Style.FILL;
        ((Paint) this.target).setStyle(paintStyle);
    }

    public void setFilterBitmap2(int quality) {
        // XOR with true negates the match, so bitmap filtering is on for every quality code except
        // the one matching 0.
        boolean filterBitmap = Color.filterQualityEquals(quality, 0) ^ true;
        ((Paint) this.target).setFilterBitmap(filterBitmap);
    }
}
