package app.address4;

/**
 * Callbacks for error state: reset, loading toggled, or an error message.
 */
public interface ErrorListener {
    void onReset();
    void onLoadingChanged(boolean loading);
    void onError(String errorMessage);
}
