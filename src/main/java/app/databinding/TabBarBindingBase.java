package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXTextView;

/** Base of TabBarBinding: holds the views that the layout gives by id. */
public abstract class TabBarBindingBase extends ViewDataBinding {
    public final BeNXTextView cartCountTextView;
    public final BeNXTextView cartTextView;
    public final BeNXTextView moreTextView;
    public final AppCompatImageView myNewImageView;
    public final BeNXTextView myTextView;
    public final BeNXTextView shopTextView;

    public TabBarBindingBase(Object bindingComponent, View root, BeNXTextView cartCountTextView, BeNXTextView cartTextView, BeNXTextView moreTextView, AppCompatImageView myNewImageView, BeNXTextView myTextView, BeNXTextView shopTextView) {
        super(0, root, bindingComponent);
        this.cartCountTextView = cartCountTextView;
        this.cartTextView = cartTextView;
        this.moreTextView = moreTextView;
        this.myNewImageView = myNewImageView;
        this.myTextView = myTextView;
        this.shopTextView = shopTextView;
    }
}
