/*
 * Holds the interactor's event list in a state flow that starts empty, is filled once during
 * construction and is exposed read-only as event.
 */
package app.analytics2

import androidx.lifecycle.ViewModel
import testanalytics.TestAnalyticsInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class TestAnalyticsViewModel(
    testAnalyticsInteractorImpl: TestAnalyticsInteractor
) : ViewModel() {

    private val mutableEvents =
        MutableStateFlow<List<Triple<String, String, String>>>(emptyList())

    val event: StateFlow<List<Triple<String, String, String>>> = mutableEvents
    init {
        mutableEvents.value = testAnalyticsInteractorImpl.getEvents()
    }
}
