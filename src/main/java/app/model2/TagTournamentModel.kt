/*
 * Tagged tournament node whose private id still counts in equality, alongside its logo.
 */
package app.model2

data class TagTournamentModel(
    private val id: String,
    val logo: ListItemHolder
) : ContentNode
