/*
 * Extension that loads an image into this ImageView through Glide, applies a BorderTransformation
 * built from the given width and colour, and returns Glide's target for the request.
 */
package app.image

import com.bumptech.glide.request.target.ViewTarget
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ui.BorderTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * A single RequestOptions instance at file level, used by every loadAvatarWithBorder call.
 */
private val requestOptions = RequestOptions()

fun ImageView.loadAvatarWithBorder(
    imageUrl: Int,
    borderWidth: Int,
    borderColor: Int
): ViewTarget<ImageView, Drawable>
{
    return Glide.with(this)
        .load(imageUrl)
        .apply(
            requestOptions
                .transform(BorderTransformation(borderWidth, borderColor))
        )
        .into(this)
}
