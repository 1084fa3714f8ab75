/*
 * Pairs an icon image with a label text view, storing both in final fields that a subclass fills
 * through the constructor, while ViewDataBinding keeps the root view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class IconTextBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final BeNXTextView labelText;

  public IconTextBinding(Object _bindingComponent, View _root, AppCompatImageView iconImage,
      BeNXTextView labelText) {
    super(0, _root, _bindingComponent);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}
