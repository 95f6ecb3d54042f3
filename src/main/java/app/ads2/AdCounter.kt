/*
 * One mutable counter for the whole process, exposed as a plain Java field.
 */
package app.ads2

/**
 * The screen counter of the interstitial frequency cap: screens passed since the last
 * interstitial. AdManager.skipCount is this value; the Java callbacks reset it here.
 */
object AdCounter {
    @JvmField
    var skipCount = 0
}
