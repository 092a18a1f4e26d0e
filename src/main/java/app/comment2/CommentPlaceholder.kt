/*
 * Stateless marker item: every instance equals every other and all share one hash code.
 */
package app.comment2

class CommentPlaceholder {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality needs the exact same class, so a subclass or null is never equal.
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
