package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/** A lifecycle of its own for a dialog's views: the dialog moves it on start and stop. */
class ShippingAddressActivityHost : LifecycleOwner {
    override val lifecycle: LifecycleRegistry = LifecycleRegistry(this)
}
