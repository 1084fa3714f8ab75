package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import co.valmetro.evlera.widget.BeNXTextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextInfoBinding extends androidx.databinding.e_2 {
    public final BeNXTextView countTextView;
    public final BeNXTextView dateTextView;
    public final BeNXTextView descriptionTextView;
    public final AppCompatImageView iconImageView;
    public final BeNXTextView statusTextView;
    public final BeNXTextView subtitleTextView;
    public final BeNXTextView titleTextView;

    /**
     * Six BeNXTextView parameters come in the order title, subtitle, description, date, count,
     * status, then the icon. Swapping any two text views still compiles and binds the wrong one.
     */
    public TextInfoBinding(Object obj, View view, BeNXTextView beNXTextView, BeNXTextView beNXTextView2, BeNXTextView beNXTextView3, BeNXTextView beNXTextView4, BeNXTextView beNXTextView5, BeNXTextView beNXTextView6, AppCompatImageView appCompatImageView) {
        super(0, view, obj);
        this.titleTextView = beNXTextView;
        this.subtitleTextView = beNXTextView2;
        this.descriptionTextView = beNXTextView3;
        this.dateTextView = beNXTextView4;
        this.countTextView = beNXTextView5;
        this.statusTextView = beNXTextView6;
        this.iconImageView = appCompatImageView;
    }
}
