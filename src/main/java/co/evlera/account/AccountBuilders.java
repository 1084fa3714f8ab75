/*
 * Exposes one static method that passes a seed string to StringUtils.builderOf and returns the
 * StringBuilder it gives back.
 */
package co.evlera.account;

import text.StringUtils;

public final class AccountBuilders {

  public static StringBuilder newBuilder(final String seed) {
    return StringUtils.builderOf(seed);
  }
}
