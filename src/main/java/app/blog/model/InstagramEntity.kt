/*
 * Instagram embed block mapped by Gson, holding only an optional url.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class InstagramEntity(@SerializedName("url") val url: String? = null) : BlockContent
