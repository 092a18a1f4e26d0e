package app.comments2

/** A view holder that subscribes while attached to the window and unsubscribes when detached. */
interface Attachable {
    fun attach()

    fun detach()
}
