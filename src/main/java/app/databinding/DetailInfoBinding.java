/*
 * Keeps the seven views of a detail-info row in final fields, filled by a subclass through the
 * constructor. Five of them are also exposed through getters under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class DetailInfoBinding extends ViewDataBinding {

  @NonNull
  public final BeNXTextView actionText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BeNXTextView descriptionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final BeNXTextView subValueText;

  @NonNull
  public final BeNXTextView titleText;

  @NonNull
  public final BeNXTextView valueText;

  /**
   * Arguments are stored by parameter name. The caller's order (divider, title, description,
   * content, value, sub-value, action) decides which view lands in which field.
   */
  public DetailInfoBinding(Object _bindingComponent, View _root, View dividerView,
      BeNXTextView titleText, BeNXTextView descriptionText, LinearLayout contentLayout,
      BeNXTextView valueText, BeNXTextView subValueText, BeNXTextView actionText) {
    super(0, _root, _bindingComponent);
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.subValueText = subValueText;
    this.actionText = actionText;
  }

  // The names the order list's card reads its views by (view_my_order_data).
  public View getBottomDividerView() { return dividerView; }
  /**
   * Each getter returns a stored field unchanged; for example, getDeliveryDateTextView gives back
   * titleText.
   */
  public BeNXTextView getDeliveryDateTextView() { return titleText; }
  public BeNXTextView getPreOrderStartTextView() { return subValueText; }
  public BeNXTextView getPreOrderTextView() { return actionText; }
  public LinearLayout getOrderItemsLayout() { return contentLayout; }
}
