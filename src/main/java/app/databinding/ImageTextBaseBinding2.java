package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class ImageTextBaseBinding2 extends androidx.databinding.e_2 {

    public final AppCompatImageView iconImageView;

    public final BeNXTextView titleTextView;

    public final BeNXTextView statusTextView;

    /**
     * titleTextView and statusTextView are both BeNXTextView, so a subclass call that swaps them still
     * compiles.
     */
    public ImageTextBaseBinding2(Object obj, View view, AppCompatImageView iconImageView, BeNXTextView titleTextView, BeNXTextView statusTextView) {
        super(0, view, obj);
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
        this.statusTextView = statusTextView;
    }
}
