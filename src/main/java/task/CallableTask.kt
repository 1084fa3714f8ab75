package task

/** The read of one stored setting by opcode (opcode 4: the user's notification opt-ins). */
typealias CallableTask = app.async.jobs.PrefReadTask
