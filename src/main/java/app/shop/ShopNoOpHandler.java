/*
 * Declares no members of its own; it only implements SafeRunner.
 */
package app.shop;

import app.artist.SafeRunner;

public final class ShopNoOpHandler implements SafeRunner {
}
