package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class MenuBarBinding extends ViewDataBinding {
    public final BeNXTextView bottomTextView;
    public final BeNXTextView cancelTextView;
    public final BeNXTextView extraTextView;
    public final AppCompatImageView iconImageView;
    public final BeNXTextView orderTextView;
    public final BeNXTextView titleTextView;
    /**
     * Six views in alphabetical order of their names. Five are BeNXTextView, so a swap among them
     * compiles unnoticed.
     */
    public MenuBarBinding(Object component, View root, BeNXTextView bottomTextView
        , BeNXTextView cancelTextView
        , BeNXTextView extraTextView
        , AppCompatImageView iconImageView
        , BeNXTextView orderTextView
        , BeNXTextView titleTextView) {
        super(0, root, component);
        this.bottomTextView = bottomTextView;
        this.cancelTextView = cancelTextView;
        this.extraTextView = extraTextView;
        this.iconImageView = iconImageView;
        this.orderTextView = orderTextView;
        this.titleTextView = titleTextView;
    }
}
