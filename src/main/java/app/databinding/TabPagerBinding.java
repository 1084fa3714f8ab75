/*
 * Abstract holder for a tabbed pager screen: a BeNXTabLayout, a ViewPager2, a toolbar and a
 * SolidButton in public final fields. The constructor stores the views exactly as passed after
 * giving the root view and obj to ViewDataBinding, and a subclass must supply them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.valmetro.evlera.widget.BeNXTabLayout;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final SolidButton button;

    public final BeNXTabLayout tabLayout;

    public final BeNXToolbarView toolbarView;

    public final ViewPager2 viewPager;

    public TabPagerBinding(Object obj, View view, SolidButton solidButton, BeNXTabLayout beNXTabLayout, BeNXToolbarView beNXToolbarView, ViewPager2 viewPager2) {
        super(0, view, obj);
        this.button = solidButton;
        this.tabLayout = beNXTabLayout;
        this.toolbarView = beNXToolbarView;
        this.viewPager = viewPager2;
    }
}
