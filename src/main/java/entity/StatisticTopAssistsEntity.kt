/*
 * Statistic value implementing StatisticEntity that carries an assist count from the assists key.
 */
package entity

import com.google.gson.annotations.SerializedName

data class StatisticTopAssistsEntity(
    @SerializedName("assists")
    val assists: Int
) : StatisticEntity
