/*
 * Drives a profile edit screen: it loads the authorized user, uploads an avatar and saves edited
 * fields. Pending edits live in the nullable name, status, photo and country fields, where null
 * means unchanged. Saving sends these fields to the interactor and clears them only on success.
 * Every subscription is handed to addDisposable. Analytics events go to the view per changed field
 * on try and success, and with the error message on failure.
 */
package app.profile.edit

import android.graphics.Bitmap
import analytics.AnalyticsEvent
import app.profile.ProfileInteractor
import etalon.sports.ru.extension.asyncSingle
import etalon.sports.ru.extension.handleError
import etalon.sports.ru.extension.toObservable
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import java.io.File

class ProfileEditPresenter(
    private val userAuthorizedInteractor: ProfileInteractor,
    private val view: ProfileEditView
) : UserAuthorizedDataPresenter {

    override val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * Set by either load path and required by onCountryPickerOpened, which does nothing while it
     * is still null.
     */
    override var userAuthorized: UserAuthorizedModel? = null
    /**
     * Null means unedited; hasChanges, emitChangeEvents and the save path all rely on that.
     */
    override var name: String? = null
    override var status: String? = null
    override var photo: String? = null
    override var country: CountryModel? = null

    // True while any profile field has an unsaved edit
    override fun hasChanges(): Boolean =
        name != null || status != null || country != null || photo != null


    override fun setLoading(loading: Boolean) {
        // The flag chooses the data source rather than a spinner: true reads authorizedUserSingle,
        // false subscribes to authorizedUser, and both paths store and show the user.
        if (loading) loadUserFromCache() else loadUserFromNetwork()
    }


    private fun loadUserFromNetwork() {
        addDisposable {
            // Work runs on the io scheduler and results arrive on the Android main thread, so
            // view.showUser runs on the UI thread.
            userAuthorizedInteractor.authorizedUser
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    userAuthorized = it
                    view.showUser(it)
                }, ::handleError)
        }
    }

    private fun loadUserFromCache() {
        addDisposable {
            // The single is turned into an observable so it can share the same scheduling and
            // handlers as the other load path.
            userAuthorizedInteractor.authorizedUserSingle.toObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    userAuthorized = it
                    view.showUser(it)
                }, ::handleError)
        }
    }


    override fun uploadAvatar(bitmap: Bitmap, cacheDir: File) {
        addDisposable {
            userAuthorizedInteractor.uploadAvatar(bitmap, cacheDir)
                .asyncSingle()
                .doOnSubscribe { view.setLoading(true) }
                .doOnTerminate { view.setLoading(false) }
                .subscribe(view::showPhotoUploaded) { error ->
                    handleError(error)
                    // The failure is reported under the key photo with the error message, or empty
                    // text if the error has none.
                    view.showEvent(
                        AnalyticsEvent.EDIT_PROFILE_DATA_CHANGE.buildPair(
                            "photo", error.message.orEmpty()
                        )
                    )
                }
        }
    }

    /**
     * Emits one event per edited field, in the order nickname, country, bio, photo; with only name
     * and photo set and actionType "try", exactly two events go out.
     */
    private fun emitChangeEvents(actionType: String) {
        if (name != null) {
            view.showEvent(
                AnalyticsEvent.EDIT_PROFILE_DATA_CHANGE.buildPair(
                    "nickname", actionType
                )
            )
        }
        if (country != null) {
            view.showEvent(
                AnalyticsEvent.EDIT_PROFILE_DATA_CHANGE.buildPair(
                    "country", actionType
                )
            )
        }
        if (status != null) {
            view.showEvent(
                AnalyticsEvent.EDIT_PROFILE_DATA_CHANGE.buildPair(
                    "bio", actionType
                )
            )
        }
        if (photo != null) {
            view.showEvent(
                AnalyticsEvent.EDIT_PROFILE_DATA_CHANGE.buildPair(
                    "photo", actionType
                )
            )
        }

    }

    override fun onCountryPickerOpened() {
        val userSource = userAuthorized ?: return
        // This is the same test as hasChanges; with no edits, the known user is shown as saved
        // without calling the interactor.
        val nothingChanged = name == null && status == null && country == null && photo == null
        if (nothingChanged) {
            view.showSavedUser(userSource)
        } else {
            addDisposable {
                // Unedited fields are passed as null. doOnSuccess runs before the subscriber
                // clears the fields, so both try and success events list the edited fields; after
                // a failure the edits remain for a retry.
                userAuthorizedInteractor.updateUserProfile(userSource.id, name, country, status, photo).asyncSingle()
                    .doOnSubscribe { emitChangeEvents("try") }
                    .doOnSuccess { emitChangeEvents("success") }
                    .bindLifecycle(view)
                    .subscribe({ userAfterSave ->
                        name = null
                        status = null
                        country = null
                        photo = null
                        view.showSavedUser(userAfterSave)
                    }, { error ->
                        handleError(error)
                        // A save failure is reported under the key save with the error message,
                        // and the pending edits are kept.
                        view.showEvent(
                            AnalyticsEvent.EDIT_PROFILE_DATA_CHANGE.buildPair(
                                "save", error.message.orEmpty()
                            )
                        )
                    })
            }
        }
    }
}
