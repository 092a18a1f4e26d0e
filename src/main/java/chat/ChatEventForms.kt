package chat

import analytics.AnalyticsEvent
import analytics.ScreenRoute

// The chat screen's calls of the analytics builders, by the number of values they carry.

internal fun AnalyticsEvent.event(): Map<String, Any> = buildNoArg()

internal fun AnalyticsEvent.withValue(value: Any): Map<String, Any> = buildSingle(value)

internal fun AnalyticsEvent.withValues(first: Any, second: Any): Map<String, Any> = buildPair(first, second)

internal fun ScreenRoute.params(first: String, second: String): Map<String, Any> = buildPair(first, second)
