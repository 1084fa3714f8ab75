/*
 * Holds a title, a subtitle and a divider view in final fields that a subclass fills through the
 * constructor, in that parameter order, while ViewDataBinding keeps the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class TextPairBinding extends ViewDataBinding {

  @NonNull
  public final View dividerView;

  @NonNull
  public final BeNXTextView subtitleText;

  @NonNull
  public final BeNXTextView titleText;

  public TextPairBinding(Object _bindingComponent, View _root, BeNXTextView titleText,
      BeNXTextView subtitleText, View dividerView) {
    super(0, _root, _bindingComponent);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }
}
