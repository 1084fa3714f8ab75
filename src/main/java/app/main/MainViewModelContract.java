/*
 * Marker interface that adds no members to DomainInterface.
 */
package app.main;

import app.artist.DomainInterface;

public interface MainViewModelContract extends DomainInterface {
}
