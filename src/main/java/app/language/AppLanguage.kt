/*
 * AppLanguage here is app.language2.EvleraLanguage, the same enum under another package.
 */
package app.language

typealias AppLanguage = app.language2.EvleraLanguage
