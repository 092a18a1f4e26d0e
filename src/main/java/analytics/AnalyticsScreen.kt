package analytics

/** Screens the app reports views of, each with the parameters it sends. */
enum class AnalyticsScreen(private val screenName: String) {
    SCHEDULE("schedule"),
    MATCH_SUMMARY("match_summary");

    fun toParams(value: Any? = null): Map<String, Any> =
        if (value == null || value.toString().isEmpty()) mapOf("screen" to screenName)
        else mapOf("screen" to screenName, "value" to value)
}
