/*
 * Pairs a RecyclerView with a confirm SolidButton, storing both in final fields that a subclass
 * fills through the constructor, while ViewDataBinding keeps the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.evlera.widget.SolidButton;

public abstract class RecyclerButtonBinding extends ViewDataBinding {

  @NonNull
  public final SolidButton confirmButton;

  @NonNull
  public final RecyclerView itemList;

  public RecyclerButtonBinding(Object _bindingComponent, View _root, SolidButton confirmButton,
      RecyclerView itemList) {
    super(0, _root, _bindingComponent);
    this.confirmButton = confirmButton;
    this.itemList = itemList;
  }
}
