/*
 * Fills a profile header from a user model and opens info sheets for the two rating blocks. The
 * init block sets click handlers once: each rating block opens a bottom-sheet dialog with its own
 * title and text. The bio opens the edit callback only when the header is editable. `bindUser` can
 * be called again with a new model; it reapplies the text, images and the visibility of the
 * country views.
 */
package app.chat.ui

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import avatar.AvatarPlaceholder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import databinding.DialogInfoBinding
import databinding.ProfileHeaderBinding
import com.afollestad.materialdialogs.MaterialDialog as BottomSheetDialog
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import com.bumptech.glide.request.RequestOptions as ImageOptions
import resources.R
import status.setHtmlText

internal class ProfileHeader(
    private val viewBinding: ProfileHeaderBinding,
    private val editable: Boolean,
    private val profileEditListener: () -> Unit
) {

    private var user: UserAuthorizedModel? = null
    /**
     * This is public and mutable. `bindUser` reads it at bind time, so a value set from outside
     * after init changes the flag's corner radius.
     */
    var padding: Int = 0

    init {
        with(viewBinding) {
            vRatePrimary.setOnClickListener {
                showInfoDialog(root.context, R.string.rating_primary_info_title, R.string.rating_primary_info_text)
            }
            vRateSecond.setOnClickListener {
                showInfoDialog(root.context, R.string.rating_second_info_title, R.string.rating_second_info_text)
            }
            if (editable) {
                txtBio.setOnClickListener { profileEditListener() }
            }
        }
        // 2dp in pixels, used as the corner radius of the flag image
        padding = (2 * viewBinding.root.context.resources.displayMetrics.density).toInt()
    }

    fun bindUser(model: UserAuthorizedModel) {
        this.user = model
        // A null country hides the country text, its divider and the flag container together.
        val available = model.country != null
        with(viewBinding) {
            imgAvatar.loadAvatar(model.avatar, AvatarPlaceholder.DEFAULT)
            tvUsername.text = model.name
            // When editable, the bio row is shown even if the bio is empty, and the empty-bio
            // string fills it.
            if (editable || !model.bio.isNullOrEmpty()) {
                txtBio.visibility = View.VISIBLE
            }
            if (model.bio.isNullOrEmpty()) {
                txtBio.text = root.getStringRes(R.string.profile_bio_empty)
            } else {
                txtBio.text = model.bio
            }
            txtCountry.visibility = if (available) View.VISIBLE else View.GONE
            dividerCountry.visibility = if (available) View.VISIBLE else View.GONE
            flagContainer.visibility = if (available) View.VISIBLE else View.GONE
            // A missing rating, or a missing field within it, shows "0" points and "-" for place.
            tvRatingPrimary.text = model.rating?.points ?: "0"
            tvRatingSecond.text = model.rating?.place ?: "-"
            model.country?.let {
                txtCountry.text = it.name
                imgFlag.loadImage(it.picture?.url, ImageOptions().apply { transform(RoundedCorners(padding)) })
            }
            // The creation time is a string parsed as a `Long`. If it is null or not a number, the
            // last-activity text is left unchanged.
            model.createTime?.toLongOrNull()?.let {
                tvLastActivity.text = root.context.getString(R.string.profile_last_activity, formatDate(it))
            }
            txtStatus.setHtmlText(model)
        }
    }

    private fun showInfoDialog(
        context: Context,
        @StringRes title: Int,
        @StringRes message: Int
    ) {
        // This `BottomSheetDialog` is `MaterialDialog` under an import alias. Its custom layout is
        // bound through view binding so the title, message and close button can be set before it
        // is shown.
        val dialog = BottomSheetDialog(context)
        dialog.cornerRadius(6f)
        // `noVerticalPadding` drops the dialog's own vertical padding around the custom view.
        dialog.customView(R.layout.dialog_info, noVerticalPadding = true)
        val dialogBinding = DialogInfoBinding.bind(dialog.getCustomView())
        dialogBinding.txtTitle.setText(title)
        dialogBinding.txtMessage.setText(message)
        dialogBinding.btnClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    companion object

}
