/*
 * Reaction states where toggle swaps LIKE and DISLIKE and leaves NONE unchanged.
 */
package feedback

enum class ReactionType {

    NONE,
    LIKE,
    DISLIKE;

    fun toggle(): ReactionType{
        if (this == LIKE) return DISLIKE
        if (this == DISLIKE) return LIKE
        return this
    }

}
