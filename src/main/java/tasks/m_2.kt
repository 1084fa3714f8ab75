package tasks

/** The Single observeOn/subscribeOn operator (ri.m_2) under the name some callers import. */
typealias m_2<T> = ri.m_2<T>
