/*
 * Starts paging for a RecyclerView that has a linear layout. On each scroll, once the last item is
 * in view and the subclass reports that it is neither loading nor out of data, loadMore is called.
 */
package app.comments2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(
  private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

  override fun onScrolled(
    recyclerView: RecyclerView,
    dx: Int,
    dy: Int
  ) {
    super.onScrolled(recyclerView, dx, dy)
    val visibleItemCount = this.layoutManager.childCount
    val totalItemCount = this.layoutManager.itemCount
    val firstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition()

    // Request the next page once the end of the list has scrolled into view.
    if (!this.isLoading() && this.hasMore()) {
      // Example: 10 visible items starting at position 40 of 50 gives 50 >= 50, so loading starts.
      // The second check rules out an empty layout, which reports -1.
      if (visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
              firstVisibleItemPosition >= 0
      ) {
        this.loadMore()
      }
    }
  }

  /**
   * Runs on every scroll event that qualifies; only isLoading returning true stops repeat calls.
   */
  protected abstract fun loadMore()

  abstract fun isLoading(): Boolean

  abstract fun hasMore(): Boolean
}
