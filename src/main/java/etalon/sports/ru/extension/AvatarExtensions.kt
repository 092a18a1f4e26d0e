package etalon.sports.ru.extension

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.request.RequestOptions

/** A user's avatar, cropped round; [placeholder] shows while it loads and when there is none. */
fun ImageView.loadAvatar(url: String?, @DrawableRes placeholder: Int) =
    loadImage(url, RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
