package privacy2

import fq.b_2
import fq.v_2
import preferences.Preferences

class PrivacyAndTermsRepository(
    mainPreferences: Preferences
) {

    /**
     * All three flags default to false, so on a fresh install every not-accepted flow gives true.
     */
    private var mainPrivacyAccept by mainPreferences.preference<Boolean>("privacy_is_accept", false)

    private var chatPrivacyAccept by mainPreferences.preference<Boolean>(
        "chats_privacy_is_accept",
        false
    )

    private var blogsPrivacyAccept by mainPreferences.preference<Boolean>(
        "blogs_privacy_is_accept",
        false
    )

    fun acceptMainPrivacyAction(): b_2 {
        return b_2.k {
            mainPrivacyAccept = true
        }
    }

    fun chatPrivacyNotAcceptedFlow(): v_2<Boolean> {
        return v_2.q { !chatPrivacyAccept }
    }

    fun blogsPrivacyNotAcceptedFlow(): v_2<Boolean> {
        return v_2.q { !blogsPrivacyAccept }
    }

    fun mainPrivacyNotAcceptedFlow(): v_2<Boolean> {
        return v_2.q { !mainPrivacyAccept }
    }

    /**
     * Blogs and chat are never accepted without main; each action sets main together with its
     * section in one block.
     */
    fun acceptMainAndBlogsPrivacyAction(): b_2 {
        return b_2.k {
            mainPrivacyAccept = true
            blogsPrivacyAccept = true
        }
    }

    fun acceptMainAndChatPrivacyAction(): b_2 {
        return b_2.k {
            mainPrivacyAccept = true
            chatPrivacyAccept = true
        }
    }

}
