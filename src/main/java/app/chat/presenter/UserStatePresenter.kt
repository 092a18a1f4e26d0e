/*
 * Tells the view to show active or inactive, depending on whether a current user exists.
 */
package app.chat.presenter

import user.repository.UserRepository

class UserStatePresenter(
    private val userInteractor: UserRepository,
    private val view: UserStateView
) {

    fun updateView() {
        if (userInteractor.hasCurrentUser()) view.showActive()
        else view.showInactive()
    }
}
