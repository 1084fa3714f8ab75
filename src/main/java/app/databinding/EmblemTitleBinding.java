package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.e_2;

import co.valmetro.evlera.widget.BeNXTextView;

/**
 * Holds the emblem image and title views; both fields are final and set once in the constructor.
 */
public abstract class EmblemTitleBinding extends e_2 {

    public final AppCompatImageView emblemImageView;

    public final BeNXTextView titleTextView;

    public EmblemTitleBinding(Object obj, View view, AppCompatImageView appCompatImageView, BeNXTextView beNXTextView) {
        super(0, view, obj);
        this.emblemImageView = appCompatImageView;
        this.titleTextView = beNXTextView;
    }
}
