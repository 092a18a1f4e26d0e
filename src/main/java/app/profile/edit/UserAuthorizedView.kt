/*
 * Defines the contract for a profile-editing screen. It exposes the current user and a refreshing
 * flag, and it takes calls for loading, errors, avatar upload, name, status and country selection.
 */
package app.profile.edit

import android.graphics.Bitmap
import app.navigation.JobOwner
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import java.io.File

interface UserAuthorizedView : JobOwner {
    val user: UserAuthorizedModel?

    val isRefreshing: Boolean

    fun setLoading(loading: Boolean)
    fun showError(message: String?)
    fun uploadAvatar(bitmap: Bitmap, photo: File)
    fun setName(name: String?)
    fun setStatus(statusText: String)
    fun openCountryPicker()
    fun showCountry(country: CountryModel)
}
