/*
 * Names root.detect.DisposableList, which runs blocks through SafeRunner.tryBlock, as
 * RequestRunner.
 */
package runner

typealias RequestRunner = root.detect.DisposableList
