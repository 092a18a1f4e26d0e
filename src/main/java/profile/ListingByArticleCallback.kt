package profile

/** A screen holding a list that tells it when the user pulls the list to refresh it. */
interface ListingByArticleCallback {
    fun onRefresh()
}
