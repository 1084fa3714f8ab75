/*
 * A marker interface that adds no members to DomainInterface.
 */
package shipping.register;

import app.artist.DomainInterface;

public interface RegisterShippingView2 extends DomainInterface {
}
