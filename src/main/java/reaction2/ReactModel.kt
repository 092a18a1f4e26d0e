/*
 * Describes a reaction of some type on an object identified by class and ID.
 */
package reaction2

import etalon.sports.ru.ObjectType
import feedback.ReactionType

data class ReactModel(
    val objectClass: ObjectType,
    val objectID: String,
    val reactionType: ReactionType,
    val reactObject: ReactObjectModel
)
