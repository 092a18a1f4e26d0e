/*
 * Picks which end of the list updateLoadingItem puts the loader at.
 */
package comments

enum class Direction {
    TOP,
    BOTTOM
}
