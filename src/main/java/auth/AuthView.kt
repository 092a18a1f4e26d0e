/*
 * Auth screen callbacks, each with an empty default body, so a screen overrides only what it
 * shows.
 */
package auth

import base.DataView

interface AuthView : DataView {
    fun showAuthSuccess() {}

    fun showLinkSuccess() {}

    fun showPhoneCodeSent() {}

    fun showEmailLinkSent() {}

    fun showAuthFailure() {}

    fun onLogOut() {}

    fun showNetworkError() {}

    fun showError(message: String?) {}
}
