/*
 * Loads remote pictures into image views through Glide. Every loader, alias and avatar variant
 * ends in the overload that takes RequestOptions. That overload makes one Glide request bound to
 * the view, and each wrapper only chooses the options.
 */
package etalon.sports.ru.extension

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** Loads the picture at [url] into this view; [placeholder] shows while it loads and when there is none. */
fun ImageView.loadImage(url: String? = null, @DrawableRes placeholder: Int = 0) {
    // The same drawable serves as both placeholder and error image, so a failed load keeps showing
    // it.
    loadImage(url, RequestOptions().placeholder(placeholder).error(placeholder))
}

fun ImageView.loadImage(url: String?, options: RequestOptions) {
    // Glide.with(view) ties the request to the view's lifecycle, and into(this) replaces any
    // earlier request on the same view.
    Glide.with(this).load(url).apply(options).into(this)
}

fun ImageView.load(url: String?) = loadImage(url)

fun ImageView.setImageUrl(url: String?) = loadImage(url)

fun ImageView.setImage(url: String?) = loadImage(url)

fun ImageView.loadTeamLogo(url: String?) = loadImage(url)

fun ImageView.loadPlayerImage(url: String?) = loadImage(url)

fun ImageView.loadImageWithPlaceholder(url: String?, @DrawableRes placeholder: Int) = loadImage(url, placeholder)

fun ImageView.loadAvatarOrPlaceholder(url: String? = null, @DrawableRes placeholder: Int = 0) = loadImage(url, placeholder)

/** Loads the picture cropped to a circle. */
fun ImageView.ShowCircleImage(url: String?) = loadImage(url, RequestOptions.circleCropTransform())

/**
 * Returns options without loading anything; the loaders in this file do not use it.
 */
fun glideRequestOptions(): RequestOptions = RequestOptions().centerCrop()

fun placeHolder(): RequestOptions = RequestOptions().centerCrop()
