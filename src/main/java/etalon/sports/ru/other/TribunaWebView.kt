package etalon.sports.ru.other

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The web view of the toolbar layout (ToolbarLayoutBinding.wv). */
class TribunaWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs)
