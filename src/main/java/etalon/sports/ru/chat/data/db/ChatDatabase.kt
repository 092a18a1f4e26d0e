/*
 * Declares the Room database that holds the two chat entities at schema version 1, with schema
 * export off, and exposes one DAO accessor. create builds it under the file name chat_database
 * with two type converter instances supplied by the caller.
 */
package etalon.sports.ru.chat.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.chat3.ChatMessageListConverter
import app.chat3.ChatRepository
import etalon.sports.ru.chat.data.entity.ChatEntity
import etalon.sports.ru.chat.data.entity.ChatRoomEntity
import role.RoleListJsonConverter

/**
 * The chat cache: messages (chat_table) and chat rooms (chat_room_table).
 */
@Database(entities = [ChatEntity::class, ChatRoomEntity::class], version = 1, exportSchema = false)
abstract class ChatDatabase : RoomDatabase() {

    abstract fun chatRepository(): ChatRepository

    companion object {
        private const val NAME = "chat_database"

        /**
         * Each call builds a new database object over the same file; the shown code keeps no
         * shared instance.
         */
        fun create(
            context: Context,
            messageListConverter: ChatMessageListConverter,
            roleListConverter: RoleListJsonConverter
        ): ChatDatabase = Room.databaseBuilder(context, ChatDatabase::class.java, NAME)
            .addTypeConverter(messageListConverter)
            .addTypeConverter(roleListConverter)
            .build()
    }
}
