/*
 * Holds three text views as final fields named first, second and third, which the constructor
 * fills in argument order for subclasses to read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class TextViewsBaseBinding extends ViewDataBinding {
    public final BeNXTextView firstTextView;
    public final BeNXTextView secondTextView;
    public final BeNXTextView thirdTextView;

    public TextViewsBaseBinding(Object obj, View view, BeNXTextView beNXTextView, BeNXTextView beNXTextView2, BeNXTextView beNXTextView3) {
        super(0, view, obj);
        this.firstTextView = beNXTextView;
        this.secondTextView = beNXTextView2;
        this.thirdTextView = beNXTextView3;
    }
}
