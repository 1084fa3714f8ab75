/*
 * Wraps one MainScreen so it can be passed as a MenuBarListener.
 */
package app.main;

import app.main.nav.MenuBarListener;

public final class ViewModelHolder implements MenuBarListener {
    public final MainScreen viewModel;


    public ViewModelHolder(MainScreen viewModel) {
        this.viewModel = viewModel;
    }
}
