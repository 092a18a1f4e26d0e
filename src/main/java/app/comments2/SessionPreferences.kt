package app.comments2

import preferences.Preferences
import fq.b_2
import fq.v_2

class SessionPreferences(mainPreferences: Preferences) : NotificationFields {

    /**
     * Each delegate falls back to the default shown when its key has never been stored. For the
     * session token, that default is an empty string.
     */
    private val sessionToken: String by mainPreferences.stringPreference("session_token", "")
    private val team: String by mainPreferences.stringPreference("team_endpoint", "fcbarcelona")
    private val lang: String by mainPreferences.stringPreference("lang", "es")
    private val countSessions: Int by mainPreferences.intPreference("count_sessions", 0)
    private var isNeedToShowNewBlogsBadge: Boolean by mainPreferences.booleanPreference("is_need_to_show_new_blogs_badge", true)

    override val title: v_2<String>
        get() = v_2.q { sessionToken }
    override val description: v_2<String>
        get() = v_2.q { team }
    override val label: v_2<String>
        get() = v_2.q { lang }
    override val priority: v_2<Int>
        get() = v_2.q { countSessions }

    override fun isEnabled(): v_2<Boolean> = v_2.q { isNeedToShowNewBlogsBadge }

    /**
     * Stores show in the same badge flag that isEnabled reads.
     */
    override fun subscribe(show: Boolean): b_2 = v_2.q { isNeedToShowNewBlogsBadge = show }.r()
}
