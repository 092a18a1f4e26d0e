package screen

/**
 * A screen that shows loaded content: told when a load starts and when its progress can go.
 */
interface ContentScreen {
    fun onLoadingStart()

    fun hideLoading()
}
