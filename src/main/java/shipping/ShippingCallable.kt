package shipping

/** The read of a stored setting (by opcode) under the name the shop home uses. */
typealias ShippingCallable = app.async.jobs.PrefReadTask
