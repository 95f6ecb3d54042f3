/*
 * Pairs a resources theme with an integer id; equality and hashing use both.
 */
package app.vector.model

import android.content.res.Resources

data class Key(val theme: Resources.Theme, val id: Int)
