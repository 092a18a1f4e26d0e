/*
 * Defines a GraphQL query for the Apollo client that fetches one page of documents for a tag,
 * given by an ID and a tag source, with the page size taken from an optional pageSize variable.
 * For each item it selects only the id of values that are News, plus the page's end cursor and
 * next-page flag. The outer class holds the variables and connects the query text, operation name
 * and operation id to Apollo's request composer and response parser. Parsing runs top-down: Data
 * reads tagQueries, which reads fetchDocumentsByTag, then each list entry, its value and the News
 * fragment, and finally pageInfo. Each level owns a SELECTIONS array that both its reader and its
 * marshaller index by position, so the marshallers walk the same tree in the same order to write a
 * parsed response back out.
 */
package app.comments2

import api.graphql.CustomScalar
import api.graphql.ObjectKind
import com.apollographql.apollo.api.Input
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
 * Instances act as value objects keyed on the three constructor values. Because equals and
 * hashCode compare tagId, tagSource and the pageSize Input, two queries built from the same
 * arguments count as equal and can serve as map or cache keys.
 */
class IsNewsListByTagNotEmptyQuery(
        val tagId: String,
        val tagSource: ObjectKind,
        val pageSize: Input<Int>
)
    : Query<IsNewsListByTagNotEmptyQuery.Data, IsNewsListByTagNotEmptyQuery.Data, Operation.Variables>
{
    /**
     * Marked transient so JVM serialization skips this field. The anonymous object keeps no copies
     * of its own and reads the outer properties on every call.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes the variables into the request JSON. The names written here must match the
        // variableName entries in TagQueries.SELECTIONS and the dollar-prefixed names in
        // QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeCustom("tagId", CustomScalar.ID, this@IsNewsListByTagNotEmptyQuery.tagId)

                // The tag source is sent as its rawValue string rather than as the Kotlin object.
                writer.writeString("tagSource", this@IsNewsListByTagNotEmptyQuery.tagSource.rawValue)

                // An absent Input leaves the key out entirely, so the server applies its own
                // handling for a missing $pageSize. A defined Input is always written, even when
                // its value is null, which sends an explicit null.
                if (this@IsNewsListByTagNotEmptyQuery.pageSize.defined) {
                    writer.writeInt("pageSize", this@IsNewsListByTagNotEmptyQuery.pageSize.value)
                }
            }
        }

        // Returns the variables as a plain map. Unlike the marshaller, this map stores tagSource
        // as the ObjectKind value itself rather than its rawValue. pageSize follows the same
        // defined rule, so an absent Input leaves the map with only two entries.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["tagId"] = this@IsNewsListByTagNotEmptyQuery.tagId
            result["tagSource"] = this@IsNewsListByTagNotEmptyQuery.tagSource
            if (this@IsNewsListByTagNotEmptyQuery.pageSize.defined) {
                result["pageSize"] = this@IsNewsListByTagNotEmptyQuery.pageSize.value
            }

            return result
        }
    }

    /**
     * Fixed identifier for this exact query text. It is what identifies the query to the server
     * when the request body is composed with autoPersistQueries.
     */
    override fun operationId(): String = "ab4cda4aaba31390a033c4d05ab204fd96c54f1fd9fcb1bad88723b93bb55078"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The data type and the wrapped type are the same, so wrapping is the identity and a null
     * stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Every parse overload ends up here. The ByteString forms copy the bytes into an okio Buffer,
     * and the one-argument forms add ScalarTypeAdapters.DEFAULT. The parser then drives
     * responseFieldMapper to build Data.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<IsNewsListByTagNotEmptyQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<IsNewsListByTagNotEmptyQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<IsNewsListByTagNotEmptyQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<IsNewsListByTagNotEmptyQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Both short forms pass autoPersistQueries=false and withQueryDocument=true, so the request
     * body carries the full query text. The flags appear in the same order as in the
     * three-argument overload below.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Root mapper the parser calls for the top-level object; all nested reading fans out from
     * Data.fromResponse.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.fromResponse(responseReader)
    }

    /**
     * Lets the caller choose persisted-query mode. For example, autoPersistQueries=true with
     * withQueryDocument=false sends the operation id in place of the query text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Compares the three constructor values in order and returns at the first difference. pageSize
     * is compared as Input objects, so its equality follows Input's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IsNewsListByTagNotEmptyQuery) {
            return false
        }
        if (this.tagId != other.tagId) {
            return false
        }

        if (this.tagSource != other.tagSource) {
            return false
        }

        if (this.pageSize != other.pageSize) {
            return false
        }

        return true
    }

    /**
     * Combines the field hashes with the usual multiplier of 31, over the same fields that equals
     * checks. For hashes a, b and c of tagId, tagSource and pageSize, the result is (a*31 + b)*31
     * + c in wrapping Int arithmetic; for example, 1, 2 and 3 give 1026.
     */
    override fun hashCode(): Int {
        var result = this.tagId.hashCode()

        result = result * 31 + this.tagSource.hashCode()

        result = result * 31 + this.pageSize.hashCode()

        return result
    }

    /**
     * pageSize prints through the Input wrapper's own toString, not as a bare number.
     */
    override fun toString(): String {
        return "IsNewsListByTagNotEmptyQuery(" +
                "tagId=${this@IsNewsListByTagNotEmptyQuery.tagId}, " +
                "tagSource=${this@IsNewsListByTagNotEmptyQuery.tagSource}, " +
                "pageSize=${this@IsNewsListByTagNotEmptyQuery.pageSize}" +
                ")"
    }

    companion object {
        /**
         * Minified once, when the companion initialises. The selections here, including __typename
         * on every level and the inline News fragment, must stay aligned with the nested
         * SELECTIONS arrays, because the reader looks fields up by those ResponseField entries
         * rather than by parsing this text.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query IsNewsListByTagNotEmpty(\$tagId: ID!, \$tagSource: TagSource!, \$pageSize: Int) {\n  tagQueries {\n    __typename\n    fetchDocumentsByTag(id: \$tagId, source: \$tagSource, queryMetaArgs: {pagination: {first: \$pageSize}}) {\n      __typename\n      list {\n        __typename\n        value {\n          __typename\n          ... on News {\n            id\n          }\n        }\n      }\n      pageInfo {\n        __typename\n        endCursor\n        hasNextPage\n      }\n    }\n  }\n}"
        )

        /**
         * Name reported to Apollo; it equals the operation name written inside QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "IsNewsListByTagNotEmpty"

        }
    }

    /**
     * Root of the response. tagQueries is nullable because its selection is marked optional, so a
     * response carrying a null tagQueries still parses.
     */
    class Data(
            val tagQueries: TagQueries?
    ) : Operation.Data {

        /**
         * Writes the root back out. Through the safe call, a null tagQueries is written as a null
         * object.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(Data.SELECTIONS[0], tagQueries?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (this.tagQueries != other.tagQueries) {
                return false
            }

            return true
        }

        /**
         * Kotlin's nullable hashCode returns 0 when tagQueries is null, so two empty roots hash
         * alike, which is consistent with equals.
         */
        override fun hashCode(): Int {
            return this.tagQueries.hashCode()
        }

        override fun toString(): String {
            return "Data(" +
                    "tagQueries=${this@Data.tagQueries}" +
                    ")"
        }

        companion object {
            private val SELECTIONS: Array<ResponseField>

            /**
             * Reads tagQueries through a nested reader; when the field holds no object, the result
             * stays null.
             */
            fun fromResponse(reader: ResponseReader): IsNewsListByTagNotEmptyQuery.Data {
                return Data(
                        tagQueries = reader.readObject<TagQueries>(Data.SELECTIONS[0]) { reader ->
                            TagQueries.Companion.fromResponse(reader)
                        }
                )
            }

            /**
             * The companion init fills SELECTIONS before fromResponse or the marshaller can read
             * it. Index 0 is the only entry.
             */
            init {
                SELECTIONS = arrayOf(
                        ResponseField.forObject(
                                fieldName = "tagQueries",
                                responseName = "tagQueries",
                                arguments = null,
                                optional = true,
                                conditions = null
                        )
                )
            }
        }
    }

    /**
     * Holds the single fetchDocumentsByTag result. Unlike the root, both of its fields are
     * required.
     */
    class TagQueries(
            val __typename: String,
            val fetchDocumentsByTag: FetchDocumentsByTag
    ) {

        /**
         * Writes __typename and then the nested object at SELECTIONS indexes 0 and 1, the same
         * order in which fromResponse reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(TagQueries.SELECTIONS[0], this@TagQueries.__typename)
                writer.writeObject(TagQueries.SELECTIONS[1], this@TagQueries.fetchDocumentsByTag.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is TagQueries) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }

            if (this.fetchDocumentsByTag != other.fetchDocumentsByTag) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = this.__typename.hashCode()

            result = result * 31 + this.fetchDocumentsByTag.hashCode()

            return result
        }

        override fun toString(): String {
            return "TagQueries(" +
                    "__typename=${this@TagQueries.__typename}, " +
                    "fetchDocumentsByTag=${this@TagQueries.fetchDocumentsByTag}" +
                    ")"
        }

        companion object {
            private val SELECTIONS: Array<ResponseField>

            /**
             * Each !! turns a null in a required field into a NullPointerException, so a response
             * missing __typename or fetchDocumentsByTag throws here instead of producing a
             * TagQueries.
             */
            fun fromResponse(reader: ResponseReader): IsNewsListByTagNotEmptyQuery.TagQueries {
                return TagQueries(
                        __typename = reader.readString(TagQueries.SELECTIONS[0])!!,
                        fetchDocumentsByTag = reader.readObject<FetchDocumentsByTag>(TagQueries.SELECTIONS[1]) { reader ->
                            FetchDocumentsByTag.Companion.fromResponse(reader)
                        }!!
                )
            }

            /**
             * The arguments map mirrors the GraphQL call, with each leaf pointing at a variable by
             * name. id reads tagId, source reads tagSource, and queryMetaArgs.pagination.first
             * reads pageSize, so these names must agree with the keys written by the variables
             * marshaller.
             */
            init {
                SELECTIONS = arrayOf(
                        ResponseField.forString(
                                fieldName = "__typename",
                                responseName = "__typename",
                                arguments = null,
                                optional = false,
                                conditions = null
                        ),
                        ResponseField.forObject(
                                fieldName = "fetchDocumentsByTag",
                                responseName = "fetchDocumentsByTag",
                                arguments = mapOf(
                                        "id" to mapOf(
                                                "kind" to "Variable",
                                                "variableName" to "tagId"
                                        ),
                                        "source" to mapOf(
                                                "kind" to "Variable",
                                                "variableName" to "tagSource"
                                        ),
                                        "queryMetaArgs" to mapOf(
                                                "pagination" to mapOf(
                                                        "first" to mapOf(
                                                                "kind" to "Variable",
                                                                "variableName" to "pageSize"
                                                        )
                                                )
                                        )
                                ),
                                optional = false,
                                conditions = null
                        )
                )
            }
        }
    }

    /**
     * One page of the tag query. The list field is spelled kotlin.collections.List because the
     * nested List class below shadows the standard name here. pageInfo is nullable because its
     * selection is optional.
     */
    class FetchDocumentsByTag(
            val __typename: String,
            val list: kotlin.collections.List<List>,
            val pageInfo: PageInfo?
    ) {

        /**
         * Writes __typename, then each list entry through its own marshaller, then pageInfo or
         * null. The list property is never null, so the safe call inside the lambda only satisfies
         * the writer's nullable parameter.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FetchDocumentsByTag.SELECTIONS[0], this@FetchDocumentsByTag.__typename)
                writer.writeList(FetchDocumentsByTag.SELECTIONS[1], this@FetchDocumentsByTag.list) { list, listItemWriter ->
                    list?.forEach { list ->
                        listItemWriter.writeObject(list.marshaller())
                    }
                }

                writer.writeObject(FetchDocumentsByTag.SELECTIONS[2], this@FetchDocumentsByTag.pageInfo?.marshaller())
            }
        }

        /**
         * list is compared with the standard List equality, which checks element by element
         * through each entry's own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FetchDocumentsByTag) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }

            if (this.list != other.list) {
                return false
            }

            if (this.pageInfo != other.pageInfo) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = this.__typename.hashCode()

            result = result * 31 + this.list.hashCode()

            result = result * 31 + this.pageInfo.hashCode()

            return result
        }

        override fun toString(): String {
            return "FetchDocumentsByTag(" +
                    "__typename=${this@FetchDocumentsByTag.__typename}, " +
                    "list=${this@FetchDocumentsByTag.list}, " +
                    "pageInfo=${this@FetchDocumentsByTag.pageInfo}" +
                    ")"
        }

        companion object {
            private val SELECTIONS: Array<ResponseField>

            /**
             * readList yields a nullable list of nullable items. The outer !! rejects a null list,
             * and map { it!! } rejects any null element, so a single null entry throws rather than
             * being dropped. An empty JSON array gives an empty list.
             */
            fun fromResponse(reader: ResponseReader): IsNewsListByTagNotEmptyQuery.FetchDocumentsByTag {
                return FetchDocumentsByTag(
                        __typename = reader.readString(FetchDocumentsByTag.SELECTIONS[0])!!,
                        list = reader.readList<List>(FetchDocumentsByTag.SELECTIONS[1]) { reader ->
                            reader.readObject<List> { reader ->
                                List.Companion.fromResponse(reader)
                            }
                        }!!.map { it!! },
                        pageInfo = reader.readObject<PageInfo>(FetchDocumentsByTag.SELECTIONS[2]) { reader ->
                            PageInfo.Companion.fromResponse(reader)
                        }
                )
            }

            /**
             * Index 1 is declared only as a list field; its element shape is set by the readObject
             * call in fromResponse.
             */
            init {
                SELECTIONS = arrayOf(
                        ResponseField.forString(
                                fieldName = "__typename",
                                responseName = "__typename",
                                arguments = null,
                                optional = false,
                                conditions = null
                        ),
                        ResponseField.forList(
                                fieldName = "list",
                                responseName = "list",
                                arguments = null,
                                optional = false,
                                conditions = null
                        ),
                        ResponseField.forObject(
                                fieldName = "pageInfo",
                                responseName = "pageInfo",
                                arguments = null,
                                optional = true,
                                conditions = null
                        )
                )
            }
        }
    }

    /**
     * One entry of the page, whose class name shadows kotlin.collections.List inside this class.
     * value is nullable, so an entry whose value is null parses with value set to null.
     */
    class List(
            val __typename: String,
            val value: Value?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(List.SELECTIONS[0], this@List.__typename)
                writer.writeObject(List.SELECTIONS[1], this@List.value?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is List) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }

            if (this.value != other.value) {
                return false
            }

            return true
        }

        /**
         * A null value contributes 0 through Kotlin's nullable hashCode; for example, a __typename
         * hash of h gives h*31.
         */
        override fun hashCode(): Int {
            var result = this.__typename.hashCode()

            result = result * 31 + this.value.hashCode()

            return result
        }

        override fun toString(): String {
            return "List(" +
                    "__typename=${this@List.__typename}, " +
                    "value=${this@List.value}" +
                    ")"
        }

        companion object {
            private val SELECTIONS: Array<ResponseField>

            /**
             * Only __typename is required here; value is read as an optional nested object.
             */
            fun fromResponse(reader: ResponseReader): IsNewsListByTagNotEmptyQuery.List {
                return List(
                        __typename = reader.readString(List.SELECTIONS[0])!!,
                        value = reader.readObject<Value>(List.SELECTIONS[1]) { reader ->
                            Value.Companion.fromResponse(reader)
                        }
                )
            }

            init {
                SELECTIONS = arrayOf(
                        ResponseField.forString(
                                fieldName = "__typename",
                                responseName = "__typename",
                                arguments = null,
                                optional = false,
                                conditions = null
                        ),
                        ResponseField.forObject(
                                fieldName = "value",
                                responseName = "value",
                                arguments = null,
                                optional = true,
                                conditions = null
                        )
                )
            }
        }
    }

    /**
     * Wraps the polymorphic value. asNews is filled only when the concrete type is News; for any
     * other type the object keeps just __typename, and asNews is null.
     */
    class Value(
            val __typename: String,
            val asNews: AsNews?
    ) {

        /**
         * writeFragment receives null when asNews is absent, so only __typename is written for
         * values that are not News.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(Value.SELECTIONS[0], this@Value.__typename)
                writer.writeFragment(this@Value.asNews?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Value) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }

            if (this.asNews != other.asNews) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = this.__typename.hashCode()

            result = result * 31 + this.asNews.hashCode()

            return result
        }

        override fun toString(): String {
            return "Value(" +
                    "__typename=${this@Value.__typename}, " +
                    "asNews=${this@Value.asNews}" +
                    ")"
        }

        companion object {
            private val SELECTIONS: Array<ResponseField>

            /**
             * readFragment checks the type condition in SELECTIONS[1] against the object's
             * __typename. For News it calls AsNews.fromResponse on the same JSON object; for any
             * other type it returns null without reading id.
             */
            fun fromResponse(reader: ResponseReader): IsNewsListByTagNotEmptyQuery.Value {
                return Value(
                        __typename = reader.readString(Value.SELECTIONS[0])!!,
                        asNews = reader.readFragment<AsNews>(Value.SELECTIONS[1]) { reader ->
                            AsNews.Companion.fromResponse(reader)
                        }
                )
            }

            /**
             * The fragment entry reuses the __typename field name because a fragment has no field
             * of its own. Its condition lists the single type News.
             */
            init {
                SELECTIONS = arrayOf(
                        ResponseField.forString(
                                fieldName = "__typename",
                                responseName = "__typename",
                                arguments = null,
                                optional = false,
                                conditions = null
                        ),
                        ResponseField.forFragment(
                                fieldName = "__typename",
                                responseName = "__typename",
                                conditions = listOf(ResponseField.Condition.typeCondition(arrayOf("News")))
                        )
                )
            }
        }
    }

    /**
     * Fields of the inline News fragment, read from the same JSON object as the enclosing Value.
     */
    class AsNews(
            val __typename: String,
            val id: String
    ) {

        /**
         * The cast is needed because SELECTIONS is typed Array<ResponseField>, while writeCustom
         * takes the custom-type subclass that carries the ID scalar.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(AsNews.SELECTIONS[0], this@AsNews.__typename)
                writer.writeCustom(AsNews.SELECTIONS[1] as ResponseField.CustomTypeField, this@AsNews.id)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsNews) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }

            if (this.id != other.id) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = this.__typename.hashCode()

            result = result * 31 + this.id.hashCode()

            return result
        }

        override fun toString(): String {
            return "AsNews(" +
                    "__typename=${this@AsNews.__typename}, " +
                    "id=${this@AsNews.id}" +
                    ")"
        }

        companion object {
            private val SELECTIONS: Array<ResponseField>

            /**
             * id goes through the scalar adapter for CustomScalar.ID and is expected as a String.
             * Both fields are required, so a null id throws at the !!.
             */
            fun fromResponse(reader: ResponseReader): IsNewsListByTagNotEmptyQuery.AsNews {
                return AsNews(
                        __typename = reader.readString(AsNews.SELECTIONS[0])!!,
                        id = reader.readCustomType<String>(AsNews.SELECTIONS[1] as ResponseField.CustomTypeField)!!
                )
            }

            init {
                SELECTIONS = arrayOf(
                        ResponseField.forString(
                                fieldName = "__typename",
                                responseName = "__typename",
                                arguments = null,
                                optional = false,
                                conditions = null
                        ),
                        ResponseField.forCustomType(
                                fieldName = "id",
                                responseName = "id",
                                arguments = null,
                                optional = false,
                                scalarType = CustomScalar.ID,
                                conditions = null
                        )
                )
            }
        }
    }

    /**
     * Paging state for one page. endCursor is non-nullable here, so a response whose cursor is
     * null cannot become a PageInfo, even though pageInfo itself may be absent.
     */
    class PageInfo(
            val __typename: String,
            val endCursor: String,
            val hasNextPage: Boolean
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(PageInfo.SELECTIONS[0], this@PageInfo.__typename)
                writer.writeString(PageInfo.SELECTIONS[1], this@PageInfo.endCursor)
                writer.writeBoolean(PageInfo.SELECTIONS[2], this@PageInfo.hasNextPage)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PageInfo) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }

            if (this.endCursor != other.endCursor) {
                return false
            }

            if (this.hasNextPage != other.hasNextPage) {
                return false
            }

            return true
        }

        /**
         * The Boolean is folded in as 1 or 0. For a __typename hash of a and an endCursor hash of
         * b, the result is (a*31 + b)*31 + 1 when hasNextPage is true, and (a*31 + b)*31 when it
         * is false.
         */
        override fun hashCode(): Int {
            var result = this.__typename.hashCode()

            result = result * 31 + this.endCursor.hashCode()

            result = result * 31 + (if (this.hasNextPage) 1 else 0)

            return result
        }

        override fun toString(): String {
            return "PageInfo(" +
                    "__typename=${this@PageInfo.__typename}, " +
                    "endCursor=${this@PageInfo.endCursor}, " +
                    "hasNextPage=${this@PageInfo.hasNextPage}" +
                    ")"
        }

        companion object {
            private val SELECTIONS: Array<ResponseField>

            /**
             * Each !! makes its field required: a null __typename, endCursor or hasNextPage throws
             * a NullPointerException here.
             */
            fun fromResponse(reader: ResponseReader): IsNewsListByTagNotEmptyQuery.PageInfo {
                return PageInfo(
                        __typename = reader.readString(PageInfo.SELECTIONS[0])!!,
                        endCursor = reader.readString(PageInfo.SELECTIONS[1])!!,
                        hasNextPage = reader.readBoolean(PageInfo.SELECTIONS[2])!!
                )
            }

            init {
                SELECTIONS = arrayOf(
                        ResponseField.forString(
                                fieldName = "__typename",
                                responseName = "__typename",
                                arguments = null,
                                optional = false,
                                conditions = null
                        ),
                        ResponseField.forString(
                                fieldName = "endCursor",
                                responseName = "endCursor",
                                arguments = null,
                                optional = false,
                                conditions = null
                        ),
                        ResponseField.forBoolean(
                                fieldName = "hasNextPage",
                                responseName = "hasNextPage",
                                arguments = null,
                                optional = false,
                                conditions = null
                        )
                )
            }
        }
    }
}
