/*
 * Appends one bullet item made of plain text and a link to a SpannableStringBuilder through
 * appendDescription. It then checks the text, that exactly one ClickableSpan covers the link's
 * words, and that clicking the span passes the link's address to the callback.
 */
package app.text

import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View
import app.model2.BlockElementModel
import app.model2.BulletItem
import app.model2.LinkModel
import app.model2.TextModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArticleTextTest {

    @Test
    fun aLeadsLinkIsTheOnlyClickablePartAndOpensItsAddress() {
        val lead = BulletItem(listOf(
            BlockElementModel(values = TextModel("Read the ")),
            BlockElementModel(values = LinkModel("match report", "https://news.example/n1", null)),
        ))
        var opened: String? = null

        val text = SpannableStringBuilder().apply { appendDescription(true, listOf(lead)) { opened = it } }

        assertEquals("Read the match report", text.toString())
        // single() fails if the plain text also got a span or the link got two.
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("match report", text.substring(text.getSpanStart(span), text.getSpanEnd(span)))
        // Any View serves as the click source, since only the callback's argument is checked.
        span.onClick(View(RuntimeEnvironment.getApplication()))
        assertEquals("https://news.example/n1", opened)
    }
}
