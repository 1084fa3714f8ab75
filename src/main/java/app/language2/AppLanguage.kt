/*
 * Within app.language2, AppLanguage names the EvleraLanguage enum itself.
 */
package app.language2

typealias AppLanguage = EvleraLanguage
