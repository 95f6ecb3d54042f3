/*
 * Pairs an image vector with integer config flags; equality and hashing use both.
 */
package app.vector.model

import i1.f_2

data class ImageVectorEntry(val imageVector: f_2, val configFlags: Int)
