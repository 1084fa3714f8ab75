/*
 * Company with id, name and logo URL; the artistNShops list reference is fixed, but its contents
 * can change.
 */
package co.valmetro.weply.entity

class Company {
    var id: Long = 0
    var name: String = ""
    var logoImageUrl: String = ""
    val artistNShops: MutableList<ArtistNShops> = mutableListOf()
}
