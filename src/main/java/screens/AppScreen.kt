package screens

import analytics.AnalyticsEvent

/** Screens the app reports to analytics when a screen sends the user there. */
enum class AppScreen(private val event: AnalyticsEvent) {
    /** The user reports an error to the team. */
    ERROR_NOTIFY_US(AnalyticsEvent.ERROR_NOTIFY_US);

    fun withArgument(argument: Any): Map<String, Any> = event.buildSingle(argument)
}
