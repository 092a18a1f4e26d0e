package chat2

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.view.isVisible
import app.navigation.BaseActivity
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import etalon.sports.ru.chat.domain.model.ChatOpenChatItem
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.x90live.fcbarcelona2018.R

/**
 * The chat editor the room list's create button opens: a room title and its first message. The
 * room of the title is looked up (created when new) and the message posted into it.
 */
class ChatEditorActivity : BaseActivity(), ChatView {

    private val presenter: ChatPresenter by inject { parametersOf(this) }

    override fun getLayoutId(): Int = R.layout.activity_chat_editor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireViewById<Button>(R.id.btnSend).setOnClickListener {
            presenter.titleChatRoom = requireViewById<EditText>(R.id.edtChatTitle).text.toString()
            presenter.firstMessage = requireViewById<EditText>(R.id.edtFirstMessage).text.toString()
            presenter.loadChatRoom()
        }
    }

    override fun onDestroy() {
        presenter.clearJobs()
        super.onDestroy()
    }

    /** The room and its first message are posted: back to the room list, where the room shows. */
    override fun showMessage(chat: ChatOpenChatItem, message: ChatMessageItem) {
        finish()
    }

    override fun showProgress(show: Boolean) {
        requireViewById<ProgressBar>(R.id.progress).isVisible = show
        requireViewById<Button>(R.id.btnSend).isEnabled = !show
    }

    override fun showError(error: Throwable) {
        Toast.makeText(this, error.message ?: getString(R.string.error_server), Toast.LENGTH_SHORT).show()
    }
}
