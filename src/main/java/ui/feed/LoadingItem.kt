package ui.feed

/** The loading row at either end of a paged list while the next page loads. */
class LoadingItem
