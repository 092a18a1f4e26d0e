/*
 * Exposes page events from a WebView to Kotlin, passing each call and any status string unchanged
 * to the presenter.
 */
package webbridge

import android.webkit.JavascriptInterface
import privacy.PrivacyPresenter

class WebBridge(private val presenter: PrivacyPresenter) {

    /**
     * Without this annotation, the page's JavaScript cannot call the method.
     */
    @JavascriptInterface
    fun exitFromPost() {
        presenter.retry()
    }

    @JavascriptInterface
    fun postPublishStatus(status: String) {
        presenter.publishStatus(status)
    }

    @JavascriptInterface
    fun webPageStatus(status: String) {
        presenter.validateStatus(status)
    }
}
