package app.rx

/** The merged Single operator (kind 4: doFinally) under the name the NX screen uses. */
typealias SingleOperator<T> = oi.x_2<T>
