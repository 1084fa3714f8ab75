/*
 * CategorySwitchMap that carries a CashViewHolder and a CashHistoryAdapter in final fields, set
 * once by the constructor.
 */
package app.di;

public final class ServiceBundle implements CategorySwitchMap {

    public final CashViewHolder primary;
    public final CashHistoryAdapter secondary;

    public ServiceBundle(CashViewHolder primary, CashHistoryAdapter secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
