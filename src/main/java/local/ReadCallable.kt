package local

/** The read of one stored setting by opcode (opcode 3: the service-setting step reached). */
typealias ReadCallable = app.async.jobs.PrefReadTask
