/*
 * getId, productId() and iapName all return the same store id string.
 */
package app.products

/** The in-app products the paywall offers; productId is the store product id. */
enum class ProductId(val productId: String) {
    Yearly("gpscamera_yearly"),
    Lifetime("gpscamera_lifetime");

    fun getId(): String = productId

    fun productId(): String = productId

    fun iapName(): String = productId
}
