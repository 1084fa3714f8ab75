/*
 * Declares an empty abstract base with no members of its own.
 */
package co.valmetro.weply.entity

abstract class Address {
}
