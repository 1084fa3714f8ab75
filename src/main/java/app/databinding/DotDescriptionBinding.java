/*
 * Abstract base that holds a DotDescriptionView, an image view and a toolbar as final fields.
 * Subclasses such as PodDescriptionBinding pull these views from their mapped array and pass them
 * in. The constructor forwards 0, the root view and the component to ViewDataBinding before
 * storing them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import co.valmetro.weply.screen.common.view.DotDescriptionView;
import co.valmetro.evlera.widget.BeNXToolbarView;

public abstract class DotDescriptionBinding extends androidx.databinding.ViewDataBinding {

    public final DotDescriptionView dotDescriptionView;
    public final AppCompatImageView imageView;
    public final BeNXToolbarView toolbarView;

    public DotDescriptionBinding(Object dataBindingComponent, View view, DotDescriptionView dotDescriptionView, AppCompatImageView imageView, BeNXToolbarView toolbarView) {
        super(0, view, dataBindingComponent);
        this.dotDescriptionView = dotDescriptionView;
        this.imageView = imageView;
        this.toolbarView = toolbarView;
    }

}
