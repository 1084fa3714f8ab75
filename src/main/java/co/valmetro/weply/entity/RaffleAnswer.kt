/*
 * One selectable raffle answer: an id with optional description text.
 */
package co.valmetro.weply.entity

class RaffleAnswer {
    var answerId = 0L
    var description: String? = null
}
