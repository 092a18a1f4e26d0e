/*
 * Builds and decodes the GraphQL query that loads one blog post by its id through the Apollo
 * client runtime. GetBlogPostQuery holds the id variable and hands the minified query document,
 * operation id and name to Apollo's request composer. On the way back, responseFieldMapper starts
 * a chain of reads: Data reads blogpostQueries, BlogpostQueries reads get, and Get hands the
 * post's own fields to BlogPostFullFragment through Fragments. Each nested type also has a
 * marshaller that writes its fields back using the same companion FIELDS array, in the order they
 * are read.
 */
package app.comments2

import api.graphql.CustomScalar
import app.fragments.BlogPostFullFragment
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
 * Being a data class, two queries built with the same id compare equal and hash alike, since id is
 * the only constructor property.
 */
data class GetBlogPostQuery(
  val id: String
) : Query<GetBlogPostQuery.Data, GetBlogPostQuery.Data, Operation.Variables> {
  /**
   * Returns the same fixed identifier for every instance, whatever the id; it describes the
   * operation text, not its variables.
   */
  override fun operationId() = "ec864b0e0f3f52f5e664290f15b395dc27b11ab2146362da87b951f5f18bb01c"

  override fun queryDocument() = QUERY_DOCUMENT

  /**
   * The ByteString overload wraps its bytes in an okio Buffer and calls this one, and the
   * overloads without adapters pass ScalarTypeAdapters.DEFAULT, so all four parse paths end in
   * SimpleOperationResponseParser, which builds Data through responseFieldMapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetBlogPostQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetBlogPostQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<GetBlogPostQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<GetBlogPostQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * Both short overloads pass autoPersistQueries = false and withQueryDocument = true, so the
   * request body carries the full query text; only the three-argument overload lets a caller
   * change these flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name() = OPERATION_NAME

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a new map on each call with the single key "id", which has to match both the $id
    // declared in QUERY_DOCUMENT and the variableName in the get field of BlogpostQueries.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["id"] = id
      return result
    }

    // The id is written as the custom scalar CustomScalar.ID, so its wire form comes from whatever
    // adapter the ScalarTypeAdapters in use maps to that scalar; this@GetBlogPostQuery is needed
    // because plain this here is the Variables object.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("id", CustomScalar.ID, this@GetBlogPostQuery.id)
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Entry point of response parsing: the parser gives this mapper the reader for the top-level
   * data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    GetBlogPostQuery.Data.invoke(it)
  }

  /**
   * Data is both the response data type and the wrapped type, so it passes through unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): GetBlogPostQuery.Data? = data

  data class BlogpostQueries(
    val __typename: String,
    val get: Get?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], get?.marshaller())
    }

    companion object {
      /**
       * The get field's argument map tells Apollo to fill its id argument from the operation
       * variable named "id" rather than from a literal; its nullable flag is true, so a missing
       * post is allowed.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("get", "get", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id")), true, null)
      )

      operator fun invoke(reader: ResponseReader): BlogpostQueries = reader.run {
        // __typename is declared non-null, so if the reader yields null the !! throws a
        // NullPointerException and parsing of the whole response fails.
        val __typename = readString(FIELDS[0])!!
        // get stays null when the response has no post for that id; otherwise the nested reader is
        // passed to Get.invoke.
        val get = readObject<Get>(FIELDS[1]) { reader ->
          Get.invoke(reader)
        }
        BlogpostQueries(
          __typename = __typename,
          get = get
        )
      }
    }
  }

  data class Get(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // After Get writes its own __typename, every field of the post is written by the fragment's
      // marshaller, so the output mirrors how invoke reads them.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Get = reader.run {
        val __typename = readString(FIELDS[0])!!
        // Fragments is read with the same reader as Get, so the fragment's fields come from the
        // same response object as this __typename.
        val fragments = Fragments.invoke(reader)
        Get(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    data class Fragments(
      val blogPostFullFragment: BlogPostFullFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(blogPostFullFragment.marshaller)
      }

      companion object {
        /**
         * A fragment field with no type conditions, so the fragment is read every time, not only
         * for a matching __typename.
         */
        private val FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! makes a null fragment result fatal: a get object whose fragment cannot be read
          // throws instead of yielding a partial Get.
          val blogPostFullFragment = readFragment<BlogPostFullFragment>(FIELDS[0]) { reader ->
            BlogPostFullFragment.invoke(reader)
          }!!
          Fragments(
            blogPostFullFragment = blogPostFullFragment
          )
        }
      }
    }
  }

  data class Data(
    val blogpostQueries: BlogpostQueries?
  ) : Operation.Data {
    /**
     * A null blogpostQueries is written as a null object, matching the nullable flag on its field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], blogpostQueries?.marshaller())
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forObject("blogpostQueries", "blogpostQueries", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val blogpostQueries = readObject<BlogpostQueries>(FIELDS[0]) { reader ->
          BlogpostQueries.invoke(reader)
        }
        Data(
          blogpostQueries = blogpostQueries
        )
      }
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      // This name has to match the operation name in QUERY_DOCUMENT ("query GetBlogPost").
      override fun name() = "GetBlogPost"
    }

    /**
     * Minified once when the class loads; ${'$'} puts a literal dollar sign in the Kotlin string,
     * so $id reaches the server as a GraphQL variable and not as a Kotlin template. The document
     * asks for the post with all its nested fragments, including at most 5 top-level comments
     * sorted BEST, each with a child thread limited to 1 reply. All of these fields are parsed by
     * BlogPostFullFragment.invoke, so a field added here is dropped unless that fragment reads it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetBlogPost(${'$'}id: ID!) {\n  blogpostQueries {\n    __typename\n    get(id: ${'$'}id) {\n      __typename\n      ...BlogPostFullFragment\n    }\n  }\n}\nfragment BlogPostFullFragment on BlogPost {\n  __typename\n  id\n  title\n  publicationTime\n  commentsCount\n  likesCount\n  url\n  userReaction\n  status\n  structuredDescription {\n    __typename\n    ...StructuredDescriptionFragment\n  }\n  author {\n    __typename\n    ...UserShortInfoFragment\n  }\n  photo {\n    __typename\n    ... on ResizableImage {\n      main\n      metaInfo {\n        __typename\n        width\n        height\n      }\n    }\n  }\n  tags {\n    __typename\n    ...TagShortInfoFragment\n  }\n  structuredBody {\n    __typename\n    ...StructuredBodyFragment\n  }\n  topLevelComments(limit: 5, sort: BEST) {\n    __typename\n    ...TopLevelCommentsFragment\n  }\n}\nfragment StructuredDescriptionFragment on BodyTopElement {\n  __typename\n  type\n  raw\n  value {\n    __typename\n    ... on Poll {\n      ...PollFragment\n    }\n    ... on BodyList {\n      ...BodyListFragment\n    }\n    ... on BodyParagraph {\n      ...BodyParagraphFragment\n    }\n  }\n}\nfragment PollFragment on Poll {\n  __typename\n  id\n  ctime\n  title\n  options {\n    __typename\n    ...PollOptionFragment\n  }\n  voteInfo {\n    __typename\n    votedOption {\n      __typename\n      ...PollOptionFragment\n    }\n  }\n}\nfragment PollOptionFragment on Option {\n  __typename\n  id\n  text\n  votesCount\n  order\n  percents\n}\nfragment BodyListFragment on BodyList {\n  __typename\n  type\n  style\n  items {\n    __typename\n    elements {\n      __typename\n      ...BodyParagraphElementFragment\n    }\n  }\n}\nfragment BodyParagraphElementFragment on BodyParagraphElement {\n  __typename\n  type\n  raw\n  value {\n    __typename\n    ...BodyTextFragment\n    ...BodyLinkFragment\n  }\n}\nfragment BodyTextFragment on BodyText {\n  __typename\n  text\n  format {\n    __typename\n    bold\n    italic\n    color\n  }\n}\nfragment BodyLinkFragment on BodyLink {\n  __typename\n  text\n  href\n  format {\n    __typename\n    bold\n    italic\n    color\n  }\n}\nfragment BodyParagraphFragment on BodyParagraph {\n  __typename\n  elements {\n    __typename\n    ...BodyParagraphElementFragment\n  }\n}\nfragment UserShortInfoFragment on User {\n  __typename\n  id\n  name\n  daysRegistered\n  avatar {\n    __typename\n    main\n  }\n  roles {\n    __typename\n    ID\n  }\n  banned {\n    __typename\n    type\n    value {\n      __typename\n      ... on TemporaryUserBan {\n        until\n      }\n      ... on PermanentUserBan {\n        type\n      }\n    }\n  }\n}\nfragment TagShortInfoFragment on Tag {\n  __typename\n  id\n  title\n  object {\n    __typename\n    type\n    value {\n      __typename\n      ...StatPlayerShortInfoFragment\n      ...StatTeamShortInfoFragment\n      ...StatTournamentShortInfoFragment\n    }\n  }\n}\nfragment StatPlayerShortInfoFragment on statPlayer {\n  __typename\n  id\n  name\n  lastName\n  avatar {\n    __typename\n    main\n  }\n  careers {\n    __typename\n    active\n    team {\n      __typename\n      type\n    }\n  }\n}\nfragment StatTeamShortInfoFragment on statTeam {\n  __typename\n  id\n  logo {\n    __typename\n    main\n  }\n  kit {\n    __typename\n    main\n  }\n}\nfragment StatTournamentShortInfoFragment on statTournament {\n  __typename\n  id\n  logo {\n    __typename\n    main\n  }\n}\nfragment StructuredBodyFragment on BodyTopElement {\n  __typename\n  type\n  raw\n  value {\n    __typename\n    ... on Poll {\n      ...PollFragment\n    }\n    ... on BodyList {\n      ...BodyListFragment\n    }\n    ... on BodyParagraph {\n      ...BodyParagraphFragment\n    }\n    ... on BodyImage {\n      source\n      width\n      height\n      text\n    }\n    ... on BodyIframe {\n      source\n      width\n      height\n    }\n    ... on BodyAd {\n      size\n    }\n    ... on BodySubtitle {\n      text\n      level\n    }\n    ... on BodyTwitter {\n      url\n    }\n    ... on BodyInstagram {\n      url\n    }\n    ... on BodyYoutube {\n      source\n      width\n      height\n    }\n    ... on BodyLinkedImage {\n      href\n      image {\n        __typename\n        source\n        width\n        height\n        text\n      }\n    }\n  }\n}\nfragment TopLevelCommentsFragment on CommentList {\n  __typename\n  list {\n    __typename\n    ...CommentShortInfoFragment\n    threadCommentsCount\n    childThread(limit: 1, sort: BEST) {\n      __typename\n      list {\n        __typename\n        ...CommentShortInfoFragment\n        threadId\n        ... on Comment {\n          parentComment {\n            __typename\n            id\n          }\n        }\n      }\n    }\n  }\n}\nfragment CommentShortInfoFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  parentObject {\n    __typename\n    ... on NewsMin {\n      id\n      title\n    }\n    ... on BlogPost {\n      id\n      title\n      description: generatedDescription\n    }\n    ... on ChatroomMin {\n      title\n    }\n  }\n  user {\n    __typename\n    ...UserShortInfoFragment\n  }\n  userReaction\n  isEdited\n  isDeleted\n  threadCommentsCount\n  threadId\n  parentComment {\n    __typename\n    id\n  }\n}")
  }
}
