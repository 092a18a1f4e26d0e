/*
 * Passes every call straight to PrivacyAndTermsRepository with no logic of its own. The returned
 * Completable and Single values are handed back unchanged, so the underlying reads and writes
 * still happen only when they are subscribed to.
 */
package privacy2

import io.reactivex.Completable
import io.reactivex.Single

class PrivacyAcceptanceSourceImpl(
    private val privacyAndTermsRepository: PrivacyAndTermsRepository
): PrivacyAcceptanceSource {

    override fun acceptMainPrivacyAction(): Completable {
        return privacyAndTermsRepository.acceptMainPrivacyAction()
    }

    override fun chatPrivacyNotAcceptedFlow(): Single<Boolean> {
        return privacyAndTermsRepository.chatPrivacyNotAcceptedFlow()
    }

    override fun blogsPrivacyNotAcceptedFlow(): Single<Boolean> {
        return privacyAndTermsRepository.blogsPrivacyNotAcceptedFlow()
    }

    override fun mainPrivacyNotAcceptedFlow(): Single<Boolean> {
        return privacyAndTermsRepository.mainPrivacyNotAcceptedFlow()
    }

    override fun acceptMainAndBlogsPrivacyAction(): Completable {
        return privacyAndTermsRepository.acceptMainAndBlogsPrivacyAction()
    }

    override fun acceptMainAndChatPrivacyAction(): Completable {
        return privacyAndTermsRepository.acceptMainAndChatPrivacyAction()
    }
}
