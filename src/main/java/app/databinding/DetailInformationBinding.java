/*
 * Holds the views of a detail information layout as public final fields, so callers reach the
 * apply button, the benefit, catchphrase, error and information sections and the tax text
 * directly. The constructor stores each view it is given once, so the fields never change after
 * construction. A subclass supplies the views in the constructor's fixed parameter order.
 * DEFAULT_VALUE is a public constant fixed at 0 in the static initializer.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.SmallSolidButton;

public abstract class DetailInformationBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final SmallSolidButton applyButton;
    public final BeNXTextView benefitButton;
    public final ConstraintLayout benefitLayout;
    public final BeNXTextView benefitTextView;
    public final ConstraintLayout catchPhraseLayout;
    public final BeNXTextView catchphraseTextView;
    public final BeNXTextView errorDescriptionTextView;
    public final ConstraintLayout errorLayout;
    public final BeNXTextView errorTextView;
    public final View gapView;
    public final ConstraintLayout informationLayout;
    public final BeNXTextView descriptionTextView;
    public final LinearLayout containerLayout;
    public final BeNXTextView benefitBackground;
    public final BeNXTextView texDeductionTextView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameters are positional, and several share a type: eight BeNXTextViews and four
     * ConstraintLayouts. Swapping two of the same type still compiles but fills the wrong fields,
     * so callers must pass them in exactly this order.
     */
    public DetailInformationBinding(Object obj, View view, SmallSolidButton smallSolidButton, BeNXTextView beNXTextView, ConstraintLayout constraintLayout,
                                       BeNXTextView beNXTextView2, ConstraintLayout constraintLayout2, BeNXTextView beNXTextView3, BeNXTextView beNXTextView4, ConstraintLayout constraintLayout3,
                                       BeNXTextView beNXTextView5, View view2, ConstraintLayout constraintLayout4, BeNXTextView beNXTextView6, LinearLayout linearLayout, BeNXTextView beNXTextView7, BeNXTextView beNXTextView8) {
        // The integer handed to ViewDataBinding is fixed at 0 here, followed by the root view and
        // the object argument.
        super(0, view, obj);
        this.applyButton = smallSolidButton;
        this.benefitButton = beNXTextView;
        this.benefitLayout = constraintLayout;
        this.benefitTextView = beNXTextView2;
        this.catchPhraseLayout = constraintLayout2;
        this.catchphraseTextView = beNXTextView3;
        this.errorDescriptionTextView = beNXTextView4;
        this.errorLayout = constraintLayout3;
        this.errorTextView = beNXTextView5;
        this.gapView = view2;
        this.informationLayout = constraintLayout4;
        this.descriptionTextView = beNXTextView6;
        this.containerLayout = linearLayout;
        this.benefitBackground = beNXTextView7;
        this.texDeductionTextView = beNXTextView8;
    }
}
