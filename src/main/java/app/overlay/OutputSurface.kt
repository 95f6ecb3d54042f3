/*
 * Pairs an EGL surface with its width and height as a value: equals and hashCode both cover all
 * three fields, so two wrappers for the same surface and size compare equal.
 */
package app.overlay

import android.opengl.EGLSurface

class OutputSurface(val eglSurface: EGLSurface, val width: Int, val height: Int) {
    override fun toString(): String = "OutputSurface(eglSurface=${eglSurface}, width=$width, height=$height)"

    override fun hashCode(): Int = (eglSurface.hashCode() * 31 + width.hashCode()) * 31 + height.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutputSurface) return false
        if (eglSurface != other.eglSurface) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }
}
