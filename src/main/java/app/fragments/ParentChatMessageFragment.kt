package app.fragments

import api.graphql.CustomScalar
import f2.s_2
import h2.n_2
import h2.o_2
import h2.p_2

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
  val marshaller: n_2
    get() {
      return object : n_2 {
        override fun a(writer: p_2) {
          writer.c(FIELDS[0], __typename)
          // The casts hold only while FIELDS[1] and FIELDS[2] are the ID entries; reordering
          // FIELDS breaks them.
          writer.h(FIELDS[1] as s_2.d_2, id)
          writer.h(FIELDS[2] as s_2.d_2, chatId)
          writer.c(FIELDS[3], ctime)
          writer.c(FIELDS[4], text)
          writer.d(FIELDS[5], user.marshaller)
          writer.a(FIELDS[6], isEdited)
          writer.a(FIELDS[7], isDeleted)
        }
      }
    }

  data class User(
    val __typename: String,
    val fragments: Fragments
  ) {
    val marshaller: n_2
      get() {
        return object : n_2 {
          override fun a(writer: p_2) {
            writer.c(FIELDS[0], __typename)
            // The fragment's fields go into the same writer, inline with __typename rather than as
            // a nested object, matching the ...UserFragment spread.
            fragments.marshaller.a(writer)
          }
        }
      }

    companion object {
      private val FIELDS: Array<s_2> = arrayOf(
          s_2.g.i("__typename", "__typename", null, false, null),
          s_2.g.i("__typename", "__typename", null, false, null)
      )

      fun map(reader: o_2): User {
        val typename = reader.f(FIELDS[0])!!
        val fragments = Fragments.map(reader)
        return User(typename, fragments)
      }
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {
      val marshaller: n_2
        get() {
          return object : n_2 {
            override fun a(writer: p_2) {
              writer.i(userFragment.marshaller)
            }
          }
        }

      companion object {
        private val FIELDS: Array<s_2> = arrayOf(
            s_2.g.e("__typename", "__typename", null)
        )

        fun map(reader: o_2): Fragments {
          // The user fragment must resolve for this __typename; a null result throws here.
          val userFragment = reader.c(FIELDS[0]) { r -> UserFragment.UserFragmentMapper2.map(r) }!!
          return Fragments(userFragment)
        }
      }
    }
  }

  companion object {
    // Response fields in the order they are written and read.
    private val FIELDS: Array<s_2> = arrayOf(
        s_2.g.i("__typename", "__typename", null, false, null),
        s_2.g.b("id", "id", null, false, CustomScalar.ID, null),
        s_2.g.b("chatId", "chatId", null, false, CustomScalar.ID, null),
        s_2.g.i("ctime", "ctime", null, false, null),
        s_2.g.i("text", "text", null, false, null),
        s_2.g.h("user", "user", null, false, null),
        s_2.g.a("isEdited", "isEdited", null, false, null),
        s_2.g.a("isDeleted", "isDeleted", null, false, null)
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
     * Every field is required: each read ends in !!, so a null or missing value throws instead of
     * building a partial message.
     */
    fun map(reader: o_2): ParentChatMessageFragment {
      val typename = reader.f(FIELDS[0])!!
      // id and chatId are custom ID scalars, so the value must be both non-null and a String, or
      // the cast throws.
      val id = reader.b(FIELDS[1] as s_2.d_2)!! as String
      val chatId = reader.b(FIELDS[2] as s_2.d_2)!! as String
      val ctime = reader.f(FIELDS[3])!!
      val text = reader.f(FIELDS[4])!!
      // user is a nested object, so its fields are read through a sub-reader by User.map.
      val user = reader.h(FIELDS[5]) { r -> User.map(r) }!!
      val isEdited = reader.e(FIELDS[6])!!
      val isDeleted = reader.e(FIELDS[7])!!
      return ParentChatMessageFragment(typename, id, chatId, ctime, text, user, isEdited,
          isDeleted)
    }
  }
}
