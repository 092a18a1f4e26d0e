/*
 * Three-way match odds, read from keys h, x and a as floats.
 */
package app.model3

import com.google.gson.annotations.SerializedName

data class OddsEntity(
    @SerializedName("h")
    val home: Float,
    @SerializedName("x")
    val draw: Float,
    @SerializedName("a")
    val away: Float
)
