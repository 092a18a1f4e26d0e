/*
 * Runs the profile edit screen. View taps go to a presenter injected with this activity as its
 * view, and the presenter calls back through the ProfileEditView methods. A picked image is
 * decoded and uploaded, and the url that comes back becomes the presenter's photo. A picked
 * country arrives as JSON and becomes the presenter's country. Save sets the name and calls
 * onCountryPickerOpened, and showSavedUser then closes the screen.
 */
package app.profile.edit

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import app.countrypicker.CountryPickerActivity
import app.navigation.BaseActivity
import avatar.AvatarPlaceholder
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.ui.databinding.ActivityProfileEditBinding
import feed.di.feedModule
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.x90live.fcbarcelona2018.R
import profile.di.profileDataModule
import profile.di.profileModule
import user.di.userDataModule
import user.di.userModule

/**
 * Edits the signed-in user's name, avatar and country through [UserAuthorizedDataPresenter] and
 * saves them with its onCountryPickerOpened; opened from More's "Edit profile".
 */
class ProfileEditActivity : BaseActivity(), ProfileEditView {

    private val presenter by inject<UserAuthorizedDataPresenter> { parametersOf(this) }
    private val gson: Gson by inject()
    private val viewBinding by viewBinding(ActivityProfileEditBinding::bind, R.id.root)

    /**
     * A cancelled pick gives a null uri, and a stream that cannot be opened or decoded gives a
     * null bitmap. In either case nothing is uploaded.
     */
    private val avatarPicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val bitmap = uri?.let { contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) }
        if (bitmap != null) presenter.uploadAvatar(bitmap, cacheDir)
    }

    /**
     * The picker returns the country as JSON under EXTRA_COUNTRY. With no data or no extra, the
     * pending country stays as it was.
     */
    private val countryPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringExtra(CountryPickerActivity.EXTRA_COUNTRY)?.let {
            val country = gson.fromJson(it, CountryModel::class.java)
            presenter.country = country
            viewBinding.txtCountry.text = country.name
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_profile_edit

    override fun getModules() = listOf(userModule(), profileModule(), feedModule(), userDataModule(), profileDataModule())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewBinding) {
            imgAvatar.setOnClickListener { avatarPicker.launch("image/*") }
            txtCountry.setOnClickListener {
                // A country picked but not yet saved wins over the loaded one, so the picker opens
                // on the latest choice. With neither, the code extra is null.
                val code = (presenter.country ?: presenter.userAuthorized?.country)?.code
                countryPicker.launch(
                    Intent(this@ProfileEditActivity, CountryPickerActivity::class.java)
                        .putExtra(CountryPickerActivity.EXTRA_COUNTRY_CODE, code)
                )
            }
            btnSave.setOnClickListener {
                // An empty name, like the unchanged one, stays null: the presenter saves no name.
                presenter.name = editName.text.toString().takeIf { it.isNotBlank() && it != presenter.userAuthorized?.name }
                presenter.onCountryPickerOpened()
            }
        }
        presenter.setLoading(true)
    }

    override fun onDestroy() {
        // destroy clears the presenter's CompositeDisposable, ending every subscription added
        // through addDisposable.
        presenter.destroy()
        super.onDestroy()
    }

    override fun showUser(model: UserAuthorizedModel) {
        viewBinding.editName.setText(model.name)
        viewBinding.imgAvatar.loadAvatar(model.avatar, AvatarPlaceholder.DEFAULT)
        viewBinding.txtCountry.text = model.country?.name
    }

    override fun showSavedUser(model: UserAuthorizedModel?) {
        finish()
    }

    override fun setLoading(loading: Boolean) {
        viewBinding.progress.isVisible = loading
    }

    /**
     * Keeping the url in the presenter makes the new avatar part of the next save, while the image
     * shows at once.
     */
    override fun showPhotoUploaded(url: String) {
        presenter.photo = url
        viewBinding.imgAvatar.loadAvatar(url, AvatarPlaceholder.DEFAULT)
    }

    override fun showEvent(event: Map<String, Any>) {
        trackEvent(event)
    }
}
