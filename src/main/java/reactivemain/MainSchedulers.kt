/*
 * Names schedulers.Schedulers as MainSchedulers, though its io getters come along too.
 */
package reactivemain

typealias MainSchedulers = schedulers.Schedulers
