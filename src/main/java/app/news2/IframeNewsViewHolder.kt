/*
 * Shows an embedded web item by loading the model's url into a WebView with JavaScript turned on.
 * The WebView is set up once per holder in init, and each bindModel call only loads a new url into
 * that same view, so its settings carry across rebinds.
 */
package app.news2

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import app.model2.InfoModel as IframeModel
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.content.databinding.ItemNewsIframeBinding

@SuppressLint("SetJavaScriptEnabled")
class IframeNewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(BindingFactory())


    init {
        viewBinding.webView.apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient makes link navigation load inside this WebView rather than
            // hand the url to another app.
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
        }
    }

    fun bindModel(model: IframeModel) {
        viewBinding.webView.loadUrl(model.url.orEmpty())
    }

    private class BindingFactory : (RecyclerView.ViewHolder) -> ItemNewsIframeBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemNewsIframeBinding {
            return ItemNewsIframeBinding.bind(viewHolder.itemView)
        }
    }
}
