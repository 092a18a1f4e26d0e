/*
 * Converts a chat message fragment of a GraphQL response to and from typed Kotlin values. The
 * companion map reads each field at its FIELDS index and throws NullPointerException through !! if
 * any value is null. The marshaller writes the same fields back through the same FIELDS entries.
 * The nested user is read by User.map, which reads its __typename and then passes the same reader
 * to Fragments.map to build a UserFragment; marshalling mirrors this nesting. Reads and writes
 * both depend on FIELDS indices, so reordering that array affects both directions.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import api.graphql.CustomScalar

data class ParentChatMessageFragment(
  val __typename: String,
  val id: String,
  val chatId: String,
  val ctime: String,
  val text: String,
  val user: User,
  val isEdited: Boolean,
  val isDeleted: Boolean
) {
  /**
   * Builds a new marshaller on each access. It writes the eight fields at the same FIELDS indices
   * that map reads, so changing an index means changing both.
   */
  val marshaller: ResponseFieldMarshaller
    get() {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          // id and chatId are written as custom ID scalars, so FIELDS[1] and FIELDS[2] must stay
          // forCustomType entries or this cast throws ClassCastException.
          writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
          writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, chatId)
          writer.writeString(FIELDS[3], ctime)
          writer.writeString(FIELDS[4], text)
          // The user object is written by its own marshaller, which puts __typename and the
          // fragment fields under the user field.
          writer.writeObject(FIELDS[5], user.marshaller)
          writer.writeBoolean(FIELDS[6], isEdited)
          writer.writeBoolean(FIELDS[7], isDeleted)
        }
      }
    }

  data class User(
    val __typename: String,
    val fragments: Fragments
  ) {
    val marshaller: ResponseFieldMarshaller
      get() {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(FIELDS[0], __typename)
            // The fragment's fields go into the same writer right after __typename rather than
            // under a separate field.
            fragments.marshaller.marshal(writer)
          }
        }
      }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then passes the same reader to Fragments.map, so the fragment's
       * fields come from this same user object.
       */
      fun map(reader: ResponseReader): User {
        val typename = reader.readString(FIELDS[0])!!
        val fragments = Fragments.map(reader)
        return User(typename, fragments)
      }
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {
      val marshaller: ResponseFieldMarshaller
        get() {
          return object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
              writer.writeFragment(userFragment.marshaller())
            }
          }
        }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): Fragments {
          // The fragment is read from the reader scoped to the user object; a null result throws
          // NullPointerException through !!.
          val userFragment = reader.readFragment(FIELDS[0]) { r -> UserFragment.map(r) }!!
          return Fragments(userFragment)
        }
      }
    }
  }

  companion object {
    // Response fields in the order they are written and read.
    private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
        ResponseField.forCustomType("chatId", "chatId", null, false, CustomScalar.ID, null),
        ResponseField.forString("ctime", "ctime", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forObject("user", "user", null, false, null),
        ResponseField.forBoolean("isEdited", "isEdited", null, false, null),
        ResponseField.forBoolean("isDeleted", "isDeleted", null, false, null)
    )

    private val QUERY_DOCUMENT: String = """fragment ParentChatMessageFragment on ChatMessage {
  |  __typename
  |  id
  |  chatId
  |  ctime
  |  text
  |  user {
  |    __typename
  |    ...UserFragment
  |  }
  |  isEdited
  |  isDeleted
  |}""".trimMargin()

    /**
     * Every field is declared non-null in FIELDS and each read is asserted with !!, so one null
     * value fails the whole mapping instead of giving a partial message.
     */
    fun map(reader: ResponseReader): ParentChatMessageFragment {
      val typename = reader.readString(FIELDS[0])!!
      val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
      val chatId = reader.readCustomType<String>(FIELDS[2] as ResponseField.CustomTypeField)!!
      val ctime = reader.readString(FIELDS[3])!!
      val text = reader.readString(FIELDS[4])!!
      // The lambda receives a reader scoped to the nested user object.
      val user = reader.readObject(FIELDS[5]) { r -> User.map(r) }!!
      val isEdited = reader.readBoolean(FIELDS[6])!!
      val isDeleted = reader.readBoolean(FIELDS[7])!!
      return ParentChatMessageFragment(typename, id, chatId, ctime, text, user, isEdited,
          isDeleted)
    }
  }
}
