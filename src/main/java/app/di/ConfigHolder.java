/*
 * ConfigSource that holds one CashHistoryAdapter in a final field.
 */
package app.di;

public final class ConfigHolder implements ConfigSource {

    public final CashHistoryAdapter store;

    public ConfigHolder(CashHistoryAdapter store) {
        this.store = store;
    }
}
