/*
 * Holds the image view and two text views of a description layout as final fields, which
 * subclasses fill through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class DescriptionBaseBinding extends ViewDataBinding {
    public final AppCompatImageView descriptionImageView;
    public final BeNXTextView descriptionTextView;
    public final BeNXTextView titleTextView;

    /**
     * The first text view argument becomes descriptionTextView and the second becomes
     * titleTextView.
     */
    public DescriptionBaseBinding(Object obj, View view, AppCompatImageView appCompatImageView, BeNXTextView beNXTextView, BeNXTextView beNXTextView2) {
        super(0, view, obj);
        this.descriptionImageView = appCompatImageView;
        this.descriptionTextView = beNXTextView;
        this.titleTextView = beNXTextView2;
    }
}
