/*
 * Holds the views of one layout as public fields typed View or BeNXTextView and returns the root
 * through ViewBinding's getRoot(). Two constructors fill the same twelve view fields. The first
 * takes BeNXEditText and BeNXTextView widgets. The second takes a mix of layouts, image views and
 * a ShippingGroupSaleBadgesView. Both assign by parameter name, not by position. The address
 * getters at the end cast fields back to the widget types the first constructor takes.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.screen.cart.view.ShippingGroupSaleBadgesView;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;

public final class CheckoutFormBinding implements androidx.viewbinding.ViewBinding {
  public final View rootView;

  /**
   * Typed as View so that either constructor's widget fits this slot: the first passes a
   * BeNXEditText, the second a LinearLayoutCompat.
   */
  public final View addressInput;

  public final View badgeView;

  public final View container;

  public final View emailInput;

  public final View iconView;

  public final View nameInput;

  public final View phoneInput;

  /**
   * Typed BeNXTextView, so both constructors must pass a BeNXTextView for priceText.
   */
  public final BeNXTextView priceText;

  public final View quantityView;

  public final BeNXTextView subtitleText;

  public final BeNXTextView titleText;

  public final BeNXTextView totalText;

  /**
   * Parameter order differs from field order. After rootView the first view is nameInput, then
   * titleText, and the last is container, so callers must match positions, not field names.
   */
  public CheckoutFormBinding(View rootView, BeNXEditText nameInput,
      BeNXTextView titleText, BeNXTextView subtitleText, BeNXEditText emailInput,
      BeNXTextView priceText, BeNXTextView totalText, BeNXEditText phoneInput,
      BeNXTextView iconView, BeNXTextView badgeView, BeNXEditText addressInput,
      BeNXTextView quantityView, BeNXEditText container) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.badgeView = badgeView;
    this.container = container;
    this.emailInput = emailInput;
    this.iconView = iconView;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.priceText = priceText;
    this.quantityView = quantityView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.totalText = totalText;
  }

  @Override
  public final View getRoot() {
    // Returns the root given to whichever constructor built this instance.
    return rootView;
  }

  /**
   * Fills the same fields from another widget set; for example, nameInput receives the badges view
   * and container receives a ConstraintLayout.
   */
  public CheckoutFormBinding(View root, ShippingGroupSaleBadgesView nameInput,
      AppCompatImageView emailInput, AppCompatImageView phoneInput,
      LinearLayoutCompat addressInput, BeNXTextView titleText, BeNXTextView subtitleText,
      BeNXTextView priceText, LinearLayoutCompat quantityView, BeNXTextView totalText,
      AppCompatImageView iconView, AppCompatImageView badgeView, ConstraintLayout container) {
    rootView = root;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.quantityView = quantityView;
    this.totalText = totalText;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.container = container;
  }

    // The views of the US address form (view_register_address_us) under their ids, in the order RegisterAddressUSView fills them.
    public BeNXEditText getAddress2EditText() { return (BeNXEditText) nameInput; }
    public BeNXTextView getAddress2ErrorText() { return titleText; }
    public BeNXTextView getAddressDescriptionTextView() { return subtitleText; }
    public BeNXEditText getAddressEditText() { return (BeNXEditText) emailInput; }
    public BeNXTextView getAddressErrorText() { return priceText; }
    /**
     * No cast is needed here because totalText is already declared BeNXTextView.
     */
    public BeNXTextView getAddressLabelText() { return totalText; }
    /**
     * Each cast is checked at run time: it returns the view when the field holds that widget type,
     * as the first constructor ensures, and throws ClassCastException otherwise.
     */
    public BeNXEditText getCityEditText() { return (BeNXEditText) phoneInput; }
    public BeNXTextView getCityLabelTextView() { return (BeNXTextView) iconView; }
    public BeNXTextView getManualAddressTextView() { return (BeNXTextView) badgeView; }
    public BeNXEditText getStateEditText() { return (BeNXEditText) addressInput; }
    public BeNXTextView getStateLabelTextView() { return (BeNXTextView) quantityView; }
    public BeNXEditText getZipCodeEditText() { return (BeNXEditText) container; }
}
