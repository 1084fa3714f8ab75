package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class TextInfoBinding extends androidx.databinding.ViewDataBinding {
    public final BeNXTextView privacyPolicyTextView;
    public final BeNXTextView paidServicesTextView;
    public final BeNXTextView descriptionTextView;
    public final AppCompatImageView topImageView;
    public final BeNXTextView termTextView;
    public final BeNXTextView commercialServicesTextView;
    public final BeNXTextView commercialServicesBarTextView;

    /**
     * Six BeNXTextView parameters come in the order commercial services bar, commercial services,
     * description, paid services, privacy policy, term, then the top icon. Swapping any two text
     * views still compiles and binds the wrong one.
     */
    public TextInfoBinding(Object obj, View view, BeNXTextView beNXTextView, BeNXTextView beNXTextView2, BeNXTextView beNXTextView3, BeNXTextView beNXTextView4, BeNXTextView beNXTextView5, BeNXTextView beNXTextView6, AppCompatImageView appCompatImageView) {
        super(0, view, obj);
        this.commercialServicesBarTextView = beNXTextView;
        this.commercialServicesTextView = beNXTextView2;
        this.descriptionTextView = beNXTextView3;
        this.paidServicesTextView = beNXTextView4;
        this.privacyPolicyTextView = beNXTextView5;
        this.termTextView = beNXTextView6;
        this.topImageView = appCompatImageView;
    }
}
