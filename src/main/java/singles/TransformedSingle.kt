package singles

/** The merged Single operator (kind 0 flatMap, 1 map) under the name the rewards tab uses. */
typealias TransformedSingle<T, R> = ri.h_2<T, R>
