package app.comments2

import app.fragments.ChildCommentListFragment
import app.fragments.CommentFragment
import api.graphql.CustomScalar
import api.graphql.ObjectClass
import api.graphql.SortOrder2
import java.io.IOException

/**
 * Loads one comment thread together with a page of its child comments.
 */
class ChildCommentListQuery(
  val objectClass: ObjectClass,
  val objectId: String,
  val threadId: String,
  val after: f2.l_2<String>,
  val sort: f2.l_2<SortOrder2>,
  val limit: f2.l_2<Int>
) : f2.q_2<ChildCommentListQuery.Data, ChildCommentListQuery.Data, f2.o_2.c_2> {
  /**
   * The variables object is kept out of Java serialization. It reads only the constructor
   * properties, which hold the same values.
   */
  @Transient
  private val variables: f2.o_2.c_2 = object : f2.o_2.c_2() {
    // Builds the wire form of the variables. Enums go out as their rawValue strings, and both IDs
    // are tagged with the ID custom scalar.
    override fun b(): h2.f_2 = object : h2.f_2 {
      @Throws(IOException::class)
      override fun a(writer: h2.g_2) {
        writer.a("objectClass", objectClass.rawValue)
        writer.d("objectId", CustomScalar.ID, objectId)
        writer.d("threadId", CustomScalar.ID, threadId)
        // Optional variables are only written when they were explicitly set.
        if (after.b) {
          writer.a("after", after.a)
        }
        if (sort.b) {
          // A sort that was set to null is still written, as an explicit null, rather than left
          // out.
          writer.a("sort", sort.a?.rawValue)
        }
        if (limit.b) {
          writer.c("limit", limit.a)
        }
      }
    }

    // Unlike the writer above, this map keeps objectClass and sort as enum values, not raw
    // strings. It gets an optional key under the same flag checks the writer uses.
    override fun c(): Map<String, Any?> {
      val valueMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
      valueMap["objectClass"] = objectClass
      valueMap["objectId"] = objectId
      valueMap["threadId"] = threadId
      if (after.b) {
        valueMap["after"] = after.a
      }
      if (sort.b) {
        valueMap["sort"] = sort.a
      }
      if (limit.b) {
        valueMap["limit"] = limit.a
      }
      return valueMap
    }
  }

  override fun name(): f2.p_2 = OPERATION_NAME

  override fun b(): String = QUERY_DOCUMENT

  override fun d(): String = OPERATION_ID

  override fun e(
    withOptionalFields: Boolean,
    withCustomScalars: Boolean,
    scalarTypeAdapters: f2.u_2
  ): et.f_2 = h2.h_2.a(
      this,
      withOptionalFields,
      withCustomScalars,
      scalarTypeAdapters
  )

  override fun f(): f2.o_2.c_2 = variables

  /**
   * Parsing a response body starts at Data.read, which reads threadComment and then comments.
   */
  override fun a(): h2.m_2<ChildCommentListQuery.Data> = object : h2.m_2<ChildCommentListQuery.Data> {
    override fun a(responseReader: h2.o_2): Data = Data.read(responseReader)
  }

  /**
   * The parsed Data is returned unchanged, so the result type and the data type are the same.
   */
  override fun c(data: Data?): Data? = data

  /**
   * Equality and hashing cover all six constructor values, so two queries built from the same
   * variables compare equal and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this !== other) {
      if (other !is ChildCommentListQuery) {
        return false
      } else {
        val that: ChildCommentListQuery = other
        if (objectClass != that.objectClass) {
          return false
        } else if (objectId != that.objectId) {
          return false
        } else if (threadId != that.threadId) {
          return false
        } else if (after != that.after) {
          return false
        } else if (sort != that.sort) {
          return false
        } else if (limit != that.limit) {
          return false
        }
      }
    }
    return true
  }

  /**
   * Values are folded in constructor order with multiplier 31, and Int overflow simply wraps. For
   * two values hashing to 2 and 5, the result is 2*31+5 = 67.
   */
  override fun hashCode(): Int {
    var result: Int = objectClass.hashCode()
    result = result * 31 + objectId.hashCode()
    result = result * 31 + threadId.hashCode()
    result = result * 31 + after.hashCode()
    result = result * 31 + sort.hashCode()
    result = result * 31 + limit.hashCode()
    return result
  }

  override fun toString(): String {
    // The text starts with GetChildCommentListQuery, after the operation name rather than the
    // class name.
    return "GetChildCommentListQuery(objectClass=$objectClass, objectId=$objectId, threadId=$threadId, after=$after, sort=$sort, limit=$limit)"
  }

  /**
   * Both root fields are nullable. A missing threadComment or comments is read as null and written
   * back as null.
   */
  class Data(
    val threadComment: ThreadComment?,
    val comments: Comments?
  ) : f2.o_2.b_2 {
    override fun a(): h2.n_2 = object : h2.n_2 {
      override fun a(writer: h2.p_2) {
        // These indexes must stay aligned with read below and with the RESPONSE_FIELDS order: 0 is
        // threadComment and 1 is comments.
        writer.d(RESPONSE_FIELDS[0], this@Data.threadComment?.marshaller())
        writer.d(RESPONSE_FIELDS[1], this@Data.comments?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this !== other) {
        if (other !is Data) {
          return false
        } else {
          val that: Data = other
          if (threadComment != that.threadComment) {
            return false
          } else if (comments != that.comments) {
            return false
          }
        }
      }
      return true
    }

    override fun hashCode(): Int {
      var result: Int = threadComment?.hashCode() ?: 0
      result = result * 31 + (comments?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Data(threadComment=$threadComment, comments=$comments)"
    }

    companion object {
      /**
       * threadComment is an alias of the comment field, and its thread id goes under the argument
       * name Id, as in QUERY_DOCUMENT. The comments field takes it as threadId. These argument
       * maps must match the query text.
       */
      private val RESPONSE_FIELDS: Array<f2.s_2> = arrayOf(
          f2.s_2.g.h(
              "threadComment",
              "comment",
              mapOf(
                  "objectClass" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "objectClass"
                  ),
                  "objectId" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "objectId"
                  ),
                  "Id" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "threadId"
                  )
              ),
              true, null
          ), f2.s_2.g.h(
              "comments",
              "comments",
              mapOf(
                  "objectClass" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "objectClass"
                  ),
                  "objectId" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "objectId"
                  ),
                  "threadId" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "threadId"
                  ),
                  "limit" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "limit"
                  ),
                  "sort" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "sort"
                  ),
                  "after" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "after"
                  )
              ),
              true, null
          )
      )

      /**
       * Each nested object is parsed by its own class from the reader handed to the lambda.
       */
      fun read(reader: h2.o_2): Data {
        return Data(
            reader.h(RESPONSE_FIELDS[0]) { reader ->
              ThreadComment.read(
                  reader
              )
            },
            reader.h(RESPONSE_FIELDS[1]) { reader ->
              Comments.read(
                  reader
              )
            }
        )
      }
    }
  }

  /**
   * Holds __typename plus the CommentFragment fields. The query spreads the fragment onto the same
   * object, so both are read from one reader.
   */
  class ThreadComment(
    val typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): h2.n_2 = object : h2.n_2 {
      override fun a(writer: h2.p_2) {
        // __typename is written first, then the fragment writes its own fields into the same
        // object rather than a nested one.
        writer.c(RESPONSE_FIELDS[0], typename)
        this@ThreadComment.fragments?.marshaller()?.a(writer)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this !== other) {
        if (other !is ThreadComment) {
          return false
        } else {
          val that: ThreadComment = other
          if (typename != that.typename) {
            return false
          } else if (fragments != that.fragments) {
            return false
          }
        }
      }
      return true
    }

    override fun hashCode(): Int = (typename.hashCode() * 31 + fragments.hashCode())

    override fun toString(): String = "ThreadComment(__typename=$typename, fragments=$fragments)"

    class Fragments(
      val commentFragment: CommentFragment
    ) {
      fun marshaller(): h2.n_2 = object : h2.n_2 {
        override fun a(writer: h2.p_2) {
          // The fragment's fields are written inline, matching the spread in the query text.
          writer.i(this@Fragments.commentFragment.marshaller())
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this !== other) {
          if (other !is Fragments) {
            return false
          } else {
            val that: Fragments = other
            if (commentFragment != that.commentFragment) {
              return false
            }
          }
        }
        return true
      }

      override fun hashCode(): Int = commentFragment.hashCode()

      override fun toString(): String = "Fragments(commentFragment=$commentFragment)"

      companion object {
        private val RESPONSE_FIELDS: Array<f2.s_2> = arrayOf<f2.s_2>(
            f2.s_2.g.e("__typename", "__typename", null)
        )

        /**
         * The cast to a non-null CommentFragment throws out of read if the reader yields null, so
         * a thread comment without fragment data fails the whole parse.
         */
        fun read(reader: h2.o_2): Fragments {
          return Fragments(
              reader.c(
                  RESPONSE_FIELDS[0]
              ) { reader -> CommentFragment.read(reader) } as CommentFragment
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<f2.s_2> = arrayOf<f2.s_2>(
          f2.s_2.g.i("__typename", "__typename", null, false, null),
          f2.s_2.g.i("__typename", "__typename", null, false, null)
      )

      /**
       * A missing __typename throws through the !! instead of producing a ThreadComment. Fragments
       * are then read from the same reader, not from a child object.
       */
      fun read(reader: h2.o_2): ThreadComment {
        return ThreadComment(
            reader.f(RESPONSE_FIELDS[0])!!,
            Fragments.read(
                reader
            )
        )
      }
    }
  }

  /**
   * Mirrors ThreadComment, with ChildCommentListFragment (a list plus cursor page info) in place
   * of CommentFragment.
   */
  class Comments(
    val typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): h2.n_2 = object : h2.n_2 {
      override fun a(writer: h2.p_2) {
        writer.c(RESPONSE_FIELDS[0], typename)
        this@Comments.fragments?.marshaller()?.a(writer)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this !== other) {
        if (other !is Comments) {
          return false
        } else {
          val that: Comments = other
          if (typename != that.typename) {
            return false
          } else if (fragments != that.fragments) {
            return false
          }
        }
      }
      return true
    }

    override fun hashCode(): Int = (typename.hashCode() * 31 + fragments.hashCode())

    override fun toString(): String = "Comments(__typename=$typename, fragments=$fragments)"

    class Fragments(
      val childCommentListFragment: ChildCommentListFragment
    ) {
      fun marshaller(): h2.n_2 = object : h2.n_2 {
        override fun a(writer: h2.p_2) {
          writer.i(this@Fragments.childCommentListFragment.marshaller())
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this !== other) {
          if (other !is Fragments) {
            return false
          } else {
            val that: Fragments = other
            if (childCommentListFragment != that.childCommentListFragment) {
              return false
            }
          }
        }
        return true
      }

      override fun hashCode(): Int = childCommentListFragment.hashCode()

      override fun toString(): String = "Fragments(childCommentListFragment=$childCommentListFragment)"

      companion object {
        private val RESPONSE_FIELDS: Array<f2.s_2> = arrayOf<f2.s_2>(
            f2.s_2.g.e("__typename", "__typename", null)
        )

        /**
         * As with CommentFragment, the non-null cast throws if no ChildCommentListFragment can be
         * read.
         */
        fun read(reader: h2.o_2): Fragments {
          return Fragments(
              reader.c(
                  RESPONSE_FIELDS[0]
              ) { reader -> ChildCommentListFragment.read(reader) } as ChildCommentListFragment
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<f2.s_2> = arrayOf<f2.s_2>(
          f2.s_2.g.i("__typename", "__typename", null, false, null),
          f2.s_2.g.i("__typename", "__typename", null, false, null)
      )

      /**
       * Same shape as ThreadComment.read: the typename is required, and the fragment fields come
       * from the same reader.
       */
      fun read(reader: h2.o_2): Comments {
        return Comments(
            reader.f(RESPONSE_FIELDS[0])!!,
            Fragments.read(
                reader
            )
        )
      }
    }
  }

  companion object {
    private val OPERATION_NAME: f2.p_2 = object : f2.p_2 {
      override fun name(): String = "GetChildCommentList"
    }

    /**
     * This text must stay in step with the RESPONSE_FIELDS tables and fragment classes, because
     * its aliases, argument names and spreads decide what the readers find. CommentFragment also
     * asks for childThread with limit 1 and sort BEST, so each comment fetched requests only one
     * child.
     */
    private val QUERY_DOCUMENT: String = h2.k_2.a("query GetChildCommentList(\$objectClass: ObjectClass!, \$objectId: ID!, \$threadId: ID!, \$after: String, \$sort: CommentSort, \$limit: Int) {\n" +
        "  threadComment: comment(objectClass: \$objectClass, objectId: \$objectId, Id: \$threadId) {\n" +
        "    __typename\n" +
        "    ...CommentFragment\n" +
        "  }\n" +
        "  comments(objectClass: \$objectClass, objectId: \$objectId, threadId: \$threadId, limit: \$limit, sort: \$sort, after: \$after) {\n" +
        "    __typename\n" +
        "    ...ChildCommentListFragment\n" +
        "  }\n" +
        "}\n" +
        "fragment CommentFragment on Comment {\n" +
        "  __typename\n" +
        "  id\n" +
        "  objectId\n" +
        "  objectClass\n" +
        "  ctime\n" +
        "  text\n" +
        "  likesCount\n" +
        "  parentObject {\n" +
        "    __typename\n" +
        "    ... on NewsMin {\n" +
        "      id\n" +
        "      title\n" +
        "    }\n" +
        "    ... on BlogPost {\n" +
        "      id\n" +
        "      title\n" +
        "      description: generatedDescription\n" +
        "    }\n" +
        "    ... on ChatroomMin {\n" +
        "      title\n" +
        "    }\n" +
        "  }\n" +
        "  user {\n" +
        "    __typename\n" +
        "    ...UserFragment\n" +
        "  }\n" +
        "  userReaction\n" +
        "  isEdited\n" +
        "  isDeleted\n" +
        "  threadCommentsCount\n" +
        "  threadId\n" +
        "  parentComment {\n" +
        "    __typename\n" +
        "    id\n" +
        "  }\n" +
        "  childThread(limit: 1, sort: BEST) {\n" +
        "    __typename\n" +
        "    ...ChildCommentListFragment\n" +
        "  }\n" +
        "}\n" +
        "fragment UserFragment on User {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  avatar {\n" +
        "    __typename\n" +
        "    main\n" +
        "  }\n" +
        "  roles {\n" +
        "    __typename\n" +
        "    ID\n" +
        "  }\n" +
        "  daysRegistered\n" +
        "  banned {\n" +
        "    __typename\n" +
        "    type\n" +
        "    value {\n" +
        "      __typename\n" +
        "      ... on TemporaryUserBan {\n" +
        "        until\n" +
        "      }\n" +
        "      ... on PermanentUserBan {\n" +
        "        type\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "  bio\n" +
        "  rating {\n" +
        "    __typename\n" +
        "    rating\n" +
        "    position\n" +
        "  }\n" +
        "  location {\n" +
        "    __typename\n" +
        "    ... UserLocationFragment\n" +
        "  }\n" +
        "}\n" +
        "fragment UserLocationFragment on UserLocation {\n" +
        "  __typename\n" +
        "  country {\n" +
        "    __typename\n" +
        "    ... CountryFragment\n" +
        "  }\n" +
        "  city\n" +
        "}\n" +
        "fragment CountryFragment on statCountry {\n" +
        "  __typename\n" +
        "  name\n" +
        "  code\n" +
        "  iso2\n" +
        "  actual\n" +
        "  picture(productType: TRIBUNA, format: PNG) {\n" +
        "    __typename\n" +
        "    main\n" +
        "    metaInfo {\n" +
        "      __typename\n" +
        "      width\n" +
        "      height\n" +
        "      size\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment ChildCommentListFragment on CommentList {\n" +
        "  __typename\n" +
        "  list {\n" +
        "    __typename\n" +
        "    ...ChildCommentFragment\n" +
        "  }\n" +
        "  pageInfo {\n" +
        "    __typename\n" +
        "    ...CommentListPageInfo\n" +
        "  }\n" +
        "}\n" +
        "fragment ChildCommentFragment on Comment {\n" +
        "  __typename\n" +
        "  id\n" +
        "  objectId\n" +
        "  objectClass\n" +
        "  ctime\n" +
        "  text\n" +
        "  likesCount\n" +
        "  user {\n" +
        "    __typename\n" +
        "    ...UserFragment\n" +
        "  }\n" +
        "  parentComment {\n" +
        "    __typename\n" +
        "    id\n" +
        "  }\n" +
        "  threadId\n" +
        "  userReaction\n" +
        "  isEdited\n" +
        "  isDeleted\n" +
        "}\n" +
        "fragment CommentListPageInfo on PaginationByCursor {\n" +
        "  __typename\n" +
        "  endCursor\n" +
        "  hasNextPage\n" +
        "}")

    private const val OPERATION_ID = "a9e31c504cea86990a4bb792491c9f317a796199747c1e6ed499a6e2b2ff5bfd"
  }
}
