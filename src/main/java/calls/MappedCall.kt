package calls

/** A Single's value mapped (the merged Single operator ri.h_2; kind 1 maps). */
typealias MappedCall<T, R> = ri.h_2<T, R>
