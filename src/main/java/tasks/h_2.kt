package tasks

/** The Single map/flat-map operator under its other shortened name. */
typealias h_2<T, R> = ri.h_2<T, R>
