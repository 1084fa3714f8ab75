/*
 * Makes app.shop2.ShopBinding available as ShopEndedListener in the shop package.
 */
package shop

typealias ShopEndedListener = app.shop2.ShopBinding
