/*
 * Holds an object's id, class name as text, and likes count.
 */
package reaction2

data class ReactObjectModel(val id: String, val objectClass: String, val likesCount: Int)
