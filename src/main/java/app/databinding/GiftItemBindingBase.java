/*
 * Base for the gift item binding. It holds the divider frame, the gift image and the gift name
 * views as final fields, set once in the constructor after the superclass call.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class GiftItemBindingBase extends androidx.databinding.ViewDataBinding {

    public final FrameLayout dividerLayout;
    public final AppCompatImageView giftImageView;
    public final BeNXTextView giftNameTextView;

    public GiftItemBindingBase(Object _bindingComponent, View _root
        , FrameLayout dividerLayout
        , AppCompatImageView giftImageView
        , BeNXTextView giftNameTextView
    ) {
        super(0, _root, _bindingComponent);
        this.dividerLayout = dividerLayout;
        this.giftImageView = giftImageView;
        this.giftNameTextView = giftNameTextView;
    }
}
