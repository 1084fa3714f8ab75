package app.address4;

/**
 * Callbacks for error state: reset, loading toggled, or an error message.
 */
public interface ErrorListener {
    void onReset();
    void onLoadingChanged(boolean loading);
    void onError(String errorMessage);

    /** The zip code field was tapped: the same as onError, which opens the address search. */
    default void onSearchClick(String zipCode) {
        onError(zipCode);
    }
}
