package app.products

/** The in-app products the paywall offers; productId is the store product id. */
enum class ProductId(val productId: String) {
    Yearly("yearly"),
    Lifetime("lifetime");

    fun getId(): String = productId

    fun productId(): String = productId

    fun iapName(): String = productId
}
