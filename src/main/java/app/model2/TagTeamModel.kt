/*
 * Tagged team node; its private id is unreadable outside but still counts in equals and hashCode.
 */
package app.model2

data class TagTeamModel(
    private val id: String,
    val logo: ListItemHolder,
    val kit: ListItemHolder
) : ContentNode
