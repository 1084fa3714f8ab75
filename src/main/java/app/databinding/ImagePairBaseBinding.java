/*
 * Abstract binding that holds two image views in final fields, plus a third field that is a second
 * name for the first view.
 */
package app.databinding;

import android.view.View;

public abstract class ImagePairBaseBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView firstImageView;

    public final androidx.appcompat.widget.AppCompatImageView secondImageView;

    /** The first view under the name the photo slots read it by (their delete mark). */
    public final androidx.appcompat.widget.AppCompatImageView photoDeleteImageView;

    public ImagePairBaseBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatImageView firstImageView
        , androidx.appcompat.widget.AppCompatImageView secondImageView
    ) {
        super(0, _root, _bindingComponent);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        // Same reference as firstImageView, so visibility or a click listener set through either
        // field acts on the one view; secondImageView has no alias.
        this.photoDeleteImageView = firstImageView;
    }

}
