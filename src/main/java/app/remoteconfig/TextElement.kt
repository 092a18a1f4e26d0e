/*
 * Holds the Remote Config key names that the config provider reads. It also maps each key to a
 * default of the type its getter parses: Boolean, Long, Int or String.
 */
package app.remoteconfig

/** Remote Config keys and the defaults the app sets for them. */
object TextElement {
    /**
     * Read with toBoolean, so the stored value must be the text "true" to switch this on.
     */
    const val SWITCH_ON = "switch_on"
    /**
     * Parsed as a Long, which is why its default is 0L.
     */
    const val VERSION_CODE = "version_code"
    const val VERSION_RANGE = "version_range"
    const val FEATURE_ENABLED = "feature_enabled"
    const val USER_STATUS = "user_status"
    const val SERVER_URL = "server_url"
    const val API_KEY = "api_key"
    const val APP_NAME = "app_name"
    const val BUNDLE_JSON = "bundle_json"
    const val THEME = "theme"
    const val TITLE = "title"
    /**
     * Parsed as an Int: a fetched value that fails to parse reads as 0, not as the default 1.
     */
    const val RETRY_COUNT = "retry_count"
    const val GROUP_NAME = "group_name"
    const val SOURCE = "source"
    const val MAX_INDEX = "max_index"
    const val VARIANT_NAME = "variant_name"
    const val COUNTRY_CODE = "country_code"
    /**
     * Its default is "off", unlike the other string keys, whose defaults are empty.
     */
    const val AB_TEST_VARIANT = "ab_test_variant"
    const val TOKEN_VALUE = "token_value"
    const val SUBTITLE = "subtitle"
    const val DUGOUT_AD_VIDEO = "dugout_ad_video"

    /** The bottom tabs, in order: news, matches, chat, team, profile. */
    val defaults: Map<String, Any> = mapOf(
        SWITCH_ON to false,
        VERSION_CODE to 0L,
        VERSION_RANGE to 0,
        FEATURE_ENABLED to false,
        USER_STATUS to "",
        SERVER_URL to "",
        API_KEY to "",
        APP_NAME to "news_list,match_list,chat,team,user",
        BUNDLE_JSON to "",
        THEME to "",
        TITLE to "",
        RETRY_COUNT to 1,
        GROUP_NAME to "",
        SOURCE to "",
        MAX_INDEX to 0,
        VARIANT_NAME to "",
        COUNTRY_CODE to "",
        AB_TEST_VARIANT to "off",
        TOKEN_VALUE to "",
        SUBTITLE to "",
        DUGOUT_AD_VIDEO to "",
    )
}
