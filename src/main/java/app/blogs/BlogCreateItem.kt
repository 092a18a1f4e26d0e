/*
 * Marker item whose equals and hashCode depend only on the class, so all instances compare equal.
 */
package app.blogs

class BlogCreateItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return BlogCreateItem::class.java.hashCode()
    }

}
