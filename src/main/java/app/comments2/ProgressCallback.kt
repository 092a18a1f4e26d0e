package app.comments2

/**
 * Receives progress updates; reset clears what setProgress reported.
 */
interface ProgressCallback{
    fun setProgress(progress:Int)
    fun reset()
}
