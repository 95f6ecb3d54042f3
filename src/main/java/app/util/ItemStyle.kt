/*
 * Gives app.products.ProductId a second name, ItemStyle, in package app.util.
 */
package app.util

typealias ItemStyle = app.products.ProductId
