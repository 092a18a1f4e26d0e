package privacy2

import fq.b_2
import fq.v_2

/**
 * Every method forwards to the repository unchanged, so the stored flags and their defaults live
 * there; this class adds no state, caching or ordering of its own.
 */
class PrivacyAcceptanceSourceImpl(
    private val privacyAndTermsRepository: PrivacyAndTermsRepository
): PrivacyAcceptanceSource {

    override fun acceptMainPrivacyAction(): b_2 {
        return privacyAndTermsRepository.acceptMainPrivacyAction()
    }

    override fun chatPrivacyNotAcceptedFlow(): v_2<Boolean> {
        return privacyAndTermsRepository.chatPrivacyNotAcceptedFlow()
    }

    override fun blogsPrivacyNotAcceptedFlow(): v_2<Boolean> {
        return privacyAndTermsRepository.blogsPrivacyNotAcceptedFlow()
    }

    override fun mainPrivacyNotAcceptedFlow(): v_2<Boolean> {
        return privacyAndTermsRepository.mainPrivacyNotAcceptedFlow()
    }

    override fun acceptMainAndBlogsPrivacyAction(): b_2 {
        return privacyAndTermsRepository.acceptMainAndBlogsPrivacyAction()
    }

    override fun acceptMainAndChatPrivacyAction(): b_2 {
        return privacyAndTermsRepository.acceptMainAndChatPrivacyAction()
    }
}
