/*
 * Holds a section header's description, filter name, more flag and count, copied from the
 * constructor arguments. equals and hashCode both use all four values, so two items with equal
 * values match as equal and give the same hash. toString lists the same four fields.
 */
package activities

class SectionItem(title: String, subtitle: String, shouldShowArtist: Boolean, nums: Int) {
	val description = title
	val filterName = subtitle
	val hasMore = shouldShowArtist
	val count = nums

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is SectionItem) {
			return false
		}
		return count == other.count &&
			description == other.description &&
			filterName == other.filterName &&
			hasMore == other.hasMore
	}

	override fun hashCode(): Int {
		// The hash is folded in a fixed order (count, description, filterName, hasMore),
		// multiplying by 31 between steps.
		var result = count.hashCode()
		result = result * 31 + description.hashCode()
		result = result * 31 + filterName.hashCode()
		return result * 31 + hasMore.hashCode()
	}

	override fun toString(): String {
		return "SectionItem(count=$count, description=$description, filterName=$filterName, hasMore=$hasMore)"
	}
}
