/*
 * Holds a role's id, which Gson reads from the key "id".
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class Role(
    @SerializedName("id")
    val id: String
)
