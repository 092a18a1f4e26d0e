package chatsocket

import event.entity.EventEntity

/** A screen that shows the match chat's live messages and follows the match's live updates. */
interface ChatSocketView {
    fun showEvent(chat: EventEntity)

    /** The match was loaded again: live updates may start. */
    fun onMatchReloaded() {}

    /** The match is no longer shown: live updates stop. */
    fun stopMatchUpdates() {}
}
