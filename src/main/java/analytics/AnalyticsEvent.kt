/*
 * Builds nested key-value maps that describe analytics events, with one enum constant per event
 * kind. Each constant overrides one or two of six open builder methods, chosen by how many caller
 * values the event takes, from none up to five. Inside, the builder wraps those values in fixed
 * string keys, and some constants put a caller value in a key position. The shared string
 * constants in the companion object supply several of those keys. No state is kept between calls:
 * each call makes a fresh map from its arguments, and a builder that a constant does not override
 * returns an empty map.
 */
package analytics

/**
 * Callers pick a constant and then must call the builder whose arity that constant overrides. For
 * example, PTR.buildSingle(x) does not fail but falls through to the base method and yields an
 * empty map, so a wrong arity only shows up as an empty payload.
 */
enum class AnalyticsEvent {
    PTR {
        // Takes no input, so every call gives the same single-entry map, {"tech": "ptr"}.
        override fun buildNoArg(): Map<String, Any> = mapOf("tech" to "ptr")
    },
    NAVIGATION_UP {
        override fun buildNoArg(): Map<String, Any> = mapOf("navigation" to "up")
    },
    NAVIGATION_DOWN {
        override fun buildNoArg(): Map<String, Any> = mapOf("navigation" to "down")
    },
    LINK {
        // The value is stored as given, of any type, with no conversion, so whatever the caller
        // passes is what the map holds.
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("link" to value)
    },
    LINK_IMAGE {
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("link_image" to value)
    },
    VIDEO {
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("video" to value)
    },
    SCROLL_VIEW {
        // Here the value sits directly under "scroll_view", while the PREV and NEXT constants
        // below nest it one level deeper under the same top key.
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("scroll_view" to value)
    },
    SCROLL_VIEW_PREV {
        // Builds {"scroll_view": {"prev": value}}; the top key matches SCROLL_VIEW, so both shapes
        // arrive under one name and differ only in depth.
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("scroll_view" to mapOf("prev" to value))
    },
    SCROLL_VIEW_NEXT {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("scroll_view" to mapOf("next" to value))
    },
    NOTIFICATION_SCROLL_VIEW {
        // Emits the key "notification_view", not "scroll_view", even though the constant name
        // contains SCROLL_VIEW.
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("notification_view" to value)
    },
    PARAGRAPH {
        // Both values are joined into one string through their toString forms. For example, first
        // = 3 and second = 10 give {"view": {"paragraph": "3/10"}}.
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
            mapOf("view" to mapOf("paragraph" to "$first/$second"))
    },
    BOOKMARK {
        // The first argument becomes a map key, not a value. For example, buildPair("add", 42)
        // yields {"bookmark": {"add": 42}}.
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
            mapOf("bookmark" to mapOf(first to second))
    },
    REACTION_EVENT_BUILDER {
        // The first three arguments are cast with as String, so any non-String among them throws
        // ClassCastException at the call. Only the fourth may be of any type. For example,
        // ("like", "comment", "set", 5) yields {"like": {"comment": {"set": 5}}}.
        override fun buildFourArgs(first: Any, second: Any, third: Any, fourth: Any): Map<String, Any> =
            mapOf(first as String to mapOf(second as String to mapOf(third as String to fourth)))
    },
    REACTION_LIKE_COMMENT {
        // The like and dislike constants below share one three-level shape: the reaction, then the
        // target ("comment" or ANALYTICS_EVENT_CONTENT), then an action constant (set, undo,
        // reverse or try). For example, value 5 here gives {"like": {"comment": {"set": 5}}}.
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("like" to mapOf("comment" to mapOf(ANALYTICS_EVENT_SET to value)))
    },
    REACTION_LIKE_COMMENT_UNDO {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("like" to mapOf("comment" to mapOf(ANALYTICS_EVENT_UNDO to value)))
    },
    REACTION_LIKE_CONTENT {
        // Differs from REACTION_LIKE_COMMENT only in the middle key, which comes from
        // ANALYTICS_EVENT_CONTENT ("content"), not the literal "comment".
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("like" to mapOf(ANALYTICS_EVENT_CONTENT to mapOf(ANALYTICS_EVENT_SET to value)))
    },
    REACTION_LIKE_CONTENT_UNDO {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("like" to mapOf(ANALYTICS_EVENT_CONTENT to mapOf(ANALYTICS_EVENT_UNDO to value)))
    },
    REACTION_LIKE_COMMENT_REVERSE {
        // Uses ANALYTICS_EVENT_REVERSE as the innermost key; the rest of the path matches the
        // comment like events above.
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("like" to mapOf("comment" to mapOf(ANALYTICS_EVENT_REVERSE to value)))
    },
    REACTION_LIKE_CONTENT_REVERSE {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("like" to mapOf(ANALYTICS_EVENT_CONTENT to mapOf(ANALYTICS_EVENT_REVERSE to value)))
    },
    REACTION_LIKE_COMMENT_TRY {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("like" to mapOf("comment" to mapOf(ANALYTICS_EVENT_TRY to value)))
    },
    REACTION_LIKE_CONTENT_TRY {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("like" to mapOf(ANALYTICS_EVENT_CONTENT to mapOf(ANALYTICS_EVENT_TRY to value)))
    },
    REACTION_DISLIKE_COMMENT {
        // Mirrors the like family key for key, with only the top-level "like" replaced by
        // "dislike".
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("dislike" to mapOf("comment" to mapOf(ANALYTICS_EVENT_SET to value)))
    },
    REACTION_DISLIKE_COMMENT_UNDO {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("dislike" to mapOf("comment" to mapOf(ANALYTICS_EVENT_UNDO to value)))
    },
    REACTION_DISLIKE_CONTENT {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("dislike" to mapOf(ANALYTICS_EVENT_CONTENT to mapOf(ANALYTICS_EVENT_SET to value)))
    },
    REACTION_DISLIKE_CONTENT_UNDO {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("dislike" to mapOf(ANALYTICS_EVENT_CONTENT to mapOf(ANALYTICS_EVENT_UNDO to value)))
    },
    REACTION_DISLIKE_COMMENT_REVERSE {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("dislike" to mapOf("comment" to mapOf(ANALYTICS_EVENT_REVERSE to value)))
    },
    REACTION_DISLIKE_CONTENT_REVERSE {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("dislike" to mapOf(ANALYTICS_EVENT_CONTENT to mapOf(ANALYTICS_EVENT_REVERSE to value)))
    },
    REACTION_DISLIKE_COMMENT_TRY {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("dislike" to mapOf("comment" to mapOf(ANALYTICS_EVENT_TRY to value)))
    },
    REACTION_DISLIKE_CONTENT_TRY {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("dislike" to mapOf(ANALYTICS_EVENT_CONTENT to mapOf(ANALYTICS_EVENT_TRY to value)))
    },
    SWITCH_STANDING {
        // The four SWITCH constants share the top key from ANALYTICS_EVENT_SWITCH, and only the
        // inner key differs: "tournament", "nomination", "prev_match" or "next_match".
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf(ANALYTICS_EVENT_SWITCH to mapOf("tournament" to value))
    },
    SWITCH_PLAYER {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf(ANALYTICS_EVENT_SWITCH to mapOf("nomination" to value))
    },
    SWITCH_MATCH_PREV {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf(ANALYTICS_EVENT_SWITCH to mapOf("prev_match" to value))
    },
    SWITCH_MATCH_NEXT {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf(ANALYTICS_EVENT_SWITCH to mapOf("next_match" to value))
    },
    NEWS_AUTHOR_ASK {
        // Puts "ask_author" at the top level, while the two SEND_COMMENT constants below nest the
        // same key under "message".
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("ask_author" to value)
    },
    NEWS_AUTHOR_ASK_SEND_COMMENT {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("message" to mapOf("ask_author" to value))
    },
    NEWS_AUTHOR_ASK_SEND_COMMENT_TRY {
        // Writes the literal "try" instead of ANALYTICS_EVENT_TRY. The value is the same, so this
        // map matches what the constant would give.
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("message" to mapOf("ask_author" to mapOf("try" to value)))
    },
    POLL_VOTE {
        // The first argument becomes a key under "vote". For example, buildPair(7, "yes") yields
        // {"poll": {"vote": {7: "yes"}}}.
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
            mapOf("poll" to mapOf("vote" to mapOf(first to second)))
    },
    SHARE {
        // SHARE, SHARE_NEWS, SHARE_NEWS_CANCEL and SHARE_NEWS_SOCIAL all use the top key "share".
        // They differ only in arity and in whether the value is a plain string or a nested map.
        override fun buildNoArg(): Map<String, Any> = mapOf("share" to "other")
    },
    SHARE_NEWS {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("share" to mapOf(ANALYTICS_EVENT_TRY to value))
    },
    SHARE_NEWS_CANCEL {
        override fun buildNoArg(): Map<String, Any> = mapOf("share" to "cancel")
    },
    SHARE_NEWS_SOCIAL {
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("share" to value)
    },
    NOTIFY_ON {
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("notify_on" to value)
    },
    NOTIFY_OFF {
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("notify_off" to value)
    },
    SIGN_FB {
        // The caller value is the inner key and the fixed provider name is its value. For example,
        // buildSingle("in") gives {"sign": {"in": "fb"}}. The other SIGN_ constants vary only in
        // that fixed name.
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("sign" to mapOf(value to "fb"))
    },
    SIGN_GOOGLE {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("sign" to mapOf(value to "google"))
    },
    SIGN_PHONE {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("sign" to mapOf(value to "telnumber"))
    },
    SIGN_EMAIL_LINK {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("sign" to mapOf(value to "email_link"))
    },
    SIGN_OUT {
        override fun buildNoArg(): Map<String, Any> = mapOf("sign" to "out")
    },
    SIGN_FAIL {
        // Builds three levels, {"sign": {"fail": {"error": value}}}. SIGN_CANCEL below uses the
        // same "fail" key but puts a plain string there, so a consumer must handle both shapes.
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("sign" to mapOf("fail" to mapOf("error" to value)))
    },
    SIGN_CANCEL {
        override fun buildNoArg(): Map<String, Any> = mapOf("sign" to mapOf("fail" to "cancel"))
    },
    COLLAPSE {
        // Nested under "tech", like PTR, but one level deeper with an "app" key.
        override fun buildNoArg(): Map<String, Any> = mapOf("tech" to mapOf("app" to "collapse"))
    },
    TIME_END {
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("view" to mapOf("end" to value))
    },
    MESSAGE_TRY {
        // The first argument is a key, and the second sits under "try" inside it. For example,
        // ("reply", 1) yields {"message": {"reply": {"try": 1}}}.
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
            mapOf("message" to mapOf(first to mapOf("try" to second)))
    },
    MESSAGE {
        // Puts the value directly under "message", while the MESSAGE_ constants below nest their
        // values under a fixed action key in that same top key.
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("message" to value)
    },
    MESSAGE_OPEN_POPUP {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("message" to mapOf("open_menu" to value))
    },
    MESSAGE_CANCEL_POPUP {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("message" to mapOf("cancel_menu" to value))
    },
    MESSAGE_EDIT {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("message" to mapOf("edit" to value))
    },
    MESSAGE_COPY {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("message" to mapOf("copy" to value))
    },
    MESSAGE_REPLY {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("message" to mapOf("reply" to value))
    },
    PUSH_GET {
        // Overrides two arities. buildPair(a, b) gives {"push": {"get": {a: b}}}, and
        // buildTriple(a, b, c) nests one level more, giving {"push": {"get": {a: {b: c}}}}.
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
            mapOf("push" to mapOf("get" to mapOf(first to second)))

        override fun buildTriple(first: Any, second: Any, third: Any): Map<String, Any> =
            mapOf("push" to mapOf("get" to mapOf(first to mapOf(second to third))))
    },
    PUSH_OPEN {
        // Same two-arity pattern as PUSH_GET, with the middle key taken from ANALYTICS_EVENT_OPEN
        // ("open").
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
            mapOf("push" to mapOf(ANALYTICS_EVENT_OPEN to mapOf(first to second)))

        override fun buildTriple(first: Any, second: Any, third: Any): Map<String, Any> =
            mapOf("push" to mapOf(ANALYTICS_EVENT_OPEN to mapOf(first to mapOf(second to third))))
    },
    SUPPORT {
        override fun buildNoArg(): Map<String, Any> = mapOf("settings" to "support")
    },
    AD_BANNER {
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("ad" to mapOf("banner" to value))
    },
    AD_INTERSTITIAL {
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("ad" to mapOf("fullscreen" to value))
    },
    TO_MATCH_BIG_TEASER {
        override fun buildNoArg(): Map<String, Any> = mapOf("to_match" to "feed_big_teaser")
    },
    TO_MATCH_SMALL_TEASER {
        override fun buildNoArg(): Map<String, Any> = mapOf("to_match" to "feed_small_teaser")
    },
    TO_MATCH_MATCH_CENTER {
        override fun buildNoArg(): Map<String, Any> = mapOf("to_match" to "match_center")
    },
    TO_MATCH_TOUR {
        override fun buildNoArg(): Map<String, Any> = mapOf("to_match" to "round")
    },
    TO_CHAT_TEASER_DISCUSS {
        override fun buildNoArg(): Map<String, Any> = mapOf("to_chat" to "teaser_discuss")
    },
    TO_CHAT_TEASER_COMMENT {
        override fun buildNoArg(): Map<String, Any> = mapOf("to_chat" to "teaser_comment")
    },
    TO_CHAT_TAB_BAR {
        override fun buildNoArg(): Map<String, Any> = mapOf("to_chat" to "tab_bar")
    },
    TO_CHAT_PUSH {
        override fun buildNoArg(): Map<String, Any> = mapOf("to_chat" to "push")
    },
    TO_CHAT_EDITOR {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("to_chat_editor" to mapOf(ANALYTICS_EVENT_TRY to value))
    },
    CREATE_CHAT {
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("create_chat" to value)
    },
    TOUR_SKIP {
        override fun buildNoArg(): Map<String, Any> = mapOf("tour" to "skip")
    },
    REPORT_OPEN_ACTION {
        // The REPORT_ and DELETE_ constants share one layout: the top key, then a stage key
        // ("open", "cancel", "draft", "send", "confirm"), then a map from the first argument to
        // the second.
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
            mapOf("report" to mapOf(ANALYTICS_EVENT_OPEN to mapOf(first to second)))
    },
    REPORT_CANCEL_ACTION {
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
            mapOf("report" to mapOf("cancel" to mapOf(first to second)))
    },
    REPORT_DRAFT_ACTION {
        // The inner map holds two entries, first to second and "text" to third. If first equals
        // "text", mapOf keeps the later pair, so third replaces second and only one entry remains.
        override fun buildTriple(first: Any, second: Any, third: Any): Map<String, Any> =
            mapOf("report" to mapOf("draft" to mapOf(first to second, "text" to third)))
    },
    REPORT_SEND_ACTION {
        override fun buildTriple(first: Any, second: Any, third: Any): Map<String, Any> =
            mapOf("report" to mapOf("send" to mapOf(first to second, "text" to third)))
    },
    DELETE_OPEN_ACTION {
        // Takes its stage key from ANALYTICS_EVENT_OPEN, as REPORT_OPEN_ACTION does, so both open
        // events share the inner layout.
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
            mapOf("delete" to mapOf(ANALYTICS_EVENT_OPEN to mapOf(first to second)))
    },
    DELETE_CANCEL_ACTION {
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
            mapOf("delete" to mapOf("cancel" to mapOf(first to second)))
    },
    DELETE_CONFIRM_ACTION {
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
            mapOf("delete" to mapOf("confirm" to mapOf(first to second)))
    },
    ERROR_NETWORK {
        // Takes no input and reports a fixed string under "error". The other ERROR_ constants nest
        // a caller value under a reason key instead.
        override fun buildNoArg(): Map<String, Any> = mapOf("error" to "no_internet")
    },
    ERROR_SERVER {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("error" to mapOf("server" to value))
    },
    ERROR_TOKEN {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("error" to mapOf("token_obtain" to value))
    },
    ERROR_NOTIFY_US {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("error" to mapOf("notify_us" to value))
    },
    RATE_APP_SHOW {
        // RATE_APP_SHOW and RATE_APP_HIDE send plain strings under "rate_app", while JOY and the
        // feedback constants put nested maps under the same key.
        override fun buildNoArg(): Map<String, Any> = mapOf("rate_app" to "show")
    },
    RATE_APP_HIDE {
        override fun buildNoArg(): Map<String, Any> = mapOf("rate_app" to "hide")
    },
    RATE_APP_JOY {
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("rate_app" to mapOf("joy" to value))
    },
    RATE_APP_NO_FEEDBACK {
        // Puts the string "no" under "feedback", while RATE_APP_FEEDBACK_SUBMIT puts a map with
        // "submit" there, so "feedback" can hold either shape.
        override fun buildNoArg(): Map<String, Any> = mapOf("rate_app" to mapOf("feedback" to "no"))
    },
    RATE_APP_FEEDBACK_SUBMIT {
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("rate_app" to mapOf("feedback" to mapOf("submit" to value)))
    },
    EDIT_PROFILE_DATA_CHANGE {
        // The first argument names the changed field as a key. For example, ("nickname",
        // "success") yields {"profile_change": {"nickname": "success"}}.
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
            mapOf("profile_change" to mapOf(first to second))
    },
    IMAGE_DOWNLOAD {
        override fun buildNoArg(): Map<String, Any> = mapOf("image" to "download")
    },
    IMAGE_PERMISSION {
        // Reuses the "image_download" inner key that IMAGE_ERROR also uses. Only the top key,
        // "permission" or "error", tells the two apart.
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("permission" to mapOf("image_download" to value))
    },
    IMAGE_ERROR {
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("error" to mapOf("image_download" to value))
    },
    IN_APP_UPDATE {
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("in_app_update" to value)
    },
    INVITE_FRIEND {
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("invite_friend" to value)
    },
    SHARE_INVITE_FRIEND {
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("invite_friend" to mapOf("share" to value))
    },
    DEVELOPER_MODE_ACTION {
        override fun buildNoArg(): Map<String, Any> = mapOf("dev_mode" to "secret_action")
    },
    GALLERY_SCROLL_VIEW {
        // Joins its arguments like PARAGRAPH. For example, 2 and 8 give {"view": {"image":
        // "2/8"}}.
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
                mapOf("view" to mapOf("image" to "$first/$second"))
    },
    TOP_COMMENTS {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("view" to mapOf("top_comments" to value.toString()))
    },
    OTHER_TOUR_SCORE_SHOW {
        // The value is the key and "show" or "hide" is the fixed value. For example,
        // buildSingle(5) gives {"round": {5: "show"}}.
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("round" to mapOf(value to "show"))
    },
    OTHER_TOUR_SCORE_HIDE {
        override fun buildSingle(value: Any): Map<String, Any> = mapOf("round" to mapOf(value to "hide"))
    },
    TAG_CLICK {
        // Takes its middle key from ANALYTICS_EVENT_CLICK ("click"), then maps the first argument
        // to the second.
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
            mapOf("tag" to mapOf(ANALYTICS_EVENT_CLICK to mapOf(first to second)))
    },
    PUSH_SYSTEM {
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
            mapOf("push" to mapOf("system" to mapOf(first to second)))
    },
    PUSH_ONBOARDING {
        // The order is reversed compared with PUSH_SYSTEM: the first argument is the middle key,
        // and "onboarding" is the fixed inner key holding the second argument.
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
            mapOf("push" to mapOf(first to mapOf("onboarding" to second)))
    },
    LEGAL {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("legal" to value)
    },
    HEAD_TO_HEAD_SHOW {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("view" to mapOf("head-to-head" to value))
    },
    TIME_ON_SPLASH {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("view" to mapOf("splash" to value))
    },
    NOTIFICATION_OPEN_POST {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("notification" to mapOf("open_post" to value))
    },
    NOTIFICATION_OPEN_NEWS {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("notification" to mapOf("open_news" to value))
    },
    NOTIFICATION_UNWATCHED {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("notification" to mapOf("new_notifies" to value))
    },
    NOTIFICATION {
        // Both levels below "notification" come from the caller, unlike the three NOTIFICATION_
        // constants above, which fix the inner key.
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
            mapOf("notification" to mapOf(first to second))
    },
    POST_OPEN_MENU {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("post" to mapOf("open_menu" to value))
    },
    POST_CANCEL_MENU {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("post" to mapOf("cancel_menu" to value))
    },
    TO_POST_EDITOR_CREATE {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("to_post_editor" to value)
    },
    TO_POST_EDITOR_EDIT {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("to_post_editor" to mapOf("try_edit" to value))
    },
    POST_PUBLISH {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("post" to mapOf("publish" to value))
    },
    POST_DRAFT {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("post" to mapOf("draft" to value))
    },
    TO_TERMS_OF_USE {
        override fun buildNoArg(): Map<String, Any> = mapOf("to_terms_of_use" to "click")
    },
    TO_PRIVACY_POLICY {
        override fun buildNoArg(): Map<String, Any> = mapOf("to_privacy_policy" to "click")
    },
    CLEAR_CACHE {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("clear_cache" to value)
    },
    TO_COMMENTS {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("to_comments" to value)
    },
    CLICK_COMMENTS_PROFILE {
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
            mapOf(ANALYTICS_EVENT_CLICK to mapOf("someone" to mapOf(first to second)))
    },
    TOOLTIP_ACTIVE_SHOW {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("tooltip" to mapOf("activating" to mapOf("show" to value)))
    },
    TOOLTIP_INFORMATION_SHOW {
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
            mapOf("tooltip" to mapOf("informing" to mapOf(first to second)))
    },
    UPDATE_APP {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("update_app" to value)
    },
    BETTING_SHOW {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("betting" to mapOf(value to "show"))
    },
    BETTING_CLICK {
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
            mapOf("betting" to mapOf(first to mapOf("click" to second)))
    },
    BETTING_WORLD_FOOTBALL_SHOW {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("betting" to mapOf("match_line" to mapOf("show" to value)))
    },
    BETTING_WORLD_FOOTBALL_CLICK {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("betting" to mapOf("match_line" to mapOf("click" to value)))
    },
    BETTING_CLICKABLE_IMAGE_SHOW {
        override fun buildPair(first: Any, second: Any): Map<String, Any> =
            mapOf("betting" to mapOf(first to mapOf("show" to second)))
    },
    BETTING_CAROUSEL {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("carousel" to mapOf("betting" to value))
    },
    BETTING_CAROUSEL_CLICK {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("carousel" to mapOf("betting" to mapOf("click" to value)))
    },
    BETTING_LOGO_ON_SPLASH {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("betting" to mapOf("logo_on_splash" to mapOf("show" to value)))
    },
    SUBSCRIBE_POPUP {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("subscribe_popup" to value)
    },
    PERSONALIZED_FEED {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("personalize_feed" to value)
    },
    PERSONALIZED_FEED_TRY {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("personalize_feed" to mapOf("save" to mapOf("try" to value)))
    },
    PERSONALIZED_FEED_SUCCESS {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("personalize_feed" to mapOf("save" to mapOf("success" to value)))
    },
    TAB_CLICK {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("click" to mapOf("upper_tab" to value))
    },
    WORLD_FOOTBALL_MATCHES {
        // Declares a narrower return type than the base method. This is allowed because Map is
        // covariant in its value type, but callers holding an AnalyticsEvent still see Map<String,
        // Any>.
        override fun buildPair(first: Any, second: Any): Map<String, Map<String, Map<Any, Any>>> =
            mapOf("view" to mapOf("matches" to mapOf(first to second)))
    },
    WORLD_FOOTBALL_CAROUSEL {
        override fun buildSingle(value: Any): Map<String, Any> =
            mapOf("carousel" to mapOf("match_date" to value))
    },
    DAILY_BONUS_EVENT {
        override fun buildFiveArgs(first: Any, second: Any, third: Any, fourth: Any, fifth: Any): Map<String, Any> =
                mapOf("betting" to mapOf("daily_bonus" to mapOf(first to mapOf(second to listOf("max_day:$third", "max_bonus:$fourth", "bookmaker:$fifth")))))
    },
    GET_DAILY_BONUS_EVENT {
        override fun buildFiveArgs(first: Any, second: Any, third: Any, fourth: Any, fifth: Any): Map<String, Any> =
                mapOf("betting" to mapOf("daily_bonus" to mapOf(first to mapOf(second to listOf("day:$third", "bonus:$fourth", "bookmaker:$fifth")))))
    };

    /**
     * Each base builder returns an empty map, so calling an arity a constant does not override
     * gives no entries and no error.
     */
    open fun buildNoArg(): Map<String, Any> = emptyMap()
    open fun buildSingle(value: Any): Map<String, Any> = emptyMap()
    open fun buildPair(first: Any, second: Any): Map<String, Any> = emptyMap()
    open fun buildTriple(first: Any, second: Any, third: Any): Map<String, Any> = emptyMap()
    open fun buildFourArgs(first: Any, second: Any, third: Any, fourth: Any): Map<String, Any> = emptyMap()
    /**
     * The parameter names here differ from those in the overrides. A call with named arguments
     * through an AnalyticsEvent reference must use these base names (firstKey, and so on).
     */
    open fun buildFiveArgs(firstKey: Any, secondKey: Any, thirdValue: Any, fourthValue: Any, fifthValue: Any): Map<String, Any> = emptyMap()

    /**
     * These are const vals, so each value is inlined into the code that uses it. Changing one
     * needs callers in other modules to be recompiled before they see the new value.
     */
    companion object {
        const val ANALYTICS_EVENT_CLICK = "click"
        const val ANALYTICS_EVENT_SHOW = "show"
        const val ANALYTICS_EVENT_HIDE = "hide"
        // Several constants share a value. For example, ANALYTICS_EVENT_TRY and
        // ANALYTICS_EVENT_NICKNAME_CHANGE_TRY are both "try", so the emitted maps cannot show
        // which name was used.
        const val ANALYTICS_EVENT_TRY = "try"
        const val ANALYTICS_EVENT_TRY_NEW = "try_new"
        const val ANALYTICS_EVENT_START = "start"
        const val ANALYTICS_EVENT_SKIP = "skip"
        const val ANALYTICS_EVENT_SAVE = "save"
        const val ANALYTICS_EVENT_UNDO = "undo"
        const val ANALYTICS_EVENT_SET = "set"
        const val ANALYTICS_EVENT_REVERSE = "reverse"
        const val ANALYTICS_EVENT_SUCCESS = "success"
        // Used as the stage key by PUSH_OPEN, REPORT_OPEN_ACTION and DELETE_OPEN_ACTION.
        const val ANALYTICS_EVENT_OPEN = "open"
        const val ANALYTICS_EVENT_POST = "post"
        const val ANALYTICS_EVENT_SWITCH = "switch"
        const val ANALYTICS_EVENT_ICON = "icon"
        const val ANALYTICS_EVENT_SNIPPET = "snippet"
        const val ANALYTICS_EVENT_EDIT = "edit"
        const val ANALYTICS_EVENT_DELETE = "delete"
        const val ANALYTICS_EVENT_REPLY = "reply"
        const val ANALYTICS_EVENT_COMMENT = "comment"
        const val ANALYTICS_EVENT_REPLIES_TO = "replies_to"
        // Used as the middle key in the content variants of the like and dislike builders.
        const val ANALYTICS_EVENT_CONTENT = "content"
        const val ANALYTICS_EVENT_PUSH_MATCH = "match"
        const val ANALYTICS_EVENT_PUSH_BLOG_POST_LIKE = "blog_post_like"
        const val ANALYTICS_EVENT_PUSH_NEWS = "news"
        const val ANALYTICS_EVENT_PERMISSION_ACCEPT = "accept"
        const val ANALYTICS_EVENT_PERMISSION_DENIED = "denied"
        const val ANALYTICS_EVENT_RATE_APP_YES = "yes"
        const val ANALYTICS_EVENT_RATE_APP_NO = "no"
        const val ANALYTICS_EVENT_CLICKABLE_IMAGE = "click_image"
        const val ANALYTICS_EVENT_SEE_ALL = "see_all"
        // Has the same value as ANALYTICS_EVENT_PERMISSION_ACCEPT, so the two are interchangeable
        // in any emitted map.
        const val ANALYTICS_EVENT_ACCEPT = "accept"
        const val ANALYTICS_EVENT_UNCATOGORIZED = "uncategorized"
        const val ANALYTICS_EVENT_GET = "get"
        const val ANALYTICS_EVENT_NON_AUTH = "non_auth"
        const val ANALYTICS_EVENT_NICKNAME_CHANGE_TRY = "try"
        const val ANALYTICS_EVENT_NICKNAME_CHANGE_SUCCESS = "success"
        const val ANALYTICS_EVENT_BET_AND_WATCH = "bet_and_watch"
        const val ANALYTICS_EVENT_SYSTEM_PUSH_ALLOW = "allow"
        const val ANALYTICS_EVENT_SYSTEM_PUSH_CANCEL = "cancel"
        const val ANALYTICS_EVENT_SYSTEM_PUSH_SCHEDULE = "schedule"
        const val ANALYTICS_EVENT_SYSTEM_PUSH_COMMENT = "comment"
        const val ANALYTICS_EVENT_SYSTEM_PUSH_CHAT = "chat_message"
        const val ANALYTICS_EVENT_PUSH = "push"
        const val ANALYTICS_EVENT_SYSTEM_PUSH_NEWS_LIKE = "news_like"
        const val ANALYTICS_EVENT_UPDATE_START = "start"
        const val ANALYTICS_EVENT_UPDATE_SUCCESS = "success"
        const val ANALYTICS_EVENT_UPDATE_FAIL = "fail"
        const val ANALYTICS_EVENT_UPDATE_CANCEL = "cancel"
        const val ANALYTICS_EVENT_UPDATE_REQUEST = "request"
        const val ANALYTICS_EVENT_UPDATE_APP_TO_STORE = "to_store"
        const val ANALYTICS_EVENT_SIMPLE = "simple"
        const val ANALYTICS_EVENT_FULL = "full"
        const val ANALYTICS_EVENT_LEAGUE = "league"
        const val ANALYTICS_EVENT_CLUBS = "clubs"
        const val ANALYTICS_EVENT_TOOLTIP_FEED_TAB_BLOGS = "tab_blogs"
        const val ANALYTICS_EVENT_TOOLTIP_TAGS = "tags"
        // Has the same value, "chat_message", as ANALYTICS_EVENT_SYSTEM_PUSH_CHAT.
        const val ANALYTICS_EVENT_CHAT_CUSTOM_AD = "chat_message"
        const val ANALYTICS_EVENT_PINNED_COMMENT = "pinned_comment"
        // Unlike the other constants, AD_REQUEST and AD_IMPRESSION have no ANALYTICS_EVENT_
        // prefix, though they are declared in the same companion object.
        const val AD_REQUEST = "request"
        const val AD_IMPRESSION = "impression"
        const val ANALYTICS_EVENT_TOOLTIP_CHOOSE_CHATROOM = "choose_chatroom"
        const val ANALYTICS_EVENT_TOOLTIP_CREATE_CHAT_ROOM = "create_chatroom_button"
        const val ANALYTICS_EVENT_TOOLTIP_UPDATE_CHAT = "chat"
        const val ANALYTICS_USER_NOTIFICATION_CLICK = "click"
        const val ANALYTICS_USER_NOTIFICATION_REPLY = "reply"
        // Three plain status strings under the ANALYTICS_BETTING_MATCH_STATUS_ prefix, each with
        // its own value.
        const val ANALYTICS_BETTING_MATCH_STATUS_REGULAR = "regular"
        const val ANALYTICS_BETTING_MATCH_STATUS_LIVE = "live"
        const val ANALYTICS_BETTING_MATCH_STATUS_MOCK = "mock"
    }
}
