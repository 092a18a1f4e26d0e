package status

import android.view.View
import android.widget.TextView
import etalon.sports.ru.user.domain.model.UserModel
import org.x90live.fcbarcelona2018.R

/** A user's status line under their name: shown while the user is banned, hidden otherwise. */
object HtmlTextBinder {

    fun bind(view: TextView, user: UserModel) {
        view.visibility = if (user.banned != null) View.VISIBLE else View.GONE
        view.text = if (user.banned != null) view.context.getString(R.string.user_status_banned) else ""
    }
}
