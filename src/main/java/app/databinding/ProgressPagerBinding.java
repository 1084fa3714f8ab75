/*
 * Abstract holder for a paged flow: a ViewPager2, a ProgressBar, a toolbar and a SolidButton, each
 * kept in a public final field. The constructor stores them as given after handing the root view
 * and obj to ViewDataBinding, and a concrete subclass must supply the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class ProgressPagerBinding extends ViewDataBinding {

    public final SolidButton button;

    public final ProgressBar progressBar;

    public final BeNXToolbarView toolbarView;

    public final ViewPager2 viewPager;

    public ProgressPagerBinding(Object obj, View view, SolidButton solidButton, ProgressBar progressBar, BeNXToolbarView beNXToolbarView, ViewPager2 viewPager2) {
        super(0, view, obj);
        this.button = solidButton;
        this.progressBar = progressBar;
        this.toolbarView = beNXToolbarView;
        this.viewPager = viewPager2;
    }
}
