/*
 * Holds an order item row's views, then exposes several of them a second time under other names.
 * The constructor stores twelve views in parameter order and points seven alias fields at those
 * same objects. The root view and obj go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class OrderItemBinding4 extends ViewDataBinding {
    public final BeNXTextView actionTextView;
    public final ConstraintLayout infoLayout;
    public final ConstraintLayout itemLayout;
    public final AppCompatImageView iconImageView;
    public final BeNXTextView priceTextView;
    public final BeNXTextView quantityTextView;
    public final View separatorView;
    public final BeNXTextView statusTextView;
    public final View dividerView;
    public final BeNXTextView orderNumberTextView;
    public final BeNXTextView titleTextView;
    public final BeNXTextView dateTextView;
    /** The same views under their layout ids, as the views that use this binding read them. */
    public final BeNXTextView rewardTextView;
    /**
     * Refers to the infoLayout object. Both names change the same layout.
     */
    public final ConstraintLayout completeSurveyLayout;
    /**
     * Refers to the itemLayout object.
     */
    public final ConstraintLayout surveyLayout;
    /**
     * Refers to the dateTextView object.
     */
    public final BeNXTextView descriptionTextView;
    /**
     * Refers to the titleTextView object.
     */
    public final BeNXTextView cashTextView;
    /**
     * Refers to the separatorView object.
     */
    public final View leftLineView;
    /**
     * Refers to the dividerView object.
     */
    public final View dotView;

    /**
     * Arguments come in a different order from the field declarations. The title comes first, the
     * icon sixth and the action text last, while the two bare Views are the divider and then the
     * separator.
     */
    public OrderItemBinding4(Object obj, View view, BeNXTextView beNXTextView, ConstraintLayout constraintLayout, BeNXTextView beNXTextView2, BeNXTextView beNXTextView3, View view2, AppCompatImageView appCompatImageView, View view3, BeNXTextView beNXTextView4, BeNXTextView beNXTextView5, ConstraintLayout constraintLayout2, BeNXTextView beNXTextView6, BeNXTextView beNXTextView7) {
        super(0, view, obj);
        this.titleTextView = beNXTextView;
        this.infoLayout = constraintLayout;
        this.orderNumberTextView = beNXTextView2;
        this.dateTextView = beNXTextView3;
        this.dividerView = view2;
        this.iconImageView = appCompatImageView;
        this.separatorView = view3;
        this.quantityTextView = beNXTextView4;
        this.priceTextView = beNXTextView5;
        this.itemLayout = constraintLayout2;
        this.statusTextView = beNXTextView6;
        this.actionTextView = beNXTextView7;
        // Each alias copies a field already assigned above, so these lines must stay after those
        // assignments. Setting text through rewardTextView, for example, changes the view
        // priceTextView shows, because they are one object.
        this.rewardTextView = this.priceTextView;
        this.completeSurveyLayout = this.infoLayout;
        this.surveyLayout = this.itemLayout;
        this.descriptionTextView = this.dateTextView;
        this.cashTextView = this.titleTextView;
        this.leftLineView = this.separatorView;
        this.dotView = this.dividerView;
    }
}
