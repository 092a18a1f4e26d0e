/*
 * Substitution state of a player, and FormationItemViewHolder hides its icon only for NO_SUB.
 */
package lineup

enum class SubstitutionKind {
    SUB,
    NO_SUB,
    SUB_IN,
    SUB_OUT,
    NONE,
}
