/*
 * Callbacks the season presenter drives; showLoading defaults to doing nothing, so views may skip
 * it.
 */
package season.presenter

import base.DataView
import model.statistic.StatisticTeamSeasonModel

interface SeasonView : DataView {
    fun showLoading(value: Boolean) {}

    fun setProgressVisible(value: Boolean)

    fun showSeasons(value: List<StatisticTeamSeasonModel>)
}
