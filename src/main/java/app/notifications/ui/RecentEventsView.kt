/*
 * Contract the recent-events presenter drives: the event list, loading, empty and error flags, and
 * the show, hide, select and details calls for bonus items.
 */
package app.notifications.ui

import base.DataView
import bd.BonusItem
import bd.BonusPage

interface RecentEventsView : DataView {
    fun showRecentEvents(list: List<Any>)

    fun setLoading(isLoading: Boolean)

    fun showError(hasError: Boolean, throwable: Throwable? = null)

    fun setEmptyVisible(isVisible: Boolean)

    /**
     * The Int receives the clamped position chosen in the presenter.
     */
    fun showPage(it: BonusPage, isVisible: Int)

    fun hideItem(it: BonusItem)

    fun showItemSelected(it: BonusItem)

    fun showItemDetails(it: BonusItem)
}
