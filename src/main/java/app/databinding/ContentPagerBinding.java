/*
 * Keeps references to the views of a layout with a card ViewPager2, a tab row and several text
 * views, stored once by the constructor into public final fields for callers to read.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class ContentPagerBinding extends ViewDataBinding {

    /**
     * Assigned in the static block rather than in its declaration, so it is not a compile-time
     * constant and other classes read its value at run time instead of copying it in.
     */
    public static final int DEFAULT_VALUE;

    public final ConstraintLayout benefitLayout;

    public final BeNXTextView texDeductionTextView;

    public final BeNXTextView noticeTextView;

    public final AppCompatTextView installmentTextView;

    public final LinearLayout tabLayout;

    public final BeNXTextView subtitleTextView;

    public final BeNXTextView titleTextView;

    public final ViewPager2 cardViewPager;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order is not the field order: the four BeNXTextViews go, in turn, to
     * titleTextView, subtitleTextView, noticeTextView and texDeductionTextView, so a caller
     * swapping two of them gets no compile error.
     */
    public ContentPagerBinding(Object obj, View view, BeNXTextView beNXTextView, ConstraintLayout constraintLayout, BeNXTextView beNXTextView2, ViewPager2 viewPager2, AppCompatTextView appCompatTextView, LinearLayout linearLayout, BeNXTextView beNXTextView3, BeNXTextView beNXTextView4) {
        super(0, view, obj);
        this.titleTextView = beNXTextView;
        this.benefitLayout = constraintLayout;
        this.subtitleTextView = beNXTextView2;
        this.cardViewPager = viewPager2;
        this.installmentTextView = appCompatTextView;
        this.tabLayout = linearLayout;
        this.noticeTextView = beNXTextView3;
        this.texDeductionTextView = beNXTextView4;
    }
}
