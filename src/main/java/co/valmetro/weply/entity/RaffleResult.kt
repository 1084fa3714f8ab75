/*
 * Mutable raffle result holding a single url, which is empty until assigned.
 */
package co.valmetro.weply.entity

class RaffleResult {
    var url = ""
}
