/*
 * Mutable holder that Gson fills with a NewsEntity read from key value.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

class ValueHolder {
    @SerializedName("value")
    var value: NewsEntity? = null
}
