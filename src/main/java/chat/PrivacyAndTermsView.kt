/*
 * Declares what a chat privacy and terms screen must show: toggles for visibility, buttons,
 * loading and refreshing, a list of items, per-item policy, document, page, terms, event and ad
 * views, and messages, toasts, error dialogs and URLs.
 */
package chat

import base.DataView
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import etalon.sports.ru.chat.domain.model.ChatOpenChatItem
import app.nativead.CustomAdModel

interface PrivacyAndTermsView : DataView{
    fun setVisible(visible: Boolean)

    fun setButtonEnabled(enabled: Boolean)
    fun setAcceptEnabled(enabled: Boolean)

    fun showMessage(message: String)

    fun showErrorDialog(throwable: Throwable, title: String, finishActivityOnOk: Boolean)

    fun openUrl(url: String)

    /**
     * The saveScrollPosition flag lets callers replace the list without resetting the user's place
     * in it.
     */
    fun showItems(items: List<Any>, saveScrollPosition: Boolean)

    fun showPolicy(item: ChatMessageItem)
    fun showDocument(item: ChatMessageItem)
    fun showPage(item: ChatMessageItem)

    fun showTerms(item: ChatMessageItem)

    fun showPrivacyInfo(item: CustomAdModel)
    fun showEvent(item: ChatOpenChatItem)

    fun setLoadingVisible(visible: Boolean)

    fun setRefreshing(refreshing: Boolean)


    fun showToast(text: String)

    fun setChecked(checked: Boolean)

}
