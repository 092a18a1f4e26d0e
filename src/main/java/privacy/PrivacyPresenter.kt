/*
 * Drives the privacy and terms screen by running Rx jobs through addJob and sending the results to
 * PrivacyView. checkStatus decides whether to close the screen or show the dialog. publishStatus
 * and validateStatus parse JSON status strings with Gson and turn unsuccessful payloads into
 * errors. acceptTerms sends the acceptance at most once at a time, guarded by the termsAccepted
 * flag.
 */
package privacy

import app.navigation.JobOwner
import com.google.gson.Gson
import etalon.sports.ru.blogs.create.other.WysiwygException
import etalon.sports.ru.extension.handleError
import etalon.sports.ru.extension.prepareCompletable
import etalon.sports.ru.extension.prepareSingle
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import privacy2.PrivacyAcceptanceSource
import status.CheckStatusModel
import status.Model

class PrivacyPresenter(
	private val gson: Gson,
	private val privacyAndTermsInteractor: PrivacyAcceptanceSource,
	private val view: PrivacyView,
	) : JobOwner {
	
	/**
	 * The disposable container required by JobOwner.
	 */
	override val subscriptions: CompositeDisposable = CompositeDisposable()
	
	/**
	 * Stays true after a successful acceptance, so every later acceptTerms call returns at once.
	 */
	private var termsAccepted: Boolean = false
	
	fun retry() {
		view.resetState()
	}
	
	fun checkStatus() {
		addJob {
			// The flag is negative: false closes the screen and true shows the dialog.
			privacyAndTermsInteractor.blogsPrivacyNotAcceptedFlow()
				.prepareSingle()
				.subscribe(
					{ isPrivacyNotAccepted ->
						if (isPrivacyNotAccepted.not()){
							view.closePrivacyScreen()
						} else {
							view.showPrivacyDialog()
						}
					},
					{ error -> handleError(error) }
				)
		}
		
	}
	
	fun publishStatus(status: String) {
		addJob {
			// Because of subscribeOn, the Gson parsing runs on the io scheduler, and results come
			// back on the main thread.
			Single.just(status)
				.map { gson.fromJson(it, Model::class.java) }
				.doOnSuccess { response ->
					if (response.success) {
						return@doOnSuccess
					}
					// Throwing here turns a payload without success into onError, carrying the
					// model's string form.
					throw Throwable(response.toString())
				}
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{ response ->
						if (isPublished(response)) {
							view.showPublished(response.message)
							return@subscribe
						}
						view.showPublishError(response.message)
					},
					{ error -> handleError(error) }
				)
		}
	}
	
	fun validateStatus(status: String) {
		addJob {
			Single.just(status)
				.map { gson.fromJson(it, CheckStatusModel::class.java) }
				.doOnSuccess { state ->
					if (state.success) {
						return@doOnSuccess
					}
					// The parsed status travels inside the exception so that the error handler can
					// read its code.
					throw WysiwygException(state.status)
				}
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{
						view.showTermsAccepted()
					},
					{ error ->
						when {
							// WysiwygException errors with code WAITING or NOT_AUTHORIZED are left
							// unshown; every other error reaches view.showError.
							isWaitingOrNotAuthorized(error) -> when (error) {
								is WysiwygException -> {
									// waiting and unauthorized states are not shown as errors
								}
								else -> view.showError(error.localizedMessage.orEmpty())
							}
							else -> view.showError(error.localizedMessage.orEmpty())
						}
						// Runs for every error, including the ones kept off the screen.
						handleError(error)
					}
				)
		}
		
	}
	
	fun acceptTerms() {
		// The flag is set on subscribe, so repeat calls during the request are ignored. A
		// failure resets it.
		if (termsAccepted) {
			return
		}
		addJob {
			privacyAndTermsInteractor.acceptMainAndBlogsPrivacyAction()
				.prepareCompletable()
				.doOnSubscribe {
					termsAccepted = true
				}
				.doOnComplete {
					termsAccepted = true
				}
				.doOnError {
					termsAccepted = false
				}
				.subscribe(
					view::closePrivacyScreen,
					{ error -> handleError(error) }
				)
		}
	}
	
	private fun isPublished(response: Model): Boolean {
		// Exact, case-sensitive match; any other status, including null, counts as not published.
		return response.status == "PUBLISHED"
	}
	
	private fun isWaitingOrNotAuthorized(error: Throwable): Boolean {
		return when (error) {
			is WysiwygException -> {
				// Compares the status code against the two states that validateStatus keeps
				// silent.
				error.status.code == "WAITING" || error.status.code == "NOT_AUTHORIZED"
			}
			else -> false
		}
	}
	
	private companion object {
	
	}
}
