/*
 * Lets billing code name PurchaseViewModel as BillingViewModel; both are the same type.
 */
package billing

typealias BillingViewModel = app.purchase.PurchaseViewModel
