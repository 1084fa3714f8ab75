/*
 * A ViewDataBinding base for a screen with a toolbar, a title and count text, a RecyclerView list
 * inside an items layout, and two small buttons. A subclass supplies each of these once through
 * the constructor, and they stay fixed as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SmallSolidButton;

public abstract class ToolbarRecyclerBindingBase extends androidx.databinding.ViewDataBinding {

  public final BeNXTextView countTextView;
  public final RecyclerView itemList;
  public final LinearLayout itemsLayout;
  public final SmallSolidButton leftButton;
  public final SmallSolidButton rightButton;
  public final BeNXTextView titleTextView;
  public final BeNXToolbarView toolbarView;

  /**
   * Parameter order differs from the field order; titleTextView and countTextView share a type, as
   * do leftButton and rightButton, so swapping either pair compiles unnoticed.
   */
  public ToolbarRecyclerBindingBase(Object _bindingComponent, View _root, BeNXTextView titleTextView,
      LinearLayout itemsLayout, BeNXTextView countTextView, RecyclerView itemList,
      SmallSolidButton leftButton, SmallSolidButton rightButton, BeNXToolbarView toolbarView) {
    super(0, _root, _bindingComponent);
      this.titleTextView = titleTextView;
      this.itemsLayout = itemsLayout;
      this.countTextView = countTextView;
      this.itemList = itemList;
      this.leftButton = leftButton;
      this.rightButton = rightButton;
      this.toolbarView = toolbarView;
  }
}
