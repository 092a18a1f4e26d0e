package userstatus

import android.widget.TextView
import etalon.sports.ru.user.domain.model.UserModel
import status.HtmlTextBinder

/** The user's status line, as [HtmlTextBinder] binds it. */
fun TextView.bindUserStatus(user: UserModel) = HtmlTextBinder.bind(this, user)
