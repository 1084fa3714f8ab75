package app.databinding;

import android.view.View;

import androidx.databinding.e_2;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class TextBindingBase extends e_2 {

    public final BeNXTextView textView;

    /**
     * Unlike the sibling bases, obj is the last parameter here.
     */
    public TextBindingBase(View view, BeNXTextView textView, Object obj) {
        super(0, view, obj);
        this.textView = textView;
    }
}
