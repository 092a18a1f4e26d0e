/*
 * Callbacks through which a presenter pushes unread counts, rooms, progress and error state.
 */
package app.chat.list

import base.DataView

interface ChatRoomListView : DataView {

  fun setUnreadCount(unreadCount: Int)

  fun showChatRooms(listRooms: List<Any>)

  fun setRefreshing(refreshing: Boolean)

  fun showError(error: Boolean, throwable: Throwable? = null)

}
