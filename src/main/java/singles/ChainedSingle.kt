package singles

/** The Single operator that maps or switches to another Single (ri.h_2), as the raffle survey names it. */
/** The Single operator class ri.h_2 (kind 1 map, else flatMap) under the name the language save uses. */
typealias ChainedSingle<T, R> = ri.h_2<T, R>
