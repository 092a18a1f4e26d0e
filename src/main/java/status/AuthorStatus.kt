package status

import android.widget.TextView
import etalon.sports.ru.user.domain.model.UserModel

/** Shows [author]'s status line in this view, as HtmlTextBinder does. */
fun TextView.setAuthorHtmlText(author: UserModel) = HtmlTextBinder.bind(this, author)
