/*
 * Holds a Gson-mapped response that can carry up to four optional sections: blog post queries,
 * team season statistics under the JSON key "stat_team", chat messages and blog post mutations.
 * Every field is nullable and defaults to null in the constructor. Equality, hashing and the text
 * form are written by hand over the same four fields, so a new field has to be added to all three.
 */
package app.blog.response

import app.blog.model.BlogPostEntity
import app.sports.entity.StatisticSeasonEntity
import sports.model.SummaryChatMessageListEntity
import com.google.gson.annotations.SerializedName

class BlogsResponseType(
    @SerializedName("blogpostQueries")
    val blogpostQueries: BlogPostEntity? = null,
    @SerializedName("stat_team")
    val statTeam: StatisticSeasonEntity? = null,
    @SerializedName("chatMessages")
    val chatMessages: SummaryChatMessageListEntity? = null,
    @SerializedName("blogpostMutations")
    val blogpostMutations: BlogPostEntity? = null
) {
    /**
     * Compares the four sections in order with ==, so two responses whose section is null in both
     * count as equal for that section.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlogsResponseType) return false

        if (blogpostQueries != other.blogpostQueries) return false
        if (statTeam != other.statTeam) return false
        if (chatMessages != other.chatMessages) return false
        if (blogpostMutations != other.blogpostMutations) return false

        return true
    }

    override fun hashCode(): Int {
        // A null section adds 0; for example, a response with all four sections null hashes to 0.
        var result = blogpostQueries?.hashCode() ?: 0
        result = 31 * result + (statTeam?.hashCode() ?: 0)
        result = 31 * result + (chatMessages?.hashCode() ?: 0)
        result = 31 * result + (blogpostMutations?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BlogsResponseType(" +
                "blogpostQueries=$blogpostQueries, " +
                "statTeam=$statTeam, " +
                "chatMessages=$chatMessages, " +
                "blogpostMutations=$blogpostMutations)"
    }
}
