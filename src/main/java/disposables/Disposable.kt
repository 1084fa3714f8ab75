/*
 * Gives RxJava's Disposable the same name within the disposables package.
 */
package disposables

typealias Disposable = io.reactivex.disposables.Disposable
