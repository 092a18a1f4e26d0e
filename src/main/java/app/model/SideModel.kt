/*
 * One side of a match, holding a team that may be null.
 */
package app.model

data class SideModel(val team: TeamModel?)
