/*
 * Location read from JSON, holding an optional country.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class UserLocationEntity(
    @SerializedName("country")
    val country: CountryEntity? = null
)
