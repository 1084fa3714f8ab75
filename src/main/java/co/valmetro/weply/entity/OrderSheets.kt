/*
 * Holds a list of order sheets with an end flag and last id, which default to empty, false and 0.
 */
package co.valmetro.weply.entity

class OrderSheets {

    var orders : MutableList<OrderSheet> = ArrayList()

    var isEnded : Boolean = false

    var lastId : Long = 0

}
