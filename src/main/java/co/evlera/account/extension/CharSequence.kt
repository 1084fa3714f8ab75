package co.evlera.account.extension

import android.util.Patterns

/** An email address in the usual form, name@domain. */
fun CharSequence?.isEmail(): Boolean = !isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** Password rules: a Latin letter, a digit, a character that is neither, and the length. */
fun CharSequence.containsAlpha(): Boolean = any { it in 'a'..'z' || it in 'A'..'Z' }

fun CharSequence.containsNumber(): Boolean = any { it in '0'..'9' }

fun CharSequence.containsSpecial(): Boolean = any { !it.isLetterOrDigit() && !it.isWhitespace() }

fun CharSequence.lengthInRange(range: IntRange): Boolean = length in range
