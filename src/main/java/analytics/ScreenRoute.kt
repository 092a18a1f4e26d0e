/*
 * Maps each analytics screen to a nested Map<String, Any> that spells the screen out as a path of
 * keys ending in a string leaf. Every constant overrides exactly one of four builders,
 * buildStatic, buildSingle, buildPair or buildTriple, according to how many caller-supplied
 * strings its path needs. The three builders a constant does not override return an empty map, so
 * a caller has to use the matching builder or gets nothing. Caller arguments become either the
 * leaf value or intermediate keys, so one constant can produce maps with different keys.
 */
package analytics

/**
 * An enumeration of analytic routes.
 */
enum class ScreenRoute {
    /**
     * The caller's string becomes the leaf under feed/all. Example: buildSingle("fun") gives
     * {"feed": {"all": "fun"}}.
     */
    FEED_ALL {
        override fun buildSingle(value: String): Map<String, Any> =
            mapOf(
                "feed" to
                    mapOf("all" to value)
            )
    },
    /**
     * A fixed path whose leaf comes from ANALYTICS_SCREEN_NEWS. Renaming that constant also
     * changes the keys produced by CONTENT_NEWS and CONTENT_IMAGE.
     */
    FEED_MAIN_NEWS {
        override fun buildStatic(): Map<String, Any> =
            mapOf(
                "feed" to
                    mapOf("main" to ANALYTICS_SCREEN_NEWS)
            )
    },
    /**
     * Shares the feed/tag path with FEED_TAG. Here the value under "tag" is a plain string, while
     * FEED_TAG puts a map there, so consumers must allow for both shapes.
     */
    FEED_TAGS {
        override fun buildSingle(value: String): Map<String, Any> =
            mapOf(
                "feed" to
                    mapOf("tag" to value)
            )
    },
    /**
     * "team" is the top key for SQUAD, STANDING and TEAM. SQUAD and TEAM put a string there, and
     * STANDING puts a nested map.
     */
    SQUAD {
        override fun buildStatic(): Map<String, Any> =
            mapOf(
                "team" to
                    "squad"
            )
    },
    /**
     * Both arguments are caller data: first becomes a key and second its value. Example:
     * buildPair("group", "a") gives {"team": {"standings": {"group": "a"}}}.
     */
    STANDING {
        override fun buildPair(first: String, second: String): Map<String, Any> =
            mapOf(
                "team" to
                    mapOf(
                        "standings" to
                            mapOf(first to second)
                    )
            )
    },
    SCHEDULE {
        override fun buildSingle(value: String): Map<String, Any> =
            mapOf("schedule" to value)
    },
    TEAM {
        override fun buildSingle(value: String): Map<String, Any> =
            mapOf("team" to value)
    },
    CONTENT_NEWS {
        override fun buildSingle(value: String): Map<String, Any> =
            mapOf(
                "content" to
                    mapOf(ANALYTICS_SCREEN_NEWS to value)
            )
    },
    CONTENT_BLOG_POST {
        override fun buildSingle(value: String): Map<String, Any> =
            mapOf(
                "content" to
                    mapOf("post" to value)
            )
    },
    /**
     * Example: buildPair("123", "7") gives {"image_container": {"news": {"123": {"image_id":
     * "7"}}}}. CONTENT_GALLERY builds the same shape with "gallery" in place of "news".
     */
    CONTENT_IMAGE {
        override fun buildPair(first: String, second: String): Map<String, Any> =
            mapOf(
                "image_container" to
                    mapOf(
                        ANALYTICS_SCREEN_NEWS to
                            mapOf(
                                first to
                                    mapOf("image_id" to second)
                            )
                    )
            )
    },
    CONTENT_GALLERY {
        override fun buildPair(first: String, second: String): Map<String, Any> =
            mapOf(
                "image_container" to
                    mapOf(
                        "gallery" to
                            mapOf(
                                first to
                                    mapOf("image_id" to second)
                            )
                    )
            )
    },
    /**
     * One of several routes under the "profile" key. This one and USER_PROFILE put a string there,
     * and the others put a map.
     */
    LOG_IN {
        override fun buildStatic(): Map<String, Any> =
            mapOf(
                "profile" to
                    "sign"
            )
    },
    SETTINGS {
        override fun buildStatic(): Map<String, Any> =
            mapOf(
                "settings" to
                    "all"
            )
    },
    PROFILE_NOTIFICATION {
        override fun buildStatic(): Map<String, Any> =
            mapOf(
                "profile" to
                    mapOf("main" to "notification")
            )
    },
    PROFILE_POSTS {
        override fun buildStatic(): Map<String, Any> =
            mapOf(
                "profile" to
                    mapOf("main" to ANALYTICS_SCREEN_POSTS)
            )
    },
    /**
     * first is used as a key, so passing "main" gives the same shape as the fixed
     * PROFILE_NOTIFICATION, PROFILE_POSTS and EDIT_PROFILE routes.
     */
    PROFILE_USER_TAB {
        override fun buildPair(first: String, second: String): Map<String, Any> =
            mapOf(
                "profile" to
                    mapOf(first to second)
            )
    },
    EDIT_PROFILE {
        override fun buildStatic(): Map<String, Any> =
            mapOf(
                "profile" to
                    mapOf("main" to "edit")
            )
    },
    USER_PROFILE {
        override fun buildSingle(value: String): Map<String, Any> =
            mapOf("profile" to value)
    },
    /**
     * The top key comes from ANALYTICS_SCREEN_COMMENTS, and the caller supplies both the inner key
     * and its value.
     */
    COMMENTS {
        override fun buildPair(first: String, second: String): Map<String, Any> =
            mapOf(
                ANALYTICS_SCREEN_COMMENTS to
                    mapOf(first to second)
            )
    },
    /**
     * Three levels of caller data. Example: buildTriple("news", "42", "17") gives {"comments":
     * {"news": {"42": {"replies_to": "17"}}}}.
     */
    COMMENTS_REPLIES {
        override fun buildTriple(
            first: String,
            second: String,
            third: String
        ): Map<String, Any> =
            mapOf(
                ANALYTICS_SCREEN_COMMENTS to
                    mapOf(
                        first to
                            mapOf(
                                second to
                                    mapOf("replies_to" to third)
                            )
                    )
            )
    },
    CHAT_LIST {
        override fun buildStatic(): Map<String, Any> =
            mapOf(
                "chat" to
                    "list"
            )
    },
    /**
     * The same two-level shape as COMMENTS, under "chat". CHAT_LIST also uses the "chat" key but
     * puts the plain string "list" there.
     */
    CHAT {
        override fun buildPair(first: String, second: String): Map<String, Any> =
            mapOf(
                "chat" to
                    mapOf(first to second)
            )
    },
    CHAT_EDITOR {
        override fun buildSingle(value: String): Map<String, Any> =
            mapOf("chat_editor" to value)
    },
    /**
     * Mirrors COMMENTS_REPLIES exactly, except that the top key is "chat" rather than "comments".
     */
    CHAT_REPLIES {
        override fun buildTriple(
            first: String,
            second: String,
            third: String
        ): Map<String, Any> =
            mapOf(
                "chat" to
                    mapOf(
                        first to
                            mapOf(
                                second to
                                    mapOf("replies_to" to third)
                            )
                    )
            )
    },
    /**
     * Lineups nest the caller's pair one level deeper than the other match routes. Example:
     * buildPair("home", "4-4-2") gives {"match": {"lineups": {"home": "4-4-2"}}}.
     */
    MATCH_LINEUPS {
        override fun buildPair(first: String, second: String): Map<String, Any> =
            mapOf(
                "match" to
                    mapOf("lineups" to mapOf(first to second))
            )
    },
    MATCH_SUMMARY {
        override fun buildSingle(value: String): Map<String, Any> =
            mapOf(
                "match" to
                    mapOf("summary" to value)
            )
    },
    MATCH_STANDING {
        override fun buildSingle(value: String): Map<String, Any> =
            mapOf(
                "match" to
                    mapOf("standings" to value)
            )
    },
    MATCH_STATISTIC {
        override fun buildSingle(value: String): Map<String, Any> =
            mapOf(
                "match" to
                    mapOf("stats" to value)
            )
    },
    /**
     * Each settings route is a fixed string under "settings", so these screens differ only in the
     * leaf value.
     */
    SETTINGS_PUSH {
        override fun buildStatic(): Map<String, Any> =
            mapOf(
                "settings" to
                    "push"
            )
    },
    SETTINGS_LANGUAGE {
        override fun buildStatic(): Map<String, Any> =
            mapOf(
                "settings" to
                    "language"
            )
    },
    SETTINGS_ABOUT_US {
        override fun buildStatic(): Map<String, Any> =
            mapOf(
                "settings" to
                    "about_us"
            )
    },
    SETTINGS_ANNOUNCEMENT {
        override fun buildStatic(): Map<String, Any> =
            mapOf(
                "settings" to
                    "announcement"
            )
    },
    PERMISSION_IMAGE_DOWNLOAD {
        override fun buildStatic(): Map<String, Any> =
            mapOf(
                "permission" to
                    "image_download"
            )
    },
    /**
     * Despite the singular constant name, this uses the same "settings" key as the other settings
     * routes.
     */
    SETTING_DEVELOPER {
        override fun buildStatic(): Map<String, Any> =
            mapOf(
                "settings" to
                    "developer"
            )
    },
    /**
     * The caller's value goes under "round", a key that differs from the constant's name.
     */
    OTHER_TOUR {
        override fun buildSingle(value: String): Map<String, Any> =
            mapOf("round" to value)
    },
    FEED_TAG {
        override fun buildPair(first: String, second: String): Map<String, Any> =
            mapOf(
                "feed" to
                    mapOf(
                        "tag" to
                            mapOf(first to second)
                    )
            )
    },
    /**
     * The player routes all put a one-entry map under "player", and the caller's string is the
     * leaf.
     */
    PLAYER_TAG {
        override fun buildSingle(value: String): Map<String, Any> =
            mapOf("player" to mapOf("feed" to value))
    },
    LEGAL_PRIVACY {
        override fun buildStatic(): Map<String, Any> =
            mapOf(
                "legal" to
                    "privacy_policy"
            )
    },
    LEGAL_TERMS {
        override fun buildStatic(): Map<String, Any> =
            mapOf(
                "legal" to
                    "terms_conditions"
            )
    },
    PLAYER_INFO {
        override fun buildSingle(value: String): Map<String, Any> =
            mapOf("player" to mapOf("info " to value))
    },
    PLAYER_CAREER {
        override fun buildSingle(value: String): Map<String, Any> =
            mapOf("player" to mapOf("career " to value))
    },
    PLAYER_MATCHES {
        override fun buildSingle(value: String): Map<String, Any> =
            mapOf("player" to mapOf("matches " to value))
    },
    SPLASH {
        override fun buildStatic(): Map<String, Any> =
            mapOf("splash" to "start")
    },
    POST_EDITOR_CREATE {
        override fun buildStatic(): Map<String, Any> =
            mapOf("post_editor" to mapOf("web" to "create"))
    },
    /**
     * The deepest single-value route. Example: buildSingle("55") gives {"post_editor": {"web":
     * {"edit": "55"}}}.
     */
    POST_EDITOR_EDIT {
        override fun buildSingle(value: String): Map<String, Any> =
            mapOf("post_editor" to mapOf("web" to mapOf("edit" to value)))
    },
    /**
     * POPUP takes the leaf from the caller, and PERSONALIZE_FEED reuses the same "popup" key with
     * a fixed leaf. Values such as ANALYTICS_SCREEN_POPUP_APP_UPDATE can be passed here.
     */
    POPUP {
        override fun buildSingle(value: String): Map<String, Any> =
            mapOf("popup" to value)
    },
    /**
     * The top key is "empty", not the constant's name, so reports for this screen appear under
     * "empty".
     */
    SUBSCRIPTION_DISABLE_ADS {
        override fun buildStatic(): Map<String, Any> =
            mapOf("empty" to "subscribe_error")
    },
    COUNTRY_LIST {
        override fun buildStatic(): Map<String, Any> =
            mapOf("country" to "list")
    },
    ADMIN_BAN_USER {
        override fun buildStatic(): Map<String, Any> =
            mapOf("admin" to "ban_user")
    },
    PERSONALIZE_FEED {
        override fun buildStatic(): Map<String, Any> =
            mapOf("popup" to "personalize_feed")
    };

    /**
     * Build a simple universal map.
     *
     * @return the analytics map for this screen.
     */
    open fun buildStatic(): Map<String, Any> = emptyMap()

    /**
     * Build a universal map with a pair.
     *
     * @param first first attribute
     * @param second second attribute
     * @return the analytics map for this screen.
     */
    open fun buildPair(first: String, second: String): Map<String, Any> = emptyMap()

    /**
     * Build a universal map with a single value.
     *
     * @param value single attribute.
     * @return the analytics map for this screen.
     */
    open fun buildSingle(value: String): Map<String, Any> = emptyMap()

    /**
     * Build a universal map with three values.
     *
     * @param first first attribute
     * @param second second attribute
     * @param third third attribute
     * @return the analytics map for this screen.
     */
    open fun buildTriple(
        first: String,
        second: String,
        third: String
    ): Map<String, Any> = emptyMap()

    /**
     * Only NEWS, POSTS and COMMENTS are built into route paths in this enum. Because all of these
     * constants are public, callers can pass the rest as builder arguments. Changing any string
     * here changes the reported data.
     */
    companion object {
        const val ANALYTICS_SCREEN_NEWS = "news"
        const val ANALYTICS_SCREEN_POSTS = "posts"
        const val ANALYTICS_SCREEN_BLOGS = "blogs"
        const val ANALYTICS_SCREEN_TAGS = "tags"
        const val ANALYTICS_SCREEN_COMMENTS = "comments"
        const val ANALYTICS_SCREEN_CHAT_PINNED = "pinned"
        const val ANALYTICS_SCREEN_CHAT_ORDINARY = "ordinary"
        const val ANALYTICS_SCREEN_FUN = "fun"
        const val ANALYTICS_SCREEN_WORLD_FOOTBALL = "world_football"
        const val ANALYTICS_SCREEN_POPUP_APP_UPDATE = "app_update"
        const val ANALYTICS_SCREEN_POPUP_CRASH = "crash"
        // Comment sort names. They are plain strings, so a caller can place them as a key or a
        // value in the COMMENTS builders.
        const val ANALYTICS_SCREEN_COMMENT_TOP = "top"
        const val ANALYTICS_SCREEN_COMMENT_NEWEST = "newest"
        const val ANALYTICS_SCREEN_COMMENT_OLDEST = "oldest"
        const val ANALYTICS_SCREEN_CREATE_CHAT_TEXT = "text"
        const val ANALYTICS_SCREEN_CREATE_CHAT_TOPIC = "topic"
    }
}
