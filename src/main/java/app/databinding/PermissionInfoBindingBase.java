package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXTextView;

/** Base of PermissionInfoBinding: holds the views that the layout gives by id. */
public abstract class PermissionInfoBindingBase extends ViewDataBinding {
    public final BeNXTextView textView01;
    public final BeNXTextView textView03;
    public final BeNXTextView textView04;
    public final BeNXTextView textView05;
    public final BeNXTextView textView06;
    public final BeNXTextView textView07;
    public final BeNXTextView textView08;
    public final BeNXTextView textView09;
    public final BeNXTextView textView10;
    public final BeNXTextView textView11;
    public final BeNXTextView textView12;
    public final BeNXTextView textView13;
    public final BeNXTextView textView14;
    public final BeNXTextView titleTextView;

    public PermissionInfoBindingBase(Object bindingComponent, View root, BeNXTextView textView01, BeNXTextView textView03, BeNXTextView textView04, BeNXTextView textView05, BeNXTextView textView06, BeNXTextView textView07, BeNXTextView textView08, BeNXTextView textView09, BeNXTextView textView10, BeNXTextView textView11, BeNXTextView textView12, BeNXTextView textView13, BeNXTextView textView14, BeNXTextView titleTextView) {
        super(0, root, bindingComponent);
        this.textView01 = textView01;
        this.textView03 = textView03;
        this.textView04 = textView04;
        this.textView05 = textView05;
        this.textView06 = textView06;
        this.textView07 = textView07;
        this.textView08 = textView08;
        this.textView09 = textView09;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.titleTextView = titleTextView;
    }
}
