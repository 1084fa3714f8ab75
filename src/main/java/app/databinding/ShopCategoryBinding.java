/*
 * Keeps eight views of a category screen as public final fields: a toolbar layout with its image
 * and title, a tab layout with an underline view, a ViewPager2 of pages, an empty-product label
 * and an end dim image. Each is set once from arguments a subclass passes and is never reassigned.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import co.valmetro.evlera.widget.BeNXTabLayout;
import co.valmetro.evlera.widget.BeNXTextView;

/** Base of ShopCategoryBindingImpl: holds the views that the layout gives by id. */
public abstract class ShopCategoryBinding extends ViewDataBinding {
    public final AppCompatImageView beckImageView;
    public final BeNXTabLayout categoryTabLayout;
    /**
     * This is a plain View, so only View methods reach it without a cast.
     */
    public final View categoryTabUnderLineView;
    /**
     * Nothing here connects the tab layout to this pager; code that uses the binding has to link
     * them.
     */
    public final ViewPager2 categoryViewPager;
    public final BeNXTextView emptyProductTextView;
    public final AppCompatImageView endDimImageView;
    public final ConstraintLayout toolbarLayout;
    public final BeNXTextView toolbarTextView;

    public ShopCategoryBinding(Object bindingComponent, View root, AppCompatImageView beckImageView, BeNXTabLayout categoryTabLayout, View categoryTabUnderLineView, ViewPager2 categoryViewPager, BeNXTextView emptyProductTextView, AppCompatImageView endDimImageView, ConstraintLayout toolbarLayout, BeNXTextView toolbarTextView) {
        super(0, root, bindingComponent);
        this.beckImageView = beckImageView;
        this.categoryTabLayout = categoryTabLayout;
        this.categoryTabUnderLineView = categoryTabUnderLineView;
        this.categoryViewPager = categoryViewPager;
        this.emptyProductTextView = emptyProductTextView;
        this.endDimImageView = endDimImageView;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTextView = toolbarTextView;
    }
}
