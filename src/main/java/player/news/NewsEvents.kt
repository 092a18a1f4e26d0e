package player.news

import analytics.AnalyticsEvent

// The builder names the news screens send their analytics events under.

internal fun AnalyticsEvent.withValue(value: Any): Map<String, Any> = buildSingle(value)

internal fun AnalyticsEvent.withValues(first: Any, second: Any): Map<String, Any> = buildPair(first, second)

internal fun AnalyticsEvent.toParams(): Map<String, Any> = buildNoArg()
