package singles

/** The Single operator class ri.h_2 (kind 1 map, else flatMap) under the name the raffle survey and the language save use. */
typealias ChainedSingle<T, R> = ri.h_2<T, R>
