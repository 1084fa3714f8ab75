package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.SmallSolidButton;

public abstract class DetailInformationBinding extends e_2 {
    /**
     * Assigned in a static block rather than at its declaration, so it is not a compile-time
     * constant. Other classes read it at run time instead of copying the value in.
     */
    public static final int DEFAULT_VALUE;
    public final SmallSolidButton smallButton;
    public final BeNXTextView titleTextView;
    public final ConstraintLayout detailContainer;
    public final BeNXTextView valueTextView;
    public final ConstraintLayout priceContainer;
    public final BeNXTextView priceTextView;
    public final BeNXTextView discountTextView;
    public final ConstraintLayout footerContainer;
    public final BeNXTextView footerTextView;
    public final View dividerView;
    public final ConstraintLayout contentContainer;
    public final BeNXTextView contentTextView;
    public final LinearLayout optionLayout;
    public final BeNXTextView optionTextView;
    public final BeNXTextView noteTextView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Fifteen views are passed by position. Eight are BeNXTextView and four are ConstraintLayout,
     * so same-type arguments swapped by mistake would still compile and wire the wrong view.
     */
    public DetailInformationBinding(Object obj, View view, SmallSolidButton smallSolidButton, BeNXTextView beNXTextView, ConstraintLayout constraintLayout,
                                       BeNXTextView beNXTextView2, ConstraintLayout constraintLayout2, BeNXTextView beNXTextView3, BeNXTextView beNXTextView4, ConstraintLayout constraintLayout3,
                                       BeNXTextView beNXTextView5, View view2, ConstraintLayout constraintLayout4, BeNXTextView beNXTextView6, LinearLayout linearLayout, BeNXTextView beNXTextView7, BeNXTextView beNXTextView8) {
        super(0, view, obj);
        this.smallButton = smallSolidButton;
        this.titleTextView = beNXTextView;
        this.detailContainer = constraintLayout;
        this.valueTextView = beNXTextView2;
        this.priceContainer = constraintLayout2;
        this.priceTextView = beNXTextView3;
        this.discountTextView = beNXTextView4;
        this.footerContainer = constraintLayout3;
        this.footerTextView = beNXTextView5;
        this.dividerView = view2;
        this.contentContainer = constraintLayout4;
        this.contentTextView = beNXTextView6;
        this.optionLayout = linearLayout;
        this.optionTextView = beNXTextView7;
        this.noteTextView = beNXTextView8;
    }
}
