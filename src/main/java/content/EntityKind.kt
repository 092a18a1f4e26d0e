/*
 * Lists the four entity kinds: tag, player, team and tournament.
 */
package content

enum class EntityKind {
    TAG,
    PLAYER,
    TEAM,
    TOURNAMENT
}
