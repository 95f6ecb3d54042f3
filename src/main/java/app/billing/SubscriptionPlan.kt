/*
 * Each plan carries its store product id; only one plan exists.
 */
package app.billing

/** The subscription products sold on the paywall, by their store product id. */
enum class SubscriptionPlan(private val id: String) {
    Yearly("gpscamera_yearly");

    fun productId(): String = id
}
