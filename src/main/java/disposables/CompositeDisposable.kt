/*
 * Gives RxJava's CompositeDisposable the same name within the disposables package.
 */
package disposables

typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
