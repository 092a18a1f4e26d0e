/*
 * Turns RecyclerView scroll movement into an Rx stream that emits once the list has been still for
 * one second. debouncedEvents must be called before scrolls are forwarded, and complete ends the
 * stream only when it has no observers.
 */
package app.comments2

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

class ScrollDebouncer : RecyclerView.OnScrollListener() {
  private var subject: Subject<Unit>? = null

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    // Ignore layout passes that did not actually move the list
    if (dx == 0 && dy == 0) return
    subject?.onNext(Unit)
  }

  fun complete() {
    subject?.takeIf { !it.hasObservers() }?.onComplete()
  }

  /**
   * Each call replaces the subject, so streams returned by earlier calls stop receiving scrolls.
   */
  fun debouncedEvents(): Observable<Unit> = PublishSubject.create<Unit>()
      .also { subject = it }
      .debounce(1, TimeUnit.SECONDS)

  private companion object
}
