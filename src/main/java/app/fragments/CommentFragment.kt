/*
 * Converts a comment object from a GraphQL response into CommentFragment and writes it back out,
 * using the Apollo ResponseReader and ResponseWriter. Each class pairs a companion map, which
 * reads values in the order of its private FIELDS array, with a marshaller that writes them back
 * through the same array indices. Nested objects go to the nested class's own map or marshaller.
 * ParentObject picks among three typed variants by __typename, while User and ChildThread wrap
 * shared named fragments parsed from the same response level. The FIELDS entries and the
 * fragmentText query must describe the same fields, aliases and arguments.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import api.graphql.CustomScalar
import api.graphql.ObjectClass
import api.graphql.VoteType

/**
 * Immutable result for one comment; the four nullable properties match the four FIELDS entries
 * declared optional, and map requires every other property.
 */
data class CommentFragment(
  val __typename: String,
  val id: String,
  val objectId: String,
  val objectClass: ObjectClass,
  val ctime: String,
  val text: String,
  val likesCount: Int,
  val parentObject: ParentObject?,
  val user: User,
  val userReaction: VoteType,
  val isEdited: Boolean,
  val isDeleted: Boolean,
  val threadCommentsCount: Int,
  val threadId: String?,
  val parentComment: ParentComment?,
  val childThread: ChildThread?
) {
  /**
   * Builds a new marshaller on each call; it captures this instance's property values and writes
   * nothing until marshal is invoked.
   */
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(FIELDS[0], __typename)
      // The cast is needed because FIELDS is typed as plain ResponseField; it holds only while
      // index 1 stays a forCustomType entry, otherwise it throws ClassCastException.
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, objectId)
      // Enums are written as their raw string, the same form map turns back into ObjectClass.
      writer.writeString(FIELDS[3], objectClass.rawValue)
      writer.writeString(FIELDS[4], ctime)
      writer.writeString(FIELDS[5], text)
      writer.writeInt(FIELDS[6], likesCount)
      // A null parentObject passes null to writeObject, which the optional FIELDS[7] entry
      // permits.
      writer.writeObject(FIELDS[7], parentObject?.marshaller())
      writer.writeObject(FIELDS[8], user.marshaller())
      writer.writeString(FIELDS[9], userReaction.rawValue)
      writer.writeBoolean(FIELDS[10], isEdited)
      writer.writeBoolean(FIELDS[11], isDeleted)
      writer.writeInt(FIELDS[12], threadCommentsCount)
      // threadId is the only nullable custom ID here; FIELDS[13] is marked optional to allow null.
      writer.writeCustom(FIELDS[13] as ResponseField.CustomTypeField, threadId)
      writer.writeObject(FIELDS[14], parentComment?.marshaller())
      writer.writeObject(FIELDS[15], childThread?.marshaller())
    }
  }

  companion object {
    /**
     * Index order here is the contract shared by map and marshal: inserting or reordering an entry
     * shifts every later FIELDS[n] reference in both methods. The fourth argument of each factory
     * marks whether null is allowed.
     */
    private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
    ResponseField.forCustomType("id", "id", null, false,
        CustomScalar.ID, null),
    ResponseField.forCustomType("objectId", "objectId", null, false,
        CustomScalar.ID, null),
    ResponseField.forEnum("objectClass", "objectClass", null, false, null),
    ResponseField.forString("ctime", "ctime", null, false, null),
    ResponseField.forString("text", "text", null, false, null),
    ResponseField.forInt("likesCount", "likesCount", null, false, null),
    ResponseField.forObject("parentObject", "parentObject", null, true, null),
    ResponseField.forObject("user", "user", null, false, null), ResponseField.forEnum("userReaction",
        "userReaction", null, false, null),
    ResponseField.forBoolean("isEdited", "isEdited", null, false, null),
    ResponseField.forBoolean("isDeleted", "isDeleted", null, false, null),
    ResponseField.forInt("threadCommentsCount", "threadCommentsCount", null, false,
        null),
    ResponseField.forCustomType("threadId", "threadId", null, true,
        CustomScalar.ID, null), ResponseField.forObject("parentComment", "parentComment",
        null, true, null),
    ResponseField.forObject("childThread", "childThread", mapOf(Pair("limit",
        "1"), Pair("sort", "BEST")), true, null))

    /**
     * Query text for this fragment; its selections, the inline fragments on parentObject, the
     * generatedDescription alias and the childThread arguments mirror the FIELDS arrays of this
     * class and its nested types.
     */
    private const val fragmentText: String = "fragment CommentFragment on Comment {\n" +
        "  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n" +
        "  parentObject {\n    __typename\n    ... on NewsMin {\n      id\n      title\n" +
        "    }\n    ... on BlogPost {\n      id\n      title\n      description: generatedDescription\n" +
        "    }\n    ... on ChatroomMin {\n      title\n    }\n  }\n  user {\n    __typename\n" +
        "    ...UserFragment\n  }\n  userReaction\n  isEdited\n  isDeleted\n" +
        "  threadCommentsCount\n  threadId\n  parentComment {\n    __typename\n    id\n" +
        "  }\n  childThread(limit: 1, sort: BEST) {\n    __typename\n" +
        "    ...ChildCommentListFragment\n  }\n}"

    /**
     * Reads one comment object; every value declared non-optional in FIELDS is forced with !!, so
     * a response missing any of them throws NullPointerException instead of producing a partial
     * fragment.
     */
    fun map(reader: ResponseReader): CommentFragment {
      val __typename = reader.readString(FIELDS[0])!!
      val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
      val objectId = reader.readCustomType<String>(FIELDS[2] as ResponseField.CustomTypeField)!!
      // The string is read and forced non-null first, then converted; handling of an unrecognized
      // value is left to ObjectClass.fromRawValue.
      val objectClass = ObjectClass.fromRawValue(reader.readString(FIELDS[3])!!)
      val ctime = reader.readString(FIELDS[4])!!
      val text = reader.readString(FIELDS[5])!!
      val likesCount = reader.readInt(FIELDS[6])!!
      // readObject calls ParentObject.map with a reader scoped to the nested object and yields
      // null when the response holds null.
      val parentObject = reader.readObject(FIELDS[7]) { ParentObject.map(it) }
      val user = reader.readObject(FIELDS[8]) { User.map(it) }!!
      // Same pattern as objectClass, but converted through VoteType.safeValueOf.
      val userReaction = VoteType.safeValueOf(reader.readString(FIELDS[9])!!)
      val isEdited = reader.readBoolean(FIELDS[10])!!
      val isDeleted = reader.readBoolean(FIELDS[11])!!
      val threadCommentsCount = reader.readInt(FIELDS[12])!!
      // Not forced, so a null threadId stays null.
      val threadId = reader.readCustomType<String>(FIELDS[13] as ResponseField.CustomTypeField)
      val parentComment = reader.readObject(FIELDS[14]) { ParentComment.map(it) }
      // FIELDS[15] carries the arguments limit 1 and sort BEST, matching childThread(limit: 1,
      // sort: BEST) in fragmentText.
      val childThread = reader.readObject(FIELDS[15]) { ChildThread.map(it) }
      // Arguments follow the constructor's declaration order, which is also the FIELDS index
      // order.
      return CommentFragment(
          __typename,
          id,
          objectId,
          objectClass,
          ctime,
          text,
          likesCount,
          parentObject,
          user,
          userReaction,
          isEdited,
          isDeleted,
          threadCommentsCount,
          threadId,
          parentComment,
          childThread
      )
    }
  }

  /**
   * Variant of ParentObject filled only when the parent's type condition matches NewsMin.
   */
  data class AsNewsMin(
    val __typename: String,
    val id: String,
    val title: String
  ) {
    /**
     * Writes values at the same indices that map reads them from.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(FIELDS[2], title)
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
      ResponseField.forString("title", "title", null, false, null))

      /**
       * Reads the three NewsMin fields in FIELDS order; any missing value throws through !!.
       */
      fun map(reader: ResponseReader): AsNewsMin {
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        val title = reader.readString(FIELDS[2])!!
        return AsNewsMin(
            __typename,
            id,
            title
        )
      }
    }
  }

  /**
   * Blog post variant; its description property is read from the response key description, which
   * fragmentText aliases from generatedDescription.
   */
  data class AsBlogPost(
    val __typename: String,
    val id: String,
    val title: String,
    val description: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(FIELDS[2], title)
        writer.writeString(FIELDS[3], description)
      }
    }

    companion object {
      /**
       * The last entry's response name is description and its field name is generatedDescription,
       * following the alias in fragmentText.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
      ResponseField.forString("title", "title", null, false, null),
      ResponseField.forString("description", "generatedDescription", null, false, null))

      fun map(reader: ResponseReader): AsBlogPost {
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        val title = reader.readString(FIELDS[2])!!
        val description = reader.readString(FIELDS[3])!!
        return AsBlogPost(
            __typename,
            id,
            title,
            description
        )
      }
    }
  }

  /**
   * Chatroom variant carries only a title and no id, matching its selection in fragmentText.
   */
  data class AsChatroomMin(
    val __typename: String,
    val title: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeString(FIELDS[1], title)
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null),
      ResponseField.forString("title", "title", null, false, null))

      fun map(reader: ResponseReader): AsChatroomMin {
        val __typename = reader.readString(FIELDS[0])!!
        val title = reader.readString(FIELDS[1])!!
        return AsChatroomMin(__typename, title)
      }
    }
  }

  /**
   * Holds the parent object's __typename plus one slot per possible variant; readFragment maps a
   * slot only when its type condition matches, so for __typename BlogPost only asBlogPost is set
   * and the other two are null.
   */
  data class ParentObject(
    val __typename: String,
    val asNewsMin: AsNewsMin?,
    val asBlogPost: AsBlogPost?,
    val asChatroomMin: AsChatroomMin?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        // Each absent variant passes null to writeFragment, so only the populated variant
        // contributes fields.
        writer.writeFragment(asNewsMin?.marshaller())
        writer.writeFragment(asBlogPost?.marshaller())
        writer.writeFragment(asChatroomMin?.marshaller())
      }
    }

    companion object {
      // One inline fragment per possible parent type, matched on __typename
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("NewsMin")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BlogPost")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ChatroomMin")))))

      fun map(reader: ResponseReader): ParentObject {
        val __typename = reader.readString(FIELDS[0])!!
        // A non-matching type condition yields null rather than an error, which is why none of
        // these three reads is forced with !!.
        val asNewsMin = reader.readFragment(FIELDS[1]) { AsNewsMin.map(it) }
        val asBlogPost = reader.readFragment(FIELDS[2]) { AsBlogPost.map(it) }
        val asChatroomMin = reader.readFragment(FIELDS[3]) { AsChatroomMin.map(it) }
        return ParentObject(__typename, asNewsMin, asBlogPost, asChatroomMin)
      }
    }
  }

  /**
   * Wraps the requested child thread; its data lives in ChildCommentListFragment, parsed from the
   * same response object rather than from a nested field.
   */
  data class ChildThread(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        // The fragment's fields are written into this same writer, placing them beside __typename
        // instead of under a separate key.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null),
      ResponseField.forString("__typename",
          "__typename", null, false, null))

      /**
       * Only FIELDS[0] is read here; the named fragment is then parsed from the same reader by
       * Fragments.map.
       */
      fun map(reader: ResponseReader): ChildThread {
        val __typename = reader.readString(FIELDS[0])!!
        val fragments = Fragments.map(reader)
        return ChildThread(__typename, fragments)
      }
    }

    data class Fragments(
      val childCommentListFragment: ChildCommentListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(childCommentListFragment.marshaller())
        }
      }

      companion object {
        /**
         * No type condition is given, so this fragment applies whatever type the object has.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename", null))

        fun map(reader: ResponseReader): Fragments {
          // Forced with !!: a missing ChildCommentListFragment result throws, so every ChildThread
          // holds one.
          val childCommentListFragment = reader.readFragment(FIELDS[0]) { ChildCommentListFragment.map(it) }!!
          return Fragments(
              childCommentListFragment)
        }
      }
    }
  }

  /**
   * Minimal reference to the comment this one replies to, carrying only __typename and id.
   */
  data class ParentComment(
    val __typename: String,
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false,
          CustomScalar.ID, null))

      fun map(reader: ResponseReader): ParentComment {
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        return ParentComment(__typename, id)
      }
    }
  }

  /**
   * Author of the comment; like ChildThread, its content comes from a shared named fragment, here
   * UserFragment.
   */
  data class User(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        // Same approach as ChildThread: UserFragment's fields share the writer level with
        // __typename.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null))

      fun map(reader: ResponseReader): User {
        val __typename = reader.readString(FIELDS[0])!!
        // Passing the same reader means UserFragment.map sees the user object's fields directly.
        val fragments = Fragments.map(reader)
        return User(__typename, fragments)
      }
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(userFragment.marshaller())
        }
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename", null))

        fun map(reader: ResponseReader): Fragments {
          // Forced non-null because user is required in the parent fragment; a missing result
          // throws NullPointerException.
          val userFragment = reader.readFragment(FIELDS[0]) { UserFragment.map(it) }!!
          return Fragments(userFragment)
        }
      }
    }
  }
}
