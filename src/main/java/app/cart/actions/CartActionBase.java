/*
 * Declares an empty final class whose only role is to implement SafeRunner.
 */
package app.cart.actions;

import app.artist.SafeRunner;

public final class CartActionBase implements SafeRunner {
}
