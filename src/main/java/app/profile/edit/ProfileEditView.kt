/*
 * Lists the callbacks the edit presenter calls; every one has an empty default body, so
 * implementers override only what they show.
 */
package app.profile.edit

import base.DataView
import etalon.sports.ru.user.domain.model.UserAuthorizedModel

interface ProfileEditView : DataView {

    fun showUser(model: UserAuthorizedModel) {}

    fun showSavedUser(model: UserAuthorizedModel?) {}

    fun setLoading(loading: Boolean) {}

    fun showPhotoUploaded(url: String) {}

    fun showEvent(event: Map<String, Any>) {}
}
