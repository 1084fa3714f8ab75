/*
 * Holds an icon image, a label text view and four nested TwoTextBaseBinding objects, one per
 * action item. Each action's own views are reached through its nested binding rather than
 * directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class IconWithActionsBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView iconImageView;
    public final TwoTextBaseBinding firstActionItemBinding;
    public final TwoTextBaseBinding secondActionItemBinding;
    public final BeNXTextView labelTextView;
    public final TwoTextBaseBinding thirdActionItemBinding;
    public final TwoTextBaseBinding fourthActionItemBinding;

    public IconWithActionsBinding(Object obj, View view, AppCompatImageView appCompatImageView, TwoTextBaseBinding twoTextBaseBinding, TwoTextBaseBinding twoTextBaseBinding2, BeNXTextView beNXTextView, TwoTextBaseBinding twoTextBaseBinding3, TwoTextBaseBinding twoTextBaseBinding4) {
        // The 4 passed up equals the number of nested TwoTextBaseBinding fields here; the other
        // bindings here without nested bindings pass 0.
        super(4, view, obj);
        this.iconImageView = appCompatImageView;
        this.firstActionItemBinding = twoTextBaseBinding;
        this.secondActionItemBinding = twoTextBaseBinding2;
        this.labelTextView = beNXTextView;
        this.thirdActionItemBinding = twoTextBaseBinding3;
        this.fourthActionItemBinding = twoTextBaseBinding4;
    }
}
