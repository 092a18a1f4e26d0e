package app.comment

import analytics.AnalyticsEvent

// The comment screens' calls of the analytics builders, by the number of values they carry.

internal fun AnalyticsEvent.asEvent(): Map<String, Any> = buildNoArg()

internal fun AnalyticsEvent.toEvent(): Map<String, Any> = buildNoArg()

internal fun AnalyticsEvent.withValue(value: Any): Map<String, Any> = buildSingle(value)

internal fun AnalyticsEvent.withValues(first: Any, second: Any): Map<String, Any> = buildPair(first, second)
