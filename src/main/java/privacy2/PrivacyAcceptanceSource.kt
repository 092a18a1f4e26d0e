/*
 * Reactive contract for reading and recording the user's acceptance of the main, chat and blogs
 * privacy terms. Each NotAccepted single emits true while those terms are still unaccepted.
 */
package privacy2

import io.reactivex.Completable
import io.reactivex.Single

interface PrivacyAcceptanceSource {

    fun acceptMainPrivacyAction(): Completable

    fun chatPrivacyNotAcceptedFlow(): Single<Boolean>

    fun blogsPrivacyNotAcceptedFlow(): Single<Boolean>

    fun mainPrivacyNotAcceptedFlow(): Single<Boolean>

    fun acceptMainAndBlogsPrivacyAction(): Completable

    fun acceptMainAndChatPrivacyAction(): Completable

}
