/*
 * Describes one paged GraphQL query that fetches news items for a tag, and turns its JSON reply
 * into nested immutable objects. The constructor properties become request variables through the
 * variables object, which both the value map and the request-body composer read, while the query
 * text sent is QUERY_DOCUMENT. A reply goes through parse to SimpleOperationResponseParser, which
 * uses responseFieldMapper to start the chain Data.read, TagQueries.read,
 * FetchDocumentsByTag.read, List.read, Value.read and Fragments.read, ending in
 * NewsBodyFragment.map. Each nested type also has a marshaller that writes its fields back in the
 * order its FIELDS array lists them.
 */
package app.comments2

import app.fragments.NewsBodyFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds the five operation variables. tagId and tagSource are always sent, while endCursor, group
 * and pageSize are Input wrappers that are sent only when defined. Equality and copy come from the
 * data class over these five properties only, so two queries built with the same arguments are
 * equal even though each builds its own variables object.
 */
data class GetNewsListByTagQuery(val tagId: kotlin.String, val endCursor: com.apollographql.apollo.api.Input<kotlin.String>, val tagSource: api.graphql.ObjectKind, val group: com.apollographql.apollo.api.Input<api.graphql.ExperimentGroup>, val pageSize: com.apollographql.apollo.api.Input<kotlin.Int>) : com.apollographql.apollo.api.Query<GetNewsListByTagQuery.Data, GetNewsListByTagQuery.Data, com.apollographql.apollo.api.Operation.Variables> {
    /**
     * Returns a fixed identifier string for this operation that does not depend on the variable
     * values.
     */
    override fun operationId(): kotlin.String = "9c2ffe1731f0ba8f45117000b999fa9c2b278cea0e951260f1fefd673a70869c"

    override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped result type of this Query, so the parsed value is
     * handed back unchanged, null included.
     */
    override fun wrapData(data: GetNewsListByTagQuery.Data?): GetNewsListByTagQuery.Data? = data

    /**
     * Returns the one variables object built per query instance, so every call sees the values
     * captured from the constructor.
     */
    override fun variables(): com.apollographql.apollo.api.Operation.Variables = variables

    /**
     * Builds a new mapper on each call. Its map passes the reader straight to Data.read, where the
     * nested reads begin.
     */
    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<GetNewsListByTagQuery.Data>  = object: com.apollographql.apollo.api.internal.ResponseFieldMapper<GetNewsListByTagQuery.Data> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader):  GetNewsListByTagQuery.Data = GetNewsListByTagQuery.Data.read(responseReader)
    }

    /**
     * Reads a full JSON reply from the source. The parser uses this query's mapper for the data
     * part and the given adapters for custom scalars such as the ID type.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetNewsListByTagQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Wraps the bytes in a fresh okio Buffer so that the BufferedSource overload does all the
     * work. The two overloads below only fill in ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetNewsListByTagQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<GetNewsListByTagQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<GetNewsListByTagQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Both short overloads pass autoPersistQuery false and withQueryDocument true, in the
     * parameter order of the three-argument overload below. The body therefore carries the full
     * query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Returns the shared OPERATION_NAME, whose name() matches the operation name written in
     * QUERY_DOCUMENT.
     */
    override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME

    /**
     * Exposes both flags that the shorter overloads fix at false and true, and passes them to the
     * composer unchanged.
     */
    override fun composeRequestBody(autoPersistQuery: kotlin.Boolean, withQueryDocument: kotlin.Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters)

    /**
     * Marked transient so that JVM serialization of the query skips this anonymous object. The
     * object only reads the constructor properties and can be rebuilt from them.
     */
    @kotlin.jvm.Transient
    private val variables: com.apollographql.apollo.api.Operation.Variables = object : com.apollographql.apollo.api.Operation.Variables() {
        // Builds a new LinkedHashMap on each call, so keys come out in insertion order: tagId,
        // endCursor, tagSource, group, pageSize. For example, with pageSize defined as 20 and
        // endCursor and group undefined, the map holds exactly three keys: tagId, tagSource and
        // pageSize with the value 20.
        override fun valueMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> = kotlin.collections.LinkedHashMap<kotlin.String, kotlin.Any?>().apply {
                this["tagId"] = tagId
                // An Input that is not defined leaves its key out entirely. A defined Input that
                // holds null differs from this: its key is present with a null value.
                if (endCursor.defined) {
                  this["endCursor"] = endCursor.value
                }
                this["tagSource"] = tagSource
                if (group.defined) {
                  this["group"] = group.value
                }
                if (pageSize.defined) {
                  this["pageSize"] = pageSize.value
                }
        }
        // Writes the same variables as valueMap, under the same defined checks, but in wire form.
        // tagId goes through the custom scalar adapter for ID, the two enums are written as their
        // rawValue strings and pageSize as an Int.
        override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller = com.apollographql.apollo.api.internal.InputFieldMarshaller.invoke { writer ->
                    writer.writeCustom("tagId", api.graphql.CustomScalar.ID, tagId)
                if (endCursor.defined) {
                  // A defined endCursor whose value is null is still written, as a null string, so
                  // the server sees the variable as present.
                  writer.writeString("endCursor", endCursor.value as? kotlin.String)
                }
                    writer.writeString("tagSource", tagSource.rawValue)
                if (group.defined) {
                  // The safe call keeps a defined but null group as an explicit null instead of
                  // failing on the rawValue lookup.
                  writer.writeString("group", group.value?.rawValue)
                }
                if (pageSize.defined) {
                  writer.writeInt("pageSize", pageSize.value as? kotlin.Int)
                }
        }
    }

    /**
     * Wraps the value object of one list entry: its reported __typename plus whichever typed
     * fragments matched it. Both reading and writing go through Fragments for the fragment part.
     */
    data class Value(val __typename: kotlin.String, val fragments: Fragments) {

      /**
       * Writes __typename first and then lets Fragments write its fields into the same writer, in
       * the same order that Value.read uses.
       */
      fun toMarshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }

      /**
       * Holds NewsBodyFragment, which is null when the value object did not satisfy the fragment's
       * type condition.
       */
      data class Fragments(val newsBodyFragment: NewsBodyFragment?) {

        /**
         * Passes a null marshaller on to writeFragment when no fragment was read, so an absent
         * fragment adds nothing of its own.
         */
        fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller { writer ->
            writer.writeFragment(newsBodyFragment?.marshaller())
          }
        }

        companion object {
          /**
           * A single fragment entry guarded by a type condition on News. The reader checks the
           * object's __typename against it before running the fragment mapper.
           */
          private val FIELDS: Array<ResponseField> = arrayOf(
                      ResponseField.forFragment("__typename", "__typename",
            listOf(
              ResponseField.Condition.typeCondition(arrayOf("News")))
            )
                    )

          /**
           * Returns Fragments with a null newsBodyFragment when the condition does not match.
           * Otherwise NewsBodyFragment.map reads the News fields from the same reader.
           */
          fun read(reader: ResponseReader): Fragments {
            val newsBodyFragment = reader.readFragment(FIELDS[0]) { r -> NewsBodyFragment.map(r) }

            return Fragments(newsBodyFragment)
          }
        }

      }
      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
                  )

        /**
         * Reads from the reader of the value object itself. Both __typename and the fragment
         * fields sit on that same JSON object.
         */
        fun read(reader: ResponseReader): Value {
          // The !! makes a missing or null __typename throw a NullPointerException out of read,
          // rather than yield a Value without a type name.
          val __typename = reader.readString(FIELDS[0])!!
          // Fragments reads from this same reader, not from a child reader, because fragment
          // fields are siblings of __typename.
          val fragments = Fragments.read(reader)

          return Value(__typename,
            fragments
          )
        }
      }
    }

    /**
     * One entry of the tag's list: a ContentCategory for the kind of content and an optional value
     * object. The value can be null even when type is set.
     */
    data class List(val __typename: kotlin.String, val type: api.graphql.ContentCategory, val value: Value?) {

      fun toMarshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(FIELDS[0], __typename)
          // The enum goes back out as its rawValue, the same string that fromRawValue turned into
          // type when reading.
          writer.writeString(FIELDS[1], type.rawValue)
          // A null value writes a null object, which the nullable flag on FIELDS[2] allows.
          writer.writeObject(FIELDS[2], value?.toMarshaller())
        }
      }
      companion object {
        /**
         * toMarshaller and read index this array by position: 0 is __typename, 1 is the required
         * enum type and 2 is the optional value object. Reordering it means changing every index
         * that uses it.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, false, null),
          ResponseField.forObject("value", "value", null, true, null)
                  )

        fun read(reader: ResponseReader): List {
          val __typename = reader.readString(FIELDS[0])!!
          // type is required: a null string throws at the !!, and any other string is handed to
          // ContentCategory.fromRawValue.
          val type = reader.readString(FIELDS[1])!!.let { api.graphql.ContentCategory.fromRawValue(it) }
          // readObject runs Value.read on a child reader only when the value object is present;
          // otherwise value stays null.
          val value = reader.readObject<Value>(FIELDS[2]) { r ->
            Value.read(r)
            }

          return List(__typename,
            type,
            value
          )
        }
      }
    }

    /**
     * Cursor data returned with a page. All three fields are required, so a pageInfo that lacks
     * endCursor or hasNextPage cannot be read, even though pageInfo itself is optional in
     * FetchDocumentsByTag.
     */
    data class PageInfo(val __typename: kotlin.String, val endCursor: kotlin.String, val hasNextPage: kotlin.Boolean) {

      fun toMarshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(FIELDS[0], __typename)
          // Writes back the cursor exactly as read. QUERY_DOCUMENT sends the endCursor variable as
          // pagination.after, so this string is the value to pass as endCursor when asking for the
          // following page.
          writer.writeString(FIELDS[1], endCursor)
          writer.writeBoolean(FIELDS[2], hasNextPage)
        }
      }
      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("endCursor", "endCursor", null, false, null),
          ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null)
                  )

        /**
         * Example: hasNextPage true with endCursor "abc" gives PageInfo("PageInfo"-style type
         * name, "abc", true), while a null endCursor throws at the second !! and aborts the read.
         */
        fun read(reader: ResponseReader): PageInfo {
          val __typename = reader.readString(FIELDS[0])!!
          val endCursor = reader.readString(FIELDS[1])!!
          val hasNextPage = reader.readBoolean(FIELDS[2])!!

          return PageInfo(__typename,
            endCursor,
            hasNextPage
          )
        }
      }
    }

    /**
     * Result of fetchDocumentsByTag: the list of entries and the optional page info. The property
     * type is spelled kotlin.collections.List because, inside GetNewsListByTagQuery, the bare name
     * List means the nested entry class above.
     */
    data class FetchDocumentsByTag(val __typename: kotlin.String, val list: kotlin.collections.List<List>, val pageInfo: PageInfo?) {

      fun toMarshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(FIELDS[0], __typename)
          // The writer's callback types allow nulls, hence the null check and the safe call. With
          // the non-null list held here, every entry is written through its own toMarshaller, in
          // list order.
          writer.writeList(FIELDS[1], list) { value, listItemWriter ->
            if (value != null) {
              value.forEach { value ->
                listItemWriter.writeObject(value?.toMarshaller())
              }
            }
          }
          writer.writeObject(FIELDS[2], pageInfo?.toMarshaller())
        }
      }
      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("list", "list", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
                  )

        fun read(reader: ResponseReader): FetchDocumentsByTag {
          val __typename = reader.readString(FIELDS[0])!!
          // The list and each of its items are required. The !! on the result throws if the list
          // itself is null, and map { it!! } throws at the first null item, which turns a list of
          // nullable entries into a list of non-null ones. An empty list passes through as an
          // empty list.
          val list = reader.readList<List>(FIELDS[1]) { listItemReader ->
                      listItemReader.readObject<List> { r ->
            List.read(r)
            }
          }!!.map { it!! }
          // pageInfo is optional, so a missing object leaves it null instead of failing the read.
          val pageInfo = reader.readObject<PageInfo>(FIELDS[2]) { r ->
            PageInfo.read(r)
            }

          return FetchDocumentsByTag(__typename,
            list,
            pageInfo
          )
        }
      }
    }

    /**
     * Object at the query root whose one field besides __typename is fetchDocumentsByTag, and that
     * field must be present.
     */
    data class TagQueries(val __typename: kotlin.String, val fetchDocumentsByTag: FetchDocumentsByTag) {

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(FIELDS[0], __typename)
          writer.writeObject(FIELDS[1], fetchDocumentsByTag.toMarshaller())
        }
      }
      companion object {
        /**
         * The argument map ties each GraphQL argument of fetchDocumentsByTag to a query variable,
         * with the same wiring as QUERY_DOCUMENT. id comes from tagId, source from tagSource and
         * contentExperimentGroup from group. The nested queryMetaArgs.pagination.first comes from
         * pageSize and after from endCursor. A variable renamed here but not in the document, or
         * the reverse, leaves the two out of step.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("fetchDocumentsByTag", "fetchDocumentsByTag",
            mapOf<kotlin.String, Any>(
              "id" to mapOf<kotlin.String, Any>(
                "kind" to "Variable",
              "variableName" to "tagId"
              ),
            "source" to mapOf<kotlin.String, Any>(
                "kind" to "Variable",
              "variableName" to "tagSource"
              ),
            "contentExperimentGroup" to mapOf<kotlin.String, Any>(
                "kind" to "Variable",
              "variableName" to "group"
              ),
            "queryMetaArgs" to mapOf<kotlin.String, Any>(
                "pagination" to mapOf<kotlin.String, Any>(
                "first" to mapOf<kotlin.String, Any>(
                  "kind" to "Variable",
              "variableName" to "pageSize"
                ),
              "after" to mapOf<kotlin.String, Any>(
                  "kind" to "Variable",
              "variableName" to "endCursor"
                )
              )
              )
            ), false, null)
                  )

        fun read(reader: ResponseReader): TagQueries {
          val __typename = reader.readString(FIELDS[0])!!
          // The trailing !! makes a null fetchDocumentsByTag throw, even though tagQueries one
          // level up may be null.
          val fetchDocumentsByTag = reader.readObject<FetchDocumentsByTag>(FIELDS[1]) { r ->
            FetchDocumentsByTag.read(r)
            }!!

          return TagQueries(__typename,
            fetchDocumentsByTag
          )
        }
      }
    }

    /**
     * Root of the parsed reply. tagQueries is its only field and may be null, in which case
     * nothing below it is read.
     */
    data class Data(val tagQueries: TagQueries?) : Operation.Data {

      /**
       * Writes the tree from the root down. tagQueries.marshaller calls each nested toMarshaller
       * in turn, ending at the fragment marshaller.
       */
      override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeObject(FIELDS[0], tagQueries?.marshaller())
        }
      }
      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("tagQueries", "tagQueries", null, true, null)
                  )

        /**
         * Entry point called by responseFieldMapper. A missing tagQueries object yields Data(null)
         * rather than an error.
         */
        fun read(reader: ResponseReader): Data {
          val tagQueries = reader.readObject<TagQueries>(FIELDS[0]) { r ->
            TagQueries.read(r)
            }

          return Data(tagQueries
          )
        }
      }
    }

    companion object {
        /**
         * Shared by every instance. name() returns the same operation name that the document
         * declares after the query keyword.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): kotlin.String = "GetNewsListByTag"
        }

        /**
         * The document is minified once, when the companion object is initialised, and every
         * instance reuses the result. The ${'$'} form is how Kotlin puts a literal dollar sign
         * into a string template, so the text reads $tagId, $endCursor and so on. Every fragment
         * reached from NewsBodyFragment is defined here, because a GraphQL document must define
         * each fragment it spreads. Arguments such as topLevelComments(limit: 5, sort: BEST) and
         * childThread(limit: 1, sort: BEST) are fixed text that no variable controls.
         */
        private val QUERY_DOCUMENT: kotlin.String = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
        "query GetNewsListByTag(${'$'}tagId: ID!, ${'$'}endCursor: String, ${'$'}tagSource: TagSource!, ${'$'}group: ExperimentGroup, ${'$'}pageSize: Int) {\n" +
                "  tagQueries {\n" +
                "    __typename\n" +
                "    fetchDocumentsByTag(id: ${'$'}tagId, source: ${'$'}tagSource, contentExperimentGroup: ${'$'}group, queryMetaArgs: {pagination: {first: ${'$'}pageSize, after: ${'$'}endCursor}}) {\n" +
                "      __typename\n" +
                "      list {\n" +
                "        __typename\n" +
                "        type\n" +
                "        value {\n" +
                "          __typename\n" +
                "          ...NewsBodyFragment\n" +
                "        }\n" +
                "      }\n" +
                "      pageInfo {\n" +
                "        __typename\n" +
                "        endCursor\n" +
                "        hasNextPage\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment NewsBodyFragment on News {\n" +
                "  __typename\n" +
                "  id\n" +
                "  title\n" +
                "  published\n" +
                "  source\n" +
                "  author\n" +
                "  commentsCount\n" +
                "  likesCount\n" +
                "  isLikedByUser\n" +
                "  link\n" +
                "  advertisement\n" +
                "  url\n" +
                "  isEditorial\n" +
                "  isUGC\n" +
                "  UGCType\n" +
                "  userReaction\n" +
                "  structuredDescription {\n" +
                "    __typename\n" +
                "    ...StructuredDescriptionFragment\n" +
                "  }\n" +
                "  authorProfile {\n" +
                "    __typename\n" +
                "    ...UserShortInfoFragment\n" +
                "  }\n" +
                "  tags {\n" +
                "    __typename\n" +
                "    ...TagShortInfoFragment\n" +
                "  }\n" +
                "  structuredBody {\n" +
                "    __typename\n" +
                "    ...StructuredBodyFragment\n" +
                "  }\n" +
                "  photo {\n" +
                "    __typename\n" +
                "    ... on Photo {\n" +
                "      url\n" +
                "      width\n" +
                "      height\n" +
                "    }\n" +
                "  }\n" +
                "  topLevelComments(limit: 5, sort: BEST) {\n" +
                "    __typename\n" +
                "    ...TopLevelCommentsFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment StructuredDescriptionFragment on BodyTopElement {\n" +
                "  __typename\n" +
                "  type\n" +
                "  raw\n" +
                "  value {\n" +
                "    __typename\n" +
                "    ... on Poll {\n" +
                "      ...PollFragment\n" +
                "    }\n" +
                "    ... on BodyList {\n" +
                "      ...BodyListFragment\n" +
                "    }\n" +
                "    ... on BodyParagraph {\n" +
                "      ...BodyParagraphFragment\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment PollFragment on Poll {\n" +
                "  __typename\n" +
                "  id\n" +
                "  ctime\n" +
                "  title\n" +
                "  options {\n" +
                "    __typename\n" +
                "    ...PollOptionFragment\n" +
                "  }\n" +
                "  voteInfo {\n" +
                "    __typename\n" +
                "    votedOption {\n" +
                "      __typename\n" +
                "      ...PollOptionFragment\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment PollOptionFragment on Option {\n" +
                "  __typename\n" +
                "  id\n" +
                "  text\n" +
                "  votesCount\n" +
                "  order\n" +
                "  percents\n" +
                "}\n" +
                "fragment BodyListFragment on BodyList {\n" +
                "  __typename\n" +
                "  type\n" +
                "  style\n" +
                "  items {\n" +
                "    __typename\n" +
                "    elements {\n" +
                "      __typename\n" +
                "      ...BodyParagraphElementFragment\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment BodyParagraphElementFragment on BodyParagraphElement {\n" +
                "  __typename\n" +
                "  type\n" +
                "  raw\n" +
                "  value {\n" +
                "    __typename\n" +
                "    ...BodyTextFragment\n" +
                "    ...BodyLinkFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment BodyTextFragment on BodyText {\n" +
                "  __typename\n" +
                "  text\n" +
                "  format {\n" +
                "    __typename\n" +
                "    bold\n" +
                "    italic\n" +
                "    color\n" +
                "  }\n" +
                "}\n" +
                "fragment BodyLinkFragment on BodyLink {\n" +
                "  __typename\n" +
                "  text\n" +
                "  href\n" +
                "  format {\n" +
                "    __typename\n" +
                "    bold\n" +
                "    italic\n" +
                "    color\n" +
                "  }\n" +
                "}\n" +
                "fragment BodyParagraphFragment on BodyParagraph {\n" +
                "  __typename\n" +
                "  elements {\n" +
                "    __typename\n" +
                "    ...BodyParagraphElementFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment UserShortInfoFragment on User {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  daysRegistered\n" +
                "  avatar {\n" +
                "    __typename\n" +
                "    main\n" +
                "  }\n" +
                "  roles {\n" +
                "    __typename\n" +
                "    ID\n" +
                "  }\n" +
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
                "}\n" +
                "fragment TagShortInfoFragment on Tag {\n" +
                "  __typename\n" +
                "  id\n" +
                "  title\n" +
                "  object {\n" +
                "    __typename\n" +
                "    type\n" +
                "    value {\n" +
                "      __typename\n" +
                "      ...StatPlayerShortInfoFragment\n" +
                "      ...StatTeamShortInfoFragment\n" +
                "      ...StatTournamentShortInfoFragment\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment StatPlayerShortInfoFragment on statPlayer {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  lastName\n" +
                "  avatar {\n" +
                "    __typename\n" +
                "    main\n" +
                "  }\n" +
                "  careers {\n" +
                "    __typename\n" +
                "    active\n" +
                "    team {\n" +
                "      __typename\n" +
                "      type\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment StatTeamShortInfoFragment on statTeam {\n" +
                "  __typename\n" +
                "  id\n" +
                "  logo {\n" +
                "    __typename\n" +
                "    main\n" +
                "  }\n" +
                "  kit {\n" +
                "    __typename\n" +
                "    main\n" +
                "  }\n" +
                "}\n" +
                "fragment StatTournamentShortInfoFragment on statTournament {\n" +
                "  __typename\n" +
                "  id\n" +
                "  logo {\n" +
                "    __typename\n" +
                "    main\n" +
                "  }\n" +
                "}\n" +
                "fragment StructuredBodyFragment on BodyTopElement {\n" +
                "  __typename\n" +
                "  type\n" +
                "  raw\n" +
                "  value {\n" +
                "    __typename\n" +
                "    ... on Poll {\n" +
                "      ...PollFragment\n" +
                "    }\n" +
                "    ... on BodyList {\n" +
                "      ...BodyListFragment\n" +
                "    }\n" +
                "    ... on BodyParagraph {\n" +
                "      ...BodyParagraphFragment\n" +
                "    }\n" +
                "    ... on BodyImage {\n" +
                "      source\n" +
                "      width\n" +
                "      height\n" +
                "      text\n" +
                "    }\n" +
                "    ... on BodyIframe {\n" +
                "      source\n" +
                "      width\n" +
                "      height\n" +
                "    }\n" +
                "    ... on BodyAd {\n" +
                "      size\n" +
                "    }\n" +
                "    ... on BodySubtitle {\n" +
                "      text\n" +
                "      level\n" +
                "    }\n" +
                "    ... on BodyTwitter {\n" +
                "      url\n" +
                "    }\n" +
                "    ... on BodyInstagram {\n" +
                "      url\n" +
                "    }\n" +
                "    ... on BodyYoutube {\n" +
                "      source\n" +
                "      width\n" +
                "      height\n" +
                "    }\n" +
                "    ... on BodyLinkedImage {\n" +
                "      href\n" +
                "      image {\n" +
                "        __typename\n" +
                "        source\n" +
                "        width\n" +
                "        height\n" +
                "        text\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment TopLevelCommentsFragment on CommentList {\n" +
                "  __typename\n" +
                "  list {\n" +
                "    __typename\n" +
                "    ...CommentShortInfoFragment\n" +
                "    threadCommentsCount\n" +
                "    childThread(limit: 1, sort: BEST) {\n" +
                "      __typename\n" +
                "      list {\n" +
                "        __typename\n" +
                "        ...CommentShortInfoFragment\n" +
                "        threadId\n" +
                "        ... on Comment {\n" +
                "          parentComment {\n" +
                "            __typename\n" +
                "            id\n" +
                "          }\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment CommentShortInfoFragment on Comment {\n" +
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
                "    ...UserShortInfoFragment\n" +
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
                "}")
    }
}
