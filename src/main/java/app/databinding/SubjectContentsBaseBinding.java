package app.databinding;

import android.view.View;
import androidx.databinding.e_2;
import co.valmetro.evlera.widget.BeNXTextView;

/** Base of SubjectContentsBinding: holds the views that the layout gives by id. */
public abstract class SubjectContentsBaseBinding extends e_2 {
    public final BeNXTextView contentsTextView;
    public final BeNXTextView subjectTextView;

    public SubjectContentsBaseBinding(Object bindingComponent, View root, BeNXTextView contentsTextView, BeNXTextView subjectTextView) {
        super(0, root, bindingComponent);
        this.contentsTextView = contentsTextView;
        this.subjectTextView = subjectTextView;
    }
}
