/*
 * Gson model of a reference with an id and a name, both nullable.
 */
package app.player

import com.google.gson.annotations.SerializedName as Model

data class LoanRef(
    @Model("id") val id: String?,
    @Model("name") val name: String?
)
