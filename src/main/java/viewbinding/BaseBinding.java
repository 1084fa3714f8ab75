/*
 * Abstract base type for view bindings that adds nothing to ViewBinding.
 */
package viewbinding;

import binding.ViewBinding;

public abstract class BaseBinding implements ViewBinding {
}
