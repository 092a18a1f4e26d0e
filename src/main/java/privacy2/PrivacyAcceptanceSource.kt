package privacy2

import fq.b_2
import fq.v_2

/**
 * Each flow gives true while that section's privacy is not yet accepted.
 */
interface PrivacyAcceptanceSource {

    fun acceptMainPrivacyAction(): b_2

    fun chatPrivacyNotAcceptedFlow(): v_2<Boolean>

    fun blogsPrivacyNotAcceptedFlow(): v_2<Boolean>

    fun mainPrivacyNotAcceptedFlow(): v_2<Boolean>

    fun acceptMainAndBlogsPrivacyAction(): b_2

    fun acceptMainAndChatPrivacyAction(): b_2

}
