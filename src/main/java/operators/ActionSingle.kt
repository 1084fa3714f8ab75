package operators

/** The Single operator merged under oi.x_2 (kind 4: doFinally). */
typealias ActionSingle<T> = oi.x_2<T>
