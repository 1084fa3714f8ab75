/*
 * Holds the edit fields, labels and error texts of a form in final fields, set by a subclass
 * through the constructor, and exposes them again through address-style getters. Several getters
 * return fields of other names, and two pairs of getters return the same field. Nothing here reads
 * or changes the views; callers do that through the fields or the getters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;

public abstract class FormBinding extends ViewDataBinding {
  /**
   * A public constant of zero, reachable as FormBinding.emptyCode.
   */
  public final static int emptyCode = 0x0;

  @NonNull
  public final BeNXEditText codeEdit;

  @NonNull
  public final BeNXTextView emailError;

  @NonNull
  public final BeNXEditText emailEdit;

  @NonNull
  public final BeNXTextView emailLabel;

  @NonNull
  public final BeNXTextView nicknameError;

  @NonNull
  public final BeNXEditText nicknameEdit;

  @NonNull
  public final BeNXTextView nicknameLabel;

  @NonNull
  public final BeNXTextView passwordError;

  @NonNull
  public final BeNXEditText passwordEdit;

  @NonNull
  public final BeNXTextView passwordLabel;

  @NonNull
  public final BeNXTextView phoneError;

  @NonNull
  public final BeNXEditText phoneEdit;

  @NonNull
  public final BeNXTextView phoneLabel;

  /**
   * Parameters come in groups of edit, label and error for email, phone, password and nickname,
   * with codeEdit last. Each is stored by name, so callers must keep this order.
   */
  public FormBinding(Object _bindingComponent, View _root, BeNXEditText emailEdit,
      BeNXTextView emailLabel, BeNXTextView emailError, BeNXEditText phoneEdit,
      BeNXTextView phoneLabel, BeNXTextView phoneError, BeNXEditText passwordEdit,
      BeNXTextView passwordLabel, BeNXTextView passwordError, BeNXEditText nicknameEdit,
      BeNXTextView nicknameLabel, BeNXTextView nicknameError, BeNXEditText codeEdit) {
    super(0, _root, _bindingComponent);
    this.codeEdit = codeEdit;
    this.emailEdit = emailEdit;
    this.emailLabel = emailLabel;
    this.emailError = emailError;
    this.phoneEdit = phoneEdit;
    this.phoneLabel = phoneLabel;
    this.phoneError = phoneError;
    this.passwordEdit = passwordEdit;
    this.passwordLabel = passwordLabel;
    this.passwordError = passwordError;
    this.nicknameEdit = nicknameEdit;
    this.nicknameLabel = nicknameLabel;
    this.nicknameError = nicknameError;
  }

    // The views of the address form (view_register_address_other_data) under their ids, in the order AddressFormBinding fills them.
    public BeNXEditText getAddressEditText() { return phoneEdit; }
    public BeNXTextView getAddressErrorText() { return phoneLabel; }
    public BeNXTextView getAddressLabelText() { return phoneError; }
    public BeNXEditText getAddress2EditText() { return emailEdit; }
    public BeNXTextView getAddress2ErrorText() { return emailLabel; }
    public BeNXTextView getAddressDescriptionTextView() { return emailError; }
    public BeNXEditText getCityEditText() { return passwordEdit; }
    public BeNXTextView getCityErrorText() { return passwordLabel; }
    public BeNXTextView getCityLabelTextView() { return passwordError; }
    public BeNXEditText getStateEditText() { return nicknameEdit; }
    public BeNXTextView getStateErrorText() { return nicknameLabel; }
    public BeNXTextView getStateLabelTextView() { return nicknameError; }
    public BeNXEditText getZipCodeEditText() { return codeEdit; }
    /**
     * getCityLabelText and getStateLabelText return the same views as getCityLabelTextView and
     * getStateLabelTextView, so either name reaches one view.
     */
    public BeNXTextView getCityLabelText() { return passwordError; }
    public BeNXTextView getStateLabelText() { return nicknameError; }
}
