/*
 * Lists four player roles plus UNKNOWN.
 */
package sports.position

enum class PlayerPosition {
    GOALKEEPER, DEFENDER, MIDFIELDER, FORWARD, UNKNOWN
}
