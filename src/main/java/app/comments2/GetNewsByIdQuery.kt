/*
 * Wraps one GraphQL query that fetches a single news item by id for the Apollo runtime. The id is
 * the query's only variable, and the query supplies a minified query document and a constant
 * operation id, building request bodies through OperationRequestBodyComposer.
 * SimpleOperationResponseParser parses responses through responseFieldMapper: Data reads the
 * nullable news object, News reads its __typename, and Fragments passes the rest to
 * NewsBodyFragment.map. The marshallers walk the same chain back, writing Data, then News, then
 * the fragment.
 */
package app.comments2

import api.graphql.CustomScalar
import app.fragments.NewsBodyFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Two queries built with the same id compare equal and hash alike, because equals and hashCode use
 * queryId alone.
 */
class GetNewsByIdQuery(id: String) : Query<GetNewsByIdQuery.Data, GetNewsByIdQuery.Data, Operation.Variables> {

    /**
     * Delegates wholly to OperationRequestBodyComposer and passes both flags through unchanged.
     * The shorter overloads below fix them to false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Data is both the parsed and the wrapped type, so the parsed value is returned as is, null
     * included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Every parse overload ends here. ByteString input is first written into a new okio Buffer,
     * and overloads without adapters use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetNewsByIdQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetNewsByIdQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<GetNewsByIdQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<GetNewsByIdQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Builds the body without persisted-query mode and with the full document included. The
     * overload below does the same with the default scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName {
        return OPERATION_NAME
    }


    /**
     * The news id sent as the single query variable. It is also the only input to equals, hashCode
     * and toString.
     */
    val queryId: String = id

    /**
     * Excluded from Java serialization. The inner-class instance reads queryId from this query
     * each time it is asked for values.
     */
    @Transient
    private val queryVariables: Operation.Variables = OperationVariables()

    /**
     * Constant identifier of this operation, paired with the document returned by queryDocument.
     */
    override fun operationId(): String = OPERATION_ID


    /**
     * Returns the minified text built once in the companion, including every fragment the query
     * names.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables {
        return queryVariables
    }

    /**
     * Declared inner so that it reads the enclosing query's queryId at call time instead of
     * holding its own copy.
     */
    inner class OperationVariables() : Operation.Variables() {
        /**
         * The key "id" must match the $id variable in the query document and the "variableName"
         * bound in Data.selections.
         */
        override fun valueMap(): Map<String, Any> = mapOf(
                "id" to queryId
        )

        /**
         * Writes the id as CustomScalar.ID, so the scalar type adapters decide how it is encoded.
         * The run block only scopes the single write.
         */
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            run {
                writer.writeCustom("id", CustomScalar.ID, queryId)
            }
        }
    }

    /**
     * Parsing starts here: the runtime supplies a reader over the response data, and Data.invoke
     * builds the result from it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data.invoke(reader) }

    /**
     * Matches on class and queryId only, which keeps it consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetNewsByIdQuery) return false
        return queryId == other.queryId
    }

    override fun hashCode(): Int = queryId.hashCode()

    override fun toString(): String = "GetNewsByIdQuery(id=$queryId)"

    /**
     * news is null when the server returns null for the field, which the selection permits because
     * it marks the field optional.
     */
    data class Data(val news: News?) : Operation.Data {

        companion object {
            /**
             * Single selection: the news field, whose id argument is bound to the query variable
             * "id" rather than to a literal value.
             */
            val selections = arrayOf(
                    ResponseField.forObject("news", "news", mapOf(
                            "id" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "id"
                            )
                    ), true, null))

            /**
             * readObject runs the News factory only when an object is present. For a null field,
             * news stays null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                    news = reader.readObject(selections[0]) { News(it) }
            )
        }

        /**
         * When news is null, the marshaller passed is null too, so the field is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeObject(selections[0], news?.marshaller()) }
    }

    /**
     * __typename is required, and fragments holds what NewsBodyFragment reads from the same
     * response object.
     */
    data class News(val __typename: String, val fragments: Fragments) {

        companion object {
            /**
             * Only the first entry is read or written by the code shown.
             */
            val selections = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The !! throws if __typename comes back null, matching its non-null selection.
             * Fragments then reads from the same reader and object.
             */
            operator fun invoke(reader: ResponseReader): News = News(
                    __typename = reader.readString(selections[0])!!,
                    fragments = Fragments(reader)
            )
        }

        /**
         * Writes the typename first, then lets the fragment add its own fields to the same object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(selections[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        /**
         * Holds the one fragment spread that the query places inside the news selection.
         */
        data class Fragments(val newsBodyFragment: NewsBodyFragment) {

            companion object {
                /**
                 * A fragment selection keyed on __typename with no arguments.
                 */
                val selections = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * The !! makes a null fragment result throw instead of producing a value, so every
                 * News holds a NewsBodyFragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                        newsBodyFragment = reader.readFragment(selections[0]) { NewsBodyFragment.map(it) }!!
                )
            }

            /**
             * Delegates to the fragment's own marshaller, which writes into the enclosing news
             * object without a field name of its own.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(newsBodyFragment.marshaller())
            }

        }
    }

    /**
     * Constants shared by every instance: the operation id, the name and the document.
     */
    companion object {
        const val OPERATION_ID: String = "49a9d6bc221f731145457e1ea6844638bf2d884d1c8e7e705c56ade04fb2f869"

        /**
         * Anonymous OperationName returning the same name declared in the query document below.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetNewsById"
        }

        /**
         * ${'$'} yields a literal dollar sign inside the raw string, trimMargin strips everything
         * up to each "|", and minify compacts the text once at class load. The document requests
         * nested data, including the body, tags, author profile and up to five top-level comments
         * sorted BEST with at most one reply each. This class itself reads only __typename and
         * passes the rest to NewsBodyFragment.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
            |query GetNewsById(${'$'}id: ID!) {
            |  news(id: ${'$'}id) {
            |    __typename
            |    ...NewsBodyFragment
            |  }
            |}
            |fragment NewsBodyFragment on News {
            |  __typename
            |  id
            |  title
            |  published
            |  source
            |  author
            |  commentsCount
            |  likesCount
            |  isLikedByUser
            |  link
            |  advertisement
            |  url
            |  isEditorial
            |  isUGC
            |  UGCType
            |  userReaction
            |  structuredDescription {
            |    __typename
            |    ...StructuredDescriptionFragment
            |  }
            |  authorProfile {
            |    __typename
            |    ...UserShortInfoFragment
            |  }
            |  tags {
            |    __typename
            |    ...TagShortInfoFragment
            |  }
            |  structuredBody {
            |    __typename
            |    ...StructuredBodyFragment
            |  }
            |  photo {
            |    __typename
            |    ... on Photo {
            |      url
            |      width
            |      height
            |    }
            |  }
            |  topLevelComments(limit: 5, sort: BEST) {
            |    __typename
            |    ...TopLevelCommentsFragment
            |  }
            |}
            |fragment StructuredDescriptionFragment on BodyTopElement {
            |  __typename
            |  type
            |  raw
            |  value {
            |    __typename
            |    ... on Poll {
            |      ...PollFragment
            |    }
            |    ... on BodyList {
            |      ...BodyListFragment
            |    }
            |    ... on BodyParagraph {
            |      ...BodyParagraphFragment
            |    }
            |  }
            |}
            |fragment PollFragment on Poll {
            |  __typename
            |  id
            |  ctime
            |  title
            |  options {
            |    __typename
            |    ...PollOptionFragment
            |  }
            |  voteInfo {
            |    __typename
            |    votedOption {
            |      __typename
            |      ...PollOptionFragment
            |    }
            |  }
            |}
            |fragment PollOptionFragment on Option {
            |  __typename
            |  id
            |  text
            |  votesCount
            |  order
            |  percents
            |}
            |fragment BodyListFragment on BodyList {
            |  __typename
            |  type
            |  style
            |  items {
            |    __typename
            |    elements {
            |      __typename
            |      ...BodyParagraphElementFragment
            |    }
            |  }
            |}
            |fragment BodyParagraphElementFragment on BodyParagraphElement {
            |  __typename
            |  type
            |  raw
            |  value {
            |    __typename
            |    ...BodyTextFragment
            |    ...BodyLinkFragment
            |  }
            |}
            |fragment BodyTextFragment on BodyText {
            |  __typename
            |  text
            |  format {
            |    __typename
            |    bold
            |    italic
            |    color
            |  }
            |}
            |fragment BodyLinkFragment on BodyLink {
            |  __typename
            |  text
            |  href
            |  format {
            |    __typename
            |    bold
            |    italic
            |    color
            |  }
            |}
            |fragment BodyParagraphFragment on BodyParagraph {
            |  __typename
            |  elements {
            |    __typename
            |    ...BodyParagraphElementFragment
            |  }
            |}
            |fragment UserShortInfoFragment on User {
            |  __typename
            |  id
            |  name
            |  daysRegistered
            |  avatar {
            |    __typename
            |    main
            |  }
            |  roles {
            |    __typename
            |    ID
            |  }
            |  banned {
            |    __typename
            |    type
            |    value {
            |      __typename
            |      ... on TemporaryUserBan {
            |        until
            |      }
            |      ... on PermanentUserBan {
            |        type
            |      }
            |    }
            |  }
            |}
            |fragment TagShortInfoFragment on Tag {
            |  __typename
            |  id
            |  title
            |  object {
            |    __typename
            |    type
            |    value {
            |      __typename
            |      ...StatPlayerShortInfoFragment
            |      ...StatTeamShortInfoFragment
            |      ...StatTournamentShortInfoFragment
            |    }
            |  }
            |}
            |fragment StatPlayerShortInfoFragment on statPlayer {
            |  __typename
            |  id
            |  name
            |  lastName
            |  avatar {
            |    __typename
            |    main
            |  }
            |  careers {
            |    __typename
            |    active
            |    team {
            |      __typename
            |      type
            |    }
            |  }
            |}
            |fragment StatTeamShortInfoFragment on statTeam {
            |  __typename
            |  id
            |  logo {
            |    __typename
            |    main
            |  }
            |  kit {
            |    __typename
            |    main
            |  }
            |}
            |fragment StatTournamentShortInfoFragment on statTournament {
            |  __typename
            |  id
            |  logo {
            |    __typename
            |    main
            |  }
            |}
            |fragment StructuredBodyFragment on BodyTopElement {
            |  __typename
            |  type
            |  raw
            |  value {
            |    __typename
            |    ... on Poll {
            |      ...PollFragment
            |    }
            |    ... on BodyList {
            |      ...BodyListFragment
            |    }
            |    ... on BodyParagraph {
            |      ...BodyParagraphFragment
            |    }
            |    ... on BodyImage {
            |      source
            |      width
            |      height
            |      text
            |    }
            |    ... on BodyIframe {
            |      source
            |      width
            |      height
            |    }
            |    ... on BodyAd {
            |      size
            |    }
            |    ... on BodySubtitle {
            |      text
            |      level
            |    }
            |    ... on BodyTwitter {
            |      url
            |    }
            |    ... on BodyInstagram {
            |      url
            |    }
            |    ... on BodyYoutube {
            |      source
            |      width
            |      height
            |    }
            |    ... on BodyLinkedImage {
            |      href
            |      image {
            |        __typename
            |        source
            |        width
            |        height
            |        text
            |      }
            |    }
            |  }
            |}
            |fragment TopLevelCommentsFragment on CommentList {
            |  __typename
            |  list {
            |    __typename
            |    ...CommentShortInfoFragment
            |    threadCommentsCount
            |    childThread(limit: 1, sort: BEST) {
            |      __typename
            |      list {
            |        __typename
            |        ...CommentShortInfoFragment
            |        threadId
            |        ... on Comment {
            |          parentComment {
            |            __typename
            |            id
            |          }
            |        }
            |      }
            |    }
            |  }
            |}
            |fragment CommentShortInfoFragment on Comment {
            |  __typename
            |  id
            |  objectId
            |  objectClass
            |  ctime
            |  text
            |  likesCount
            |  parentObject {
            |    __typename
            |    ... on NewsMin {
            |      id
            |      title
            |    }
            |    ... on BlogPost {
            |      id
            |      title
            |      description: generatedDescription
            |    }
            |    ... on ChatroomMin {
            |      title
            |    }
            |  }
            |  user {
            |    __typename
            |    ...UserShortInfoFragment
            |  }
            |  userReaction
            |  isEdited
            |  isDeleted
            |  threadCommentsCount
            |  threadId
            |  parentComment {
            |    __typename
            |    id
            |  }
            |}
            """.trimMargin())
    }
}
