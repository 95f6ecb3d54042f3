/*
 * Lets purchase code refer to the shared product identifiers under a local name.
 */
package app.iap

typealias PurchaseIds = app.products.ProductId
