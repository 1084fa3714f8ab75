/*
 * ShopLanguage is one more name for the EvleraLanguage enum.
 */
package app.language2

typealias ShopLanguage = EvleraLanguage
