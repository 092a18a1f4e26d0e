/*
 * Gson-mapped block content holding only an ad slot's image size.
 */
package app.blog.model

import app.news3.ImageSize
import com.google.gson.annotations.SerializedName

data class AdEntity(@SerializedName("size") val size: ImageSize) : BlockContent
