/*
 * Holds five text view references for a layout with five text views, each assigned once from the
 * constructor in the order given.
 */
package app.databinding;

import android.view.View;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class FiveTextViewBinding extends androidx.databinding.ViewDataBinding {

    public final BeNXTextView firstTextView;
    public final BeNXTextView secondTextView;
    public final BeNXTextView thirdTextView;
    public final BeNXTextView fourthTextView;
    public final BeNXTextView fifthTextView;

    /**
     * The five views are stored in argument order, and since all share one type, the compiler
     * cannot catch a misordered call.
     */
    public FiveTextViewBinding(Object obj, View view, BeNXTextView beNXTextView, BeNXTextView beNXTextView2, BeNXTextView beNXTextView3, BeNXTextView beNXTextView4, BeNXTextView beNXTextView5) {
        super(0, view, obj);
        this.firstTextView = beNXTextView;
        this.secondTextView = beNXTextView2;
        this.thirdTextView = beNXTextView3;
        this.fourthTextView = beNXTextView4;
        this.fifthTextView = beNXTextView5;
    }
}
