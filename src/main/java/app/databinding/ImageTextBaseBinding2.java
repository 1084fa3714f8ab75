/*
 * Keeps one image view and two BeNXTextViews of a bound layout in final fields, which subclasses
 * fill through the constructor in the order image, first text, second text.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class ImageTextBaseBinding2 extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView imageView;

    public final BeNXTextView textView;

    public final BeNXTextView secondTextView;

    public ImageTextBaseBinding2(Object obj, View view, AppCompatImageView imageView, BeNXTextView textView, BeNXTextView secondTextView) {
        super(0, view, obj);
        this.imageView = imageView;
        this.textView = textView;
        this.secondTextView = secondTextView;
    }
}
