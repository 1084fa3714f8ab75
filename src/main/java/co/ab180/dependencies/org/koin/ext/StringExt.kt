/*
 * Returns a copy of the string with every double-quote character removed.
 */
package co.ab180.dependencies.org.koin.ext

fun String.quoted(): String = replace("\"", "")
