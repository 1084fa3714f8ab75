/*
 * Abstract binding for the main fragment layout. It keeps the root ConstraintLayout, the
 * FragmentContainerView that hosts fragments and the MenuBarView as public final fields set once
 * by the constructor. The root view and obj are passed to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import co.valmetro.weply.screen.main.view.MenuBarView;

public abstract class MainFragmentBaseBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;
    public final MenuBarView menuBarView;
    public final ConstraintLayout rootLayout;

    public MainFragmentBaseBinding(Object obj, View view, FragmentContainerView fragmentContainer, MenuBarView menuBarView, ConstraintLayout rootLayout) {
        super(0, view, obj);
        this.fragmentContainer = fragmentContainer;
        this.menuBarView = menuBarView;
        this.rootLayout = rootLayout;
    }
}
