/*
 * A mutable answer record whose id starts at 0.
 */
package co.valmetro.weply.entity

class Answer {

    var answerId: Long = 0
    var description = ""
}
