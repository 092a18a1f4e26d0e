/*
 * Keeps three acceptance flags in Preferences through delegated properties, each defaulting to
 * false. The Singles read a flag, and the Completables set flags to true, only when they are
 * subscribed to, not when the methods are called. The combined actions always set the main flag
 * together with one other, and no method here sets a flag back to false.
 */
package privacy2

import io.reactivex.Completable
import io.reactivex.Single
import preferences.Preferences

class PrivacyAndTermsRepository(
    mainPreferences: Preferences
) {

    private var mainPrivacyAccept by mainPreferences.preference<Boolean>("privacy_is_accept", false)

    private var chatPrivacyAccept by mainPreferences.preference<Boolean>(
        "chats_privacy_is_accept",
        false
    )

    private var blogsPrivacyAccept by mainPreferences.preference<Boolean>(
        "blogs_privacy_is_accept",
        false
    )

    fun acceptMainPrivacyAction(): Completable {
        return Completable.fromAction {
            mainPrivacyAccept = true
        }
    }

    fun chatPrivacyNotAcceptedFlow(): Single<Boolean> {
        // The value is negated, so true means the terms are still pending; before any acceptance
        // the stored false makes this emit true.
        return Single.fromCallable { !chatPrivacyAccept }
    }

    fun blogsPrivacyNotAcceptedFlow(): Single<Boolean> {
        return Single.fromCallable { !blogsPrivacyAccept }
    }

    fun mainPrivacyNotAcceptedFlow(): Single<Boolean> {
        return Single.fromCallable { !mainPrivacyAccept }
    }

    fun acceptMainAndBlogsPrivacyAction(): Completable {
        return Completable.fromAction {
            mainPrivacyAccept = true
            blogsPrivacyAccept = true
        }
    }

    fun acceptMainAndChatPrivacyAction(): Completable {
        return Completable.fromAction {
            mainPrivacyAccept = true
            chatPrivacyAccept = true
        }
    }

}
