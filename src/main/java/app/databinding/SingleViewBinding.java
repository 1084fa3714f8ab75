/*
 * Abstract base that stores one view as contentView. In every constructor the second argument
 * becomes the ViewDataBinding root and the third is stored. In the four-argument form, the
 * parameter named contentView is therefore the root, not the stored field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class SingleViewBinding extends androidx.databinding.ViewDataBinding {

    public final View contentView;

    public SingleViewBinding(Object parent, View contentView, View view, int localeFieldId) {
        super(0, contentView, parent);
        this.contentView = view;
    }

    public SingleViewBinding(Object parent, View view, View view2) {
        super(0, view, parent);
        this.contentView = view2;
    }

    public SingleViewBinding(Object parent, View view, AppCompatImageView appCompatImageView) {
        super(0, view, parent);
        this.contentView = appCompatImageView;
    }
}
