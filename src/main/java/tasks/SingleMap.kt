package tasks

/** The Single operator class ri.h_2 (kind 1 map, else flatMap) under the name the cart uses. */
typealias SingleMap<T, R> = ri.h_2<T, R>

/** The Single-to-Maybe switch ri.j_2 (flatMapMaybe) under the name the cart uses. */
typealias SingleFlatMapMaybe = ri.j_2
