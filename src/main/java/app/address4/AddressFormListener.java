/*
 * Callbacks an address form sends for focus, city, state, search and input errors.
 */
package app.address4;

public interface AddressFormListener {
    void onAddressFocused();
    void onDetailFocused();
    void onZipFocused();
    void onCityChanged(String city);
    void onStateSelected();
    void onSearchClicked();
    void onInvalidZipCode();
    void onVisibilityChanged(boolean visible);
    void onInputError();
}
