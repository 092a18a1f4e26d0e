/*
 * Builds a new placeholder UserModel on each call, which Comment uses as its default author.
 */
package app.comment2

import etalon.sports.ru.user.domain.model.UserModel

object UserModelDefaults {
    fun getDefaultUser() = UserModel("", "", null, -1, -1, 0, emptyList(), null)
}
