package app.chat.json

import event.entity.ChatEventBody
import v8.c_2

/**
 * Body used for LEFT_USER and JOIN_USER events; count is 0 when not given.
 */
class ChatCountBody(
        @c_2("count")
        val count: Int = 0
): ChatEventBody
