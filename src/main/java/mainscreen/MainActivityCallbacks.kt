package mainscreen

/** What the main screen's tabs ask of it. */
interface MainActivityCallbacks {
    fun openDiscussion()
}
