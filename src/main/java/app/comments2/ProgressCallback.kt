package app.comments2

/**
 * Receives progress updates; reset clears what updateChatBadge reported.
 */
interface ProgressCallback{
    fun updateChatBadge(progress: Int)
    fun reset()
}
