/*
 * Names app.language2.EvleraLanguage as AppLanguage inside package locale.
 */
package locale

typealias AppLanguage = app.language2.EvleraLanguage
