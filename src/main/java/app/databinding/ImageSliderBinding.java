/*
 * Holds typed references to an image slider's pager, page indicator and toolbar. The constructor
 * stores each once, and the root view and obj go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import co.valmetro.weply.screen.shop.detail.images.view.ImageViewPager;
import co.valmetro.evlera.widget.BeNXToolbarView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import androidx.databinding.ViewDataBinding;

public abstract class ImageSliderBinding extends ViewDataBinding {
    public final ScrollingPagerIndicator indicator;
    public final BeNXToolbarView toolbarView;
    public final ImageViewPager viewPager;

    /**
     * Takes the indicator first and the pager last, the reverse of their slots 3 and 1 in the
     * subclass.
     */
    public ImageSliderBinding(Object obj, View view, ScrollingPagerIndicator scrollingPagerIndicator, BeNXToolbarView beNXToolbarView, ImageViewPager imageViewPager) {
        super(0, view, obj);
        this.indicator = scrollingPagerIndicator;
        this.toolbarView = beNXToolbarView;
        this.viewPager = imageViewPager;
    }
}
