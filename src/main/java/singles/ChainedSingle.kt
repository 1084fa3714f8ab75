package singles

/** The Single operator that maps or switches to another Single (ri.h_2), as the raffle survey names it. */
typealias ChainedSingle<T, R> = ri.h_2<T, R>
