/*
 * Names app.language2.EvleraLanguage in this package; both names mean one type.
 */
package co.valmetro.weply.base.language

typealias EvleraLanguage = app.language2.EvleraLanguage
