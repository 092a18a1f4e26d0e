package etalon.sports.ru.chat.presentation.screen.chat

import android.os.Bundle
import app.navigation.BaseActivity
import chat.ChatFragment
import org.x90live.fcbarcelona2018.R

/**
 * Host of a chat room's conversation: the ChatFragment of the room the intent names (arg_chat_id,
 * arg_chat_title; from a push also the message to jump to).
 */
class ChatActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_chat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.chatContainer,
                    ChatFragment.newInstance(
                        chatId = intent.getStringExtra("arg_chat_id").orEmpty(),
                        chatTitle = intent.getStringExtra("arg_chat_title"),
                        chatMessageId = intent.getStringExtra("arg_chat_message_id"),
                        isReply = intent.getBooleanExtra("arg_is_reply", false),
                        fromPush = intent.getBooleanExtra("arg_push", false),
                        pushType = intent.getStringExtra("arg_push_type")
                    )
                )
                .commit()
        }
    }
}
