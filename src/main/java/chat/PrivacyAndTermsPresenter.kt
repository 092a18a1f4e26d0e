package chat

import etalon.sports.ru.extension.applyCompletableSchedulers
import etalon.sports.ru.extension.applySingleSchedulers
import etalon.sports.ru.extension.handleError
import io.reactivex.disposables.CompositeDisposable
import app.navigation.JobOwner
import privacy2.PrivacyAcceptanceSource
import privacy2.PrivacyView

/**
 * Презентер согласия с политикой конфиденциальности и условиями использования
 */
class PrivacyAndTermsPresenter  (
    private val privacyAndTermsInteractor: PrivacyAcceptanceSource,
    private val view: PrivacyView
) : JobOwner {
    /**
     * Set to true on subscription to the accept action and cleared if it fails; while true, acceptPrivacy
     * returns without sending another request.
     */
    private var accepted = false

    private val disposables = CompositeDisposable()
    /**
     * Returns the same disposables instance on every read.
     */
    override val subscriptions: CompositeDisposable
        get() = disposables

    fun loadTerms() = addJob {
        privacyAndTermsInteractor.chatPrivacyNotAcceptedFlow()
            .applySingleSchedulers()
            .subscribe(
                {
                    // True means privacy is still not accepted and the dialog is shown; false
                    // closes the screen.
                    if (!it) {
                        view.closePrivacyScreen()
                    } else {
                        view.showPrivacyDialog()
                    }
                },
                Throwable::handleError
            )
    }

    fun acceptPrivacy() {
        // после подписки повторный запрос не отправляется
        if (accepted) return

        addJob {
            privacyAndTermsInteractor.acceptMainAndChatPrivacyAction()
                .applyCompletableSchedulers()
                .doOnSubscribe {
                    accepted = true
                }.doOnError {
                    accepted = false
                }
                .subscribe(
                    { view.closePrivacyScreen() },
                    Throwable::handleError
                )
        }
    }

}
