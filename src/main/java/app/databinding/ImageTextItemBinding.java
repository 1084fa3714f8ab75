/*
 * Holds an item's root view, icon and title as plain view-binding fields with no rebind state.
 * getRoot hands back the root view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public final class ImageTextItemBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final BeNXTextView titleText;

  public ImageTextItemBinding(@NonNull View rootView, @NonNull AppCompatImageView iconImage,
      @NonNull BeNXTextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Takes the same three views with title and icon swapped in order. Both constructors set every
   * field, so a caller may use either one.
   */
  public ImageTextItemBinding(@NonNull View rootView, @NonNull BeNXTextView titleText,
      @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }
}
