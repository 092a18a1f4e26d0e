/*
 * Achievement categories that TopPlayerViewHolder matches players against; it never looks up
 * UNKNOWN.
 */
package team.stats

enum class PlayerStatCategory {
    TOP_SCORER, TOP_ASSIST, TOUGH_GUY, UNKNOWN
}
