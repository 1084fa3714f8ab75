/*
 * Delegates to StringUtils.indexInRange and returns its int result for a string and two int
 * arguments.
 */
package co.evlera.account.analytics.model;

import text.StringUtils;

public final class ModelIndexing {

  public static int indexOfRange(final String value, final int first, final int second) {
    return StringUtils.indexInRange(value, first, second);
  }
}
