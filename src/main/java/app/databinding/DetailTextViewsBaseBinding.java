/*
 * Holds fourteen text views as final fields, set once by the constructor, for subclasses to pass
 * their inflated views into.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

/**
 * The fields are public and final, so callers read them directly and cannot swap in another view.
 */
public abstract class DetailTextViewsBaseBinding extends ViewDataBinding {
    public final BeNXTextView textView1;
    public final BeNXTextView textView10;
    public final BeNXTextView textView11;
    public final BeNXTextView textView12;
    public final BeNXTextView textView13;
    public final BeNXTextView textView14;
    public final BeNXTextView textView2;
    public final BeNXTextView textView3;
    public final BeNXTextView textView4;
    public final BeNXTextView textView5;
    public final BeNXTextView textView6;
    public final BeNXTextView textView7;
    public final BeNXTextView textView8;
    public final BeNXTextView textView9;
    /**
     * Parameters come in the order textView1, textView10 through textView14, then textView2
     * through textView9. A subclass passing views in numeric order would put them in the wrong
     * fields: its second argument lands in textView10, not textView2.
     */
    public DetailTextViewsBaseBinding(Object component, View root, BeNXTextView textView1
        , BeNXTextView textView10
        , BeNXTextView textView11
        , BeNXTextView textView12
        , BeNXTextView textView13
        , BeNXTextView textView14
        , BeNXTextView textView2
        , BeNXTextView textView3
        , BeNXTextView textView4
        , BeNXTextView textView5
        , BeNXTextView textView6
        , BeNXTextView textView7
        , BeNXTextView textView8
        , BeNXTextView textView9) {
        // Zero observable local fields; the base class watches no data.
        super(0, root, component);
        this.textView1 = textView1;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }
}
