package tasks

/** The Single operator that takes a function (kind 1 map, other kinds flatMap). */
typealias SingleMap<T, R> = ri.h_2<T, R>
