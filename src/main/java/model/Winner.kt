/*
 * Which side won a match, DRAW for a tie, or UNKNOWN otherwise.
 */
package model

enum class Winner {
    AWAY, DRAW, HOME, UNKNOWN
}
