/*
 * Statistic value implementing StatisticEntity that carries separate red and yellow card counts.
 */
package entity

import com.google.gson.annotations.SerializedName

data class StatisticToughGuyEntity(
    @SerializedName("redCards")
    val redCards: Int,
    @SerializedName("yellowCards")
    val yellowCards: Int
) : StatisticEntity
