/*
 * Holds an artist's id, names and logo URL, copies them between instances, and converts them to
 * and from a flat JSON string with the same four keys.
 */
package co.valmetro.weply.entity

import org.json.JSONObject

open class Artist {
    var id: Long = 0
    var name: String = ""
    var shortName: String = ""
    var logoImageUrl: String = ""

    fun isValidInformation(
    ): Boolean {
        // This requires a nonzero id and non-blank names, and it does not check the logo URL.
        return id != 0L && name.isNotBlank() && shortName.isNotBlank()
    }

    /**
     * Overwrites all four fields in place, so existing references to this instance see the copied
     * values.
     */
    fun setArtist(
        artist: Artist
    ) {
        this.id = artist.id
        this.name = artist.name
        this.shortName = artist.shortName
        this.logoImageUrl = artist.logoImageUrl
    }

    companion object {
        fun toArtist(
            jsonString: String?
        ): Artist {
            // A null string yields a default artist with id 0, which fails isValidInformation.
            if (jsonString == null) {
                return Artist()
            }
            // Malformed JSON or a missing id, name or logoImageUrl key throws out of this method,
            // unlike in toJsonString.
            val json = JSONObject(jsonString)
            val artist = Artist()
            artist.id = json.getLong("id")
            artist.name = json.getString("name")
            // A missing shortName falls back to the name, so {"id":1,"name":"A","logoImageUrl":""}
            // gives shortName "A".
            artist.shortName = try {
                json.getString("shortName")
            } catch (e: Exception) {
                artist.name
            }
            artist.logoImageUrl = json.getString("logoImageUrl")
            return artist
        }

        fun toJsonString(
            artist: Artist
        ): String {
            return try {
                val json = JSONObject()
                json.put("id", artist.id)
                json.put("name", artist.name)
                json.put("shortName", artist.shortName)
                json.put("logoImageUrl", artist.logoImageUrl)
                json.toString()
            } catch (e: Exception) {
                ""
            }
        }
    }
}
