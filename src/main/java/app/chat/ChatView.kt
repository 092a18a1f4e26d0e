/*
 * Screen contract that receives chat events one at a time.
 */
package app.chat

import base.DataView
import event.entity.EventEntity

interface ChatView : DataView {
    fun showEvent(event: EventEntity)
}
