/*
 * Keeps the check image, label and "see more" text view of an agreement row as final fields, set
 * once at construction.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class AgreeBaseBinding extends ViewDataBinding {
    public static final int localFieldCount = 0;
    public final AppCompatImageView agreeCheckImageView;
    public final BeNXTextView agreeTextView;
    public final BeNXTextView seeMoreTextView;
    public AgreeBaseBinding(Object component, View root, AppCompatImageView agreeCheckImageView
        , BeNXTextView agreeTextView
        , BeNXTextView seeMoreTextView) {
        // Zero observable local fields, so the base class watches no data for changes.
        super(localFieldCount, root, component);
        this.agreeCheckImageView = agreeCheckImageView;
        this.agreeTextView = agreeTextView;
        this.seeMoreTextView = seeMoreTextView;
    }
}
