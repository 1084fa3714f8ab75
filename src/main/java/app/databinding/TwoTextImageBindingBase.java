/*
 * A ViewDataBinding base pairing two text views with two image views as final fields, supplied
 * once by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class TwoTextImageBindingBase extends androidx.databinding.ViewDataBinding {

  public final AppCompatImageView firstImageView;
  public final BeNXTextView firstTextView;
  public final AppCompatImageView secondImageView;
  public final BeNXTextView secondTextView;

  /**
   * The texts come before the images; each pair shares a type, so passing them swapped compiles
   * and crosses first and second.
   */
  public TwoTextImageBindingBase(Object _bindingComponent, View _root, BeNXTextView firstTextView,
      BeNXTextView secondTextView, AppCompatImageView firstImageView, AppCompatImageView secondImageView) {
    super(0, _root, _bindingComponent);
      this.firstTextView = firstTextView;
      this.secondTextView = secondTextView;
      this.firstImageView = firstImageView;
      this.secondImageView = secondImageView;
  }
}
