package app.address4;

/**
 * Callbacks for validation state: cleared, enabled toggled, or a message.
 */
public interface ValidationListener {
    void onCleared();
    void onEnabledChanged(boolean enabled);
    void onMessage(String message);

    /** The zip code field was tapped: the same as onMessage, which opens the ZIP search. */
    default void onSearchClick(String zipCode) {
        onMessage(zipCode);
    }
}
