/*
 * Gson-mapped season with an id, a name and its matches. Equality, hashing and toString cover all
 * three lateinit fields, so each must be set first.
 */
package app.sports.entity

import com.google.gson.annotations.SerializedName

class TournamentSeasonEntity {
    @SerializedName("id")
    lateinit var id: String

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("matches") lateinit var matches: List<MatchEntity>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TournamentSeasonEntity) return false
        if (id != other.id) return false
        if (name != other.name) return false
        // Matches compare through MatchEntity's data-class equals, which leaves out its ads and
        // chatMessages body fields.
        if (matches != other.matches) return false
        return true
    }

    override fun hashCode(): Int = (id.hashCode() * 31 + name.hashCode()) * 31 + matches.hashCode()

    override fun toString(): String = "TournamentSeasonEntity(id=$id, name=$name, matchList=$matches)"
}
