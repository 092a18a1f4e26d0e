package app.fragments

import f2.s_2
import h2.n_2
import h2.o_2
import h2.p_2
import hr.q_2
import ir.h0_2
import ir.r_2
import api.graphql.CustomScalar
import api.graphql.ObjectClass
import api.graphql.VoteType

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
   * Writes each property with the FIELDS entry of the same index. Nullable children pass null
   * instead of a marshaller.
   */
  fun marshaller(): n_2 = object : n_2 {
    override fun a(writer: p_2) {
      writer.c(FIELDS[0], __typename)
      writer.h(FIELDS[1] as s_2.d_2, id)
      writer.h(FIELDS[2] as s_2.d_2, objectId)
      writer.c(FIELDS[3], objectClass.rawValue)
      writer.c(FIELDS[4], ctime)
      writer.c(FIELDS[5], text)
      writer.g(FIELDS[6], likesCount)
      writer.d(FIELDS[7], parentObject?.marshaller())
      writer.d(FIELDS[8], user.marshaller())
      writer.c(FIELDS[9], userReaction.rawValue)
      writer.a(FIELDS[10], isEdited)
      writer.a(FIELDS[11], isDeleted)
      writer.g(FIELDS[12], threadCommentsCount)
      writer.h(FIELDS[13] as s_2.d_2, threadId)
      writer.d(FIELDS[14], parentComment?.marshaller())
      writer.d(FIELDS[15], childThread?.marshaller())
    }
  }

  companion object {
    /**
     * The array order is the contract for marshaller() and map(), which address entries only by
     * index. Inserting or reordering an entry shifts every later index and pairs values with the
     * wrong field. Each true/false flag matches the nullability of the corresponding property.
     */
    private val FIELDS: Array<s_2> = arrayOf(s_2.g.i("__typename", "__typename", null, false, null),
    s_2.g.b("id", "id", null, false,
        CustomScalar.ID, null),
    s_2.g.b("objectId", "objectId", null, false,
        CustomScalar.ID, null),
    s_2.g.d("objectClass", "objectClass", null, false, null),
    s_2.g.i("ctime", "ctime", null, false, null),
    s_2.g.i("text", "text", null, false, null),
    s_2.g.f("likesCount", "likesCount", null, false, null),
    s_2.g.h("parentObject", "parentObject", null, true, null),
    s_2.g.h("user", "user", null, false, null), s_2.g.d("userReaction",
        "userReaction", null, false, null),
    s_2.g.a("isEdited", "isEdited", null, false, null),
    s_2.g.a("isDeleted", "isDeleted", null, false, null),
    s_2.g.f("threadCommentsCount", "threadCommentsCount", null, false,
        null),
    s_2.g.b("threadId", "threadId", null, true,
        CustomScalar.ID, null), s_2.g.h("parentComment", "parentComment",
        null, true, null),
    s_2.g.h("childThread", "childThread", h0_2.h(q_2.a("limit",
        "1"), q_2.a("sort", "BEST")), true, null))

    /**
     * This text must agree with FIELDS. For example, the childThread arguments (limit 1, sort
     * BEST) appear both here and in FIELDS[15], and the alias description: generatedDescription
     * matches AsBlogPost's FIELDS[3]. Editing one side alone makes them disagree.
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
     * Reads fields in FIELDS order. Each non-null property is asserted with !!, so a missing value
     * throws NullPointerException. Only parentObject, threadId, parentComment and childThread may
     * come back null.
     */
    fun map(reader: o_2): CommentFragment {
      val __typename = reader.f(FIELDS[0])!!
      // The ID scalar is read untyped and cast. A value that is not a String throws
      // ClassCastException rather than being converted.
      val id = reader.b(FIELDS[1] as s_2.d_2)!! as String
      val objectId = reader.b(FIELDS[2] as s_2.d_2)!! as String
      // Both enums are rebuilt from the raw string, and marshaller() writes rawValue back, so a
      // value survives a write-then-read round trip.
      val objectClass = ObjectClass.fromRawValue(reader.f(FIELDS[3])!!)
      val ctime = reader.f(FIELDS[4])!!
      val text = reader.f(FIELDS[5])!!
      val likesCount = reader.d(FIELDS[6])!!
      val parentObject = reader.h(FIELDS[7]) { ParentObject.map(it) }
      // User is required, unlike parentObject on the line above, so a null user fails here.
      val user = reader.h(FIELDS[8]) { User.map(it) }!!
      val userReaction = VoteType.fromRawValue(reader.f(FIELDS[9])!!)
      val isEdited = reader.e(FIELDS[10])!!
      val isDeleted = reader.e(FIELDS[11])!!
      val threadCommentsCount = reader.d(FIELDS[12])!!
      // threadId is nullable, so there is no !! and the cast is to String?.
      val threadId = reader.b(FIELDS[13] as s_2.d_2) as String?
      val parentComment = reader.h(FIELDS[14]) { ParentComment.map(it) }
      val childThread = reader.h(FIELDS[15]) { ChildThread.map(it) }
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

  data class AsNewsMin(
    val __typename: String,
    val id: String,
    val title: String
  ) {
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(FIELDS[0], __typename)
        writer.h(FIELDS[1] as s_2.d_2, id)
        writer.c(FIELDS[2], title)
      }
    }

    companion object {
      private val FIELDS: Array<s_2> = arrayOf(s_2.g.i("__typename",
          "__typename", null, false, null),
      s_2.g.b("id", "id", null, false, CustomScalar.ID, null),
      s_2.g.i("title", "title", null, false, null))

      fun map(reader: o_2): AsNewsMin {
        val __typename = reader.f(FIELDS[0])!!
        val id = reader.b(FIELDS[1] as s_2.d_2)!! as String
        val title = reader.f(FIELDS[2])!!
        return AsNewsMin(
            __typename,
            id,
            title
        )
      }
    }
  }

  data class AsBlogPost(
    val __typename: String,
    val id: String,
    val title: String,
    val description: String
  ) {
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(FIELDS[0], __typename)
        writer.h(FIELDS[1] as s_2.d_2, id)
        writer.c(FIELDS[2], title)
        writer.c(FIELDS[3], description)
      }
    }

    companion object {
      private val FIELDS: Array<s_2> = arrayOf(s_2.g.i("__typename",
          "__typename", null, false, null),
      s_2.g.b("id", "id", null, false, CustomScalar.ID, null),
      s_2.g.i("title", "title", null, false, null),
      s_2.g.i("description", "generatedDescription", null, false, null))

      fun map(reader: o_2): AsBlogPost {
        val __typename = reader.f(FIELDS[0])!!
        val id = reader.b(FIELDS[1] as s_2.d_2)!! as String
        val title = reader.f(FIELDS[2])!!
        val description = reader.f(FIELDS[3])!!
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
   * Only title is selected on ChatroomMin, so this branch carries no id.
   */
  data class AsChatroomMin(
    val __typename: String,
    val title: String
  ) {
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(FIELDS[0], __typename)
        writer.c(FIELDS[1], title)
      }
    }

    companion object {
      private val FIELDS: Array<s_2> = arrayOf(s_2.g.i("__typename",
          "__typename", null, false, null),
      s_2.g.i("title", "title", null, false, null))

      fun map(reader: o_2): AsChatroomMin {
        val __typename = reader.f(FIELDS[0])!!
        val title = reader.f(FIELDS[1])!!
        return AsChatroomMin(__typename, title)
      }
    }
  }

  /**
   * Each as* property is filled only when its branch in FIELDS matches. Branches that do not match
   * stay null, so callers must test all three.
   */
  data class ParentObject(
    val __typename: String,
    val asNewsMin: AsNewsMin?,
    val asBlogPost: AsBlogPost?,
    val asChatroomMin: AsChatroomMin?
  ) {
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(FIELDS[0], __typename)
        // Branch marshallers are passed without a field entry, and a null is passed for each
        // branch that is absent.
        writer.i(asNewsMin?.marshaller())
        writer.i(asBlogPost?.marshaller())
        writer.i(asChatroomMin?.marshaller())
      }
    }

    companion object {
      // One inline fragment per possible parent type, matched on __typename
      private val FIELDS: Array<s_2> = arrayOf(s_2.g.i("__typename",
          "__typename", null, false, null),
          s_2.g.e("__typename", "__typename", r_2.d(s_2.c_2.a.a(arrayOf("NewsMin")))),
          s_2.g.e("__typename", "__typename", r_2.d(s_2.c_2.a.a(arrayOf("BlogPost")))),
          s_2.g.e("__typename", "__typename", r_2.d(s_2.c_2.a.a(arrayOf("ChatroomMin")))))

      fun map(reader: o_2): ParentObject {
        val __typename = reader.f(FIELDS[0])!!
        val asNewsMin = reader.c(FIELDS[1]) { AsNewsMin.map(it) }
        val asBlogPost = reader.c(FIELDS[2]) { AsBlogPost.map(it) }
        val asChatroomMin = reader.c(FIELDS[3]) { AsChatroomMin.map(it) }
        return ParentObject(__typename, asNewsMin, asBlogPost, asChatroomMin)
      }
    }
  }

  data class ChildThread(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(FIELDS[0], __typename)
        // Fragment fields are written after __typename into the same writer, in the order map()
        // reads them.
        fragments.marshaller().a(writer)
      }
    }

    companion object {
      private val FIELDS: Array<s_2> = arrayOf(s_2.g.i("__typename",
          "__typename", null, false, null),
      s_2.g.i("__typename",
          "__typename", null, false, null))

      fun map(reader: o_2): ChildThread {
        val __typename = reader.f(FIELDS[0])!!
        // The nested fragment is read from the same reader as __typename, not from a sub-object.
        // marshaller() mirrors this by writing into the same writer.
        val fragments = Fragments.map(reader)
        return ChildThread(__typename, fragments)
      }
    }

    data class Fragments(
      val childCommentListFragment: ChildCommentListFragment
    ) {
      fun marshaller(): n_2 = object : n_2 {
        override fun a(writer: p_2) {
          writer.i(childCommentListFragment.marshaller())
        }
      }

      companion object {
        private val FIELDS: Array<s_2> = arrayOf(s_2.g.e("__typename",
            "__typename", null))

        fun map(reader: o_2): Fragments {
          // Unlike the ParentObject branches, no type list is given here, and the result is
          // required. A null result throws.
          val childCommentListFragment = reader.c(FIELDS[0]) { ChildCommentListFragment.map(it) }!!
          return Fragments(
              childCommentListFragment)
        }
      }
    }
  }

  data class ParentComment(
    val __typename: String,
    val id: String
  ) {
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(FIELDS[0], __typename)
        writer.h(FIELDS[1] as s_2.d_2, id)
      }
    }

    companion object {
      private val FIELDS: Array<s_2> = arrayOf(s_2.g.i("__typename",
          "__typename", null, false, null),
      s_2.g.b("id", "id", null, false,
          CustomScalar.ID, null))

      fun map(reader: o_2): ParentComment {
        val __typename = reader.f(FIELDS[0])!!
        val id = reader.b(FIELDS[1] as s_2.d_2)!! as String
        return ParentComment(__typename, id)
      }
    }
  }

  data class User(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(FIELDS[0], __typename)
        fragments.marshaller().a(writer)
      }
    }

    companion object {
      private val FIELDS: Array<s_2> = arrayOf(s_2.g.i("__typename",
          "__typename", null, false, null),
      s_2.g.i("__typename", "__typename", null, false, null))

      fun map(reader: o_2): User {
        val __typename = reader.f(FIELDS[0])!!
        // Same pattern as ChildThread: UserFragment is read from this object's own reader.
        val fragments = Fragments.map(reader)
        return User(__typename, fragments)
      }
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): n_2 = object : n_2 {
        override fun a(writer: p_2) {
          writer.i(userFragment.marshaller())
        }
      }

      companion object {
        private val FIELDS: Array<s_2> = arrayOf(s_2.g.e("__typename",
            "__typename", null))

        fun map(reader: o_2): Fragments {
          // A missing UserFragment throws here, so every User must carry it.
          val userFragment = reader.c(FIELDS[0]) { UserFragment.map(it) }!!
          return Fragments(userFragment)
        }
      }
    }
  }
}
