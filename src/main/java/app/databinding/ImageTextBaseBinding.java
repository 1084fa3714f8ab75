/*
 * Abstract binding that exposes six views of an image-and-text layout as public final fields fixed
 * at construction: a title, a description, left and right images, and left and right texts.
 * Subclasses pass the already-cast views in the constructor's order, title first and right text
 * last, which is not the field declaration order. The root view and obj go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    public final BeNXTextView descriptionTextView;
    public final AppCompatImageView leftImageView;
    public final BeNXTextView leftTextView;
    public final AppCompatImageView rightImageView;
    public final BeNXTextView rightTextView;
    public final BeNXTextView titleTextView;

    public ImageTextBaseBinding(Object obj, View view, BeNXTextView titleTextView, BeNXTextView descriptionTextView, AppCompatImageView leftImageView, AppCompatImageView rightImageView, BeNXTextView leftTextView, BeNXTextView rightTextView) {
        super(0, view, obj);
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
        this.leftTextView = leftTextView;
        this.rightTextView = rightTextView;
    }
}
