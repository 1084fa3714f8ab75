package app.data.mapping

/** The tracking call's name for a response mapper as a Single's map step: FunctionWrapper. */
typealias FunctionAdapter = FunctionWrapper
