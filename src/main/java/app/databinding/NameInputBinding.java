/*
 * Abstract holder for a name input: an edit text and three text views stored in public final
 * fields. The obj argument comes last here but is handed to ViewDataBinding together with the root
 * view, and GuideNameInputBinding passes null for it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;

public abstract class NameInputBinding extends ViewDataBinding {

    public final BeNXTextView descriptionTextView;

    public final BeNXTextView guideNameTextView;

    public final BeNXTextView labelTextView;

    public final BeNXEditText nameEditText;

    public NameInputBinding(View view, BeNXEditText beNXEditText, BeNXTextView beNXTextView, BeNXTextView beNXTextView2, BeNXTextView beNXTextView3, Object obj) {
        super(0, view, obj);
        this.descriptionTextView = beNXTextView;
        this.guideNameTextView = beNXTextView2;
        this.labelTextView = beNXTextView3;
        this.nameEditText = beNXEditText;
    }
}
