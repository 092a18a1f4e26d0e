package etalon.sports.ru.extension

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Loads a user's avatar; the user's badge shows until it loads, and in its place when none. */
fun ImageView.loadUserAvatar(url: String?, @DrawableRes badge: Int) = loadImage(url, badge)
