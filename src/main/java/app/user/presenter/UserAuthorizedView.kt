/*
 * Presenter callbacks with empty defaults, so views override only those they use.
 */
package app.user.presenter

import base.DataView
import etalon.sports.ru.user.domain.model.UserAuthorizedModel

interface UserAuthorizedView : DataView {
    fun showLoginRequired() {}

    fun showUser(user: UserAuthorizedModel?) {}

    fun showError(message: String?) {}
}
