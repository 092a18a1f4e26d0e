package summaryhelpers

import app.match.summary.MatchSummaryAdapter
import matchtime.MatchTime
import sports.model.SummaryChatMessageEntity

object MatchTimeHelper {
    /** A match that MatchTime counts as live needs live updates. */
    fun isRefreshNeeded(scheduledAt: Long): Boolean = MatchTime.isLive(scheduledAt)
}

/** Shows the chat's latest message in the chat teaser row, in place of the one it showed. */
fun MatchSummaryAdapter.updateChatMessage(message: etalon.sports.ru.chat.data.entity.ChatEntity) {
    val rows = items?.toMutableList() ?: return
    val index = rows.indexOfFirst { it is SummaryChatMessageEntity }
    if (index == -1) return
    rows[index] = SummaryChatMessageEntity(message.chatId, message.text, message.user)
    updateItems(rows)
}
