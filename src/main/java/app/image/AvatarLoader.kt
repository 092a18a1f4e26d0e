package app.image

import a4.i_2
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ui.BorderTransformation
import com.bumptech.glide.Glide
import z3.g_2

/**
 * One file-level options instance is reused by every loadAvatarWithBorder call.
 */
private val requestOptions = g_2()

fun ImageView.loadAvatarWithBorder(
    imageUrl: Int,
    borderWidth: Int,
    borderColor: Int
): i_2<ImageView, Drawable>
{
    return Glide.with(this)
        .load(imageUrl)
        .apply(
            requestOptions
                .f0(BorderTransformation(borderWidth, borderColor))
        )
        .into(this)
}
