/*
 * Shows one InstagramItem by loading its HTML into the row's WebView, placed after the Instagram
 * embed script tag, so the post renders inside the list row. Settings and client are reapplied on
 * every bind.
 */
package app.news2

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import app.model2.InstagramItem
import by.kirich1409.viewbindingdelegate.viewBinding
import newsbinding.ItemNewsInstagramBinding

class InstagramViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding: ItemNewsInstagramBinding by viewBinding(ItemNewsInstagramBinding::bind)

    @SuppressLint("SetJavaScriptEnabled")
    fun bind(model: InstagramItem) {
        with(viewBinding) {
            with(webView.settings) {
                // Needed so the script tag prepended to the item HTML can run at all; DOM storage
                // is turned on alongside it.
                javaScriptEnabled = true
                domStorageEnabled = true
                // Serves cached resources whenever present, even stale ones, and goes to the
                // network only when nothing is cached.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            }
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // Returning true cancels every navigation, so taps inside the embed never move the
            // WebView away from the loaded post.
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean = true
            }

            // The base URL gives the inline HTML an instagram.com origin for resolving relative
            // URLs; the trailing null sets no history URL.
            webView.loadDataWithBaseURL(
                "https://www.instagram.com",
                "<script type=\"text/javascript\" " +
                        "src=\"https://platform.instagram.com/en_US/embeds.js\"></script> " + model.html,
                "text/html",
                "UTF-8",
                null
            )
        }
    }
}
