/*
 * Exposes five stored preference values as RxJava Singles and writes one of them back through a
 * Completable. Each property is delegated to the injected Preferences store, and fromCallable
 * defers the getter until subscription, so a subscriber gets the value at the time it subscribes
 * rather than at construction.
 */
package app.comments2

import preferences.Preferences
import io.reactivex.Completable
import io.reactivex.Single

class SessionPreferences(mainPreferences: Preferences) : NotificationFields {

    private val sessionToken: String by mainPreferences.stringPreference("session_token", "")
    private val team: String by mainPreferences.stringPreference("team_endpoint", "fcbarcelona")
    private val lang: String by mainPreferences.stringPreference("lang", "es")
    private val countSessions: Int by mainPreferences.intPreference("count_sessions", 0)
    private var isNeedToShowNewBlogsBadge: Boolean by mainPreferences.booleanPreference("is_need_to_show_new_blogs_badge", true)

    /**
     * title yields the session token, description the team endpoint, label the language and
     * priority the session count.
     */
    override val title: Single<String>
        get() = Single.fromCallable { sessionToken }
    override val description: Single<String>
        get() = Single.fromCallable { team }
    override val label: Single<String>
        get() = Single.fromCallable { lang }
    override val priority: Single<Int>
        get() = Single.fromCallable { countSessions }

    override val isEnabled: Single<Boolean>
        get() = Single.fromCallable { isNeedToShowNewBlogsBadge }

    /**
     * The assignment runs only when the returned Completable is subscribed; ignoreElement drops
     * the Unit result.
     */
    override fun subscribe(show: Boolean): Completable = Single.fromCallable { isNeedToShowNewBlogsBadge = show }.ignoreElement()
}
