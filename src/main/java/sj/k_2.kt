package sj

/** Kotlin's lambda base class (kotlin.jvm.internal.Lambda) under its shortened name: [arity] is the function's number of parameters. */
abstract class k_2<out R>(arity: Int) : kotlin.jvm.internal.Lambda<R>(arity)
