/*
 * Stand-in for DataBindingComponent of androidx.databinding:databinding-runtime (not served): the
 * holder of binding adapters that a binding may be given. No binding here uses adapters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
