package status

import android.widget.TextView
import etalon.sports.ru.user.domain.model.UserModel

/** Shows [user]'s status in this view (HtmlTextBinder). */
fun TextView.bindStatus(user: UserModel) = HtmlTextBinder.bind(this, user)
