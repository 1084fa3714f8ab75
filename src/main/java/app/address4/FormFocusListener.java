/*
 * Callbacks for keyboard, field moves, clearing, submit and input errors.
 */
package app.address4;

public interface FormFocusListener {
    void onShowKeyboard();
    void onHideKeyboard();
    void onNextField();
    void onClearInput();
    void onSubmit();
    void onInputError();
}
