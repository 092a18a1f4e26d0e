/*
 * Names three kinds of action: rate, delete and reverse.
 */
package feedback

enum class ActionType {
    RATE,
    DELETE,
    REVERSE
}
