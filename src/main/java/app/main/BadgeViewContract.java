/*
 * Marker interface that adds no members to ActivityPresenter.
 */
package app.main;

import app.base.ActivityPresenter;

public interface BadgeViewContract extends ActivityPresenter {
}
