/*
 * Shows a dugout embed by loading the model's source into a WebView held by the row. The WebView
 * is set up once when the holder is created, and each bind only loads a new URL.
 */
package app.news2

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import app.model2.DugoutModel
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.content.databinding.ItemNewsDugoutBinding

@SuppressLint("SetJavaScriptEnabled")
class NewsDugoutHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemNewsDugoutBinding by viewBinding(ItemNewsDugoutBinding::bind)

    /**
     * Setup sits in init so a recycled holder keeps its JavaScript and client settings instead of
     * redoing them on every bind.
     */
    init {
        with (viewBinding) {
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = WebViewClient()
            webView.webChromeClient = WebChromeClient()
        }
    }

    fun bind(model: DugoutModel) = with(viewBinding) {
        // A null source is passed on as an empty string rather than skipping the load.
        webView.loadUrl(model.source.orEmpty())
    }

}
