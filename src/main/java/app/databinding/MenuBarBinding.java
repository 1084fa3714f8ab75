/*
 * Holds the menu bar's views as final fields, set once at construction.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class MenuBarBinding extends ViewDataBinding {
    public final BeNXTextView cartCountTextView;
    public final BeNXTextView cartTextView;
    public final BeNXTextView moreTextView;
    public final AppCompatImageView myNewImageView;
    public final BeNXTextView myTextView;
    public final BeNXTextView shopTextView;
    /**
     * Parameters are stored by position, not by name: bottomTextView goes into cartCountTextView,
     * cancelTextView into cartTextView, and titleTextView into shopTextView. Callers must
     * therefore follow the field order.
     */
    public MenuBarBinding(Object component, View root, BeNXTextView bottomTextView
        , BeNXTextView cancelTextView
        , BeNXTextView extraTextView
        , AppCompatImageView iconImageView
        , BeNXTextView orderTextView
        , BeNXTextView titleTextView) {
        // Zero observable local fields, so no data is watched here.
        super(0, root, component);
        this.cartCountTextView = bottomTextView;
        this.cartTextView = cancelTextView;
        this.moreTextView = extraTextView;
        this.myNewImageView = iconImageView;
        this.myTextView = orderTextView;
        this.shopTextView = titleTextView;
    }
}
