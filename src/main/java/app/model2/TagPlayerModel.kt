/*
 * Content node holding a tagged player's id, avatar, name parts and player-screen flag.
 */
package app.model2

data class TagPlayerModel(
    val id: String,
    val avatar: ListItemHolder,
    val name: String,
    val lastName: String,
    val showInPlayerScreen: Boolean
) : ContentNode
