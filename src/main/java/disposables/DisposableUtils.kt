/*
 * Wraps RxJava's dispose call in a plain function on an object.
 */
package disposables

object DisposableUtils {

    fun dispose(disposable: io.reactivex.disposables.Disposable) = disposable.dispose()
}
