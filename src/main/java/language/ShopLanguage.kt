/*
 * Names app.language2.EvleraLanguage as ShopLanguage inside package language.
 */
package language

typealias ShopLanguage = app.language2.EvleraLanguage
