/*
 * Forwards a builder, a separator and a char to StringFormatter.build and returns that call's
 * String unchanged.
 */
package co.evlera.account;

import format.StringFormatter;

public final class AccountStrings {

  public static String joinWithSeparator(final StringBuilder builder, final String separator, final char c) {
    return StringFormatter.build(builder, separator, c);
  }
}
