package etalon.sports.ru.extension

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.request.RequestOptions

/** A user's avatar, cropped round; [placeholder] shows while it loads and when there is none. */
fun ImageView.loadAvatar(url: String?, @DrawableRes placeholder: Int) =
    loadImage(url, RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))

/** The signed-in user's avatar; [name] is its description for accessibility. */
fun ImageView.loadProfileImage(url: String?, name: String) {
    contentDescription = name
    loadAvatar(url, org.x90live.fcbarcelona2018.R.drawable.ic_avatar_placeholder)
}
