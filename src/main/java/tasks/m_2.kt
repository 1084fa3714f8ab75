package tasks

/** The Single scheduler operator (kind 0 observeOn, else subscribeOn) under the name the my-page screens import. */
typealias m_2<T> = ri.m_2<T>
