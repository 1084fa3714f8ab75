package app.common

/** Holds one value that a posted task reads when it runs. */
class ValueHolder(@JvmField var value: Any?)
