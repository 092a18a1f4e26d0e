package app.comments2

import com.apollographql.apollo.api.ResponseField

/**
 * Both fields start out null and have no setters in this class, so equals, hashCode and toString
 * all handle them while they are unset.
 */
class TopTournamentsMatchesByDate {

  private var typename: String? = null
  private var tournaments: List<Tournament>? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is TopTournamentsMatchesByDate) {
      return false
    }
    if (typename != other.typename) {
      return false
    }
    if (tournaments != other.tournaments) {
      return false
    }
    return true
  }

  /**
   * May return null.
   */
  fun getTournaments(): List<Tournament>? {
    return tournaments
  }

  override fun hashCode(): Int {
    // A null field hashes as 0, consistent with equals, which treats null fields as
    // ordinary values.
    val res = typename?.hashCode() ?: 0
    val result = 31 * res + (tournaments?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "TopTournamentsMatchesByDate(__typename=${typename}, tournaments=${tournaments})"
  }

  companion object {
    private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("tournaments", "tournaments", mapOf("expand" to "FIRST5"), false,
            null))

  }
}
