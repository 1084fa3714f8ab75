/*
 * Abstract holder for an emblem AppCompatImageView and a title BeNXTextView; a subclass such as
 * EmblemBinding finds the views and passes them up, and the constructor stores them unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class EmblemTitleBinding extends ViewDataBinding {

    public final AppCompatImageView emblemImageView;

    public final BeNXTextView titleTextView;

    public EmblemTitleBinding(Object obj, View view, AppCompatImageView appCompatImageView, BeNXTextView beNXTextView) {
        super(0, view, obj);
        this.emblemImageView = appCompatImageView;
        this.titleTextView = beNXTextView;
    }
}
