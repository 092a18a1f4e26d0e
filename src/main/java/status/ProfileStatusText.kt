package status

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import org.x90live.fcbarcelona2018.R
import user.moderation.BanType

/**
 * Shows a user's visible ban in bold ("banned until" with the date when the ban has an end), and
 * hides the line for users without one. Shadow bans stay hidden, as the user is not told of them.
 */
fun TextView.setHtmlText(user: UserAuthorizedModel) {
    val ban = user.banned?.takeIf { it.type == BanType.TEMPORARY || it.type == BanType.PERMANENT }
    visibility = if (ban == null) View.GONE else View.VISIBLE
    ban ?: return
    val until = ban.value?.until?.toLongOrNull()?.let { " " + formatDate(it) }.orEmpty()
    text = HtmlCompat.fromHtml("<b>${context.getString(R.string.banned_until)}$until</b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
