/*
 * Collects consent entries into an insertion-ordered map that build returns directly.
 */
package app.analytics

/** Builds the analytics consent map: each set call grants its type, or denies it when denied is true. */
class ConsentBuilder(val kind: Int, val denied: Boolean) {
    private val map = LinkedHashMap<ConsentType, ConsentValue>()
    /**
     * Read on each set call, but denied is fixed at construction, so every entry gets the same
     * value.
     */
    private val value get() = if (denied) ConsentValue.DENIED else ConsentValue.GRANTED

    fun setAdStorage() { map[ConsentType.AD_STORAGE] = value }
    fun setAnalyticsStorage() { map[ConsentType.ANALYTICS_STORAGE] = value }
    fun setAdUserData() { map[ConsentType.AD_USER_DATA] = value }
    fun setAdPersonalization() { map[ConsentType.AD_PERSONALIZATION] = value }

    /**
     * The live map is returned, not a copy, so later set calls show up in it.
     */
    fun build(): Map<ConsentType, ConsentValue> = map
}
