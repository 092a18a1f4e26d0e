/*
 * Defines the GraphQL query BettingList, which takes no variables, and the typed model its
 * response is read into. A response is parsed through SimpleOperationResponseParser, which calls
 * responseFieldMapper. That mapper starts the nested companion map functions in order: Data,
 * BettingQueries, BookmakersList, each Bookmaker, its Fragments, then BookmakerFragment. Each
 * level keeps a private RESPONSE_FIELDS array, and its map and marshaller both use the same
 * positions in it. The marshaller chain walks the same levels the other way and writes a model
 * back out through a ResponseWriter.
 */
package app.comments2

import app.fragments.BookmakerFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Data is used both as the parsed result and as the wrapped result, so no conversion step is
 * needed between them.
 */
class BettingListQuery : Query<BettingListQuery.Data, BettingListQuery.Data, Operation.Variables> {
    override fun queryDocument(): String = QUERY

    /**
     * The two flags are passed straight to the composer and decide whether the operation id, the
     * full query text, or both go into the request body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * The parser calls this mapper once for the top-level data object, and it hands the reader to
     * Data.map.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<BettingListQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * The bytes are copied into an okio Buffer, so every parse overload ends in the BufferedSource
     * version with the same adapters.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<BettingListQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<BettingListQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<BettingListQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Passing false and true sends the full query document without persisted-query mode, both here
     * and in the no-argument overload below.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns a fixed identifier for this operation, which the composer can send when
     * autoPersistQueries is set.
     */
    override fun operationId(): String = "35d034cb746b3959df86296becd3e317e6212d8a65146b9648cf546be0fded60"

    /**
     * Returns its argument unchanged, because Data and the wrapped type are the same class.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val bettingQueries: BettingQueries
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Index 0 is the non-optional bettingQueries field, and its nested marshaller
                // writes the inner object.
                writer.writeObject(RESPONSE_FIELDS[0], bettingQueries.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("bettingQueries", "bettingQueries", null, false, null)
            )

            fun map(reader: ResponseReader): Data {
                val bettingQueries = reader.readObject(RESPONSE_FIELDS[0]) { reader2 ->
                    BettingQueries.map(reader2)
                }

                // bettingQueries is declared non-optional, so a missing or null value throws
                // NullPointerException here and does not yield a partial Data.
                return Data(bettingQueries!!)
            }
        }
    }

    data class BettingQueries(
        val __typename: String,
        val bookmakersList: BookmakersList?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // bookmakersList is declared optional, so a null value passes a null marshaller
                // and writes the field as null.
                writer.writeObject(RESPONSE_FIELDS[1], bookmakersList?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("bookmakersList", "bookmakersList", null, true, null)
            )

            fun map(reader: ResponseReader): BettingQueries {
                val typename = reader.readString(RESPONSE_FIELDS[0])
                val bookmakersList = reader.readObject(RESPONSE_FIELDS[1]) { reader2 ->
                    BookmakersList.map(reader2)
                }

                return BettingQueries(
                    __typename = typename!!,
                    bookmakersList = bookmakersList
                )
            }
        }
    }

    data class BookmakersList(
        val __typename: String,
        val bookmakers: List<Bookmaker>
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)

                // Each bookmaker is written as a list item by its own marshaller; a null list
                // iterates nothing.
                writer.writeList(RESPONSE_FIELDS[1], bookmakers) { list, listItemWriter ->
                    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * The response name "bookmakers" with field name "list" matches the alias "bookmakers:
             * list" in QUERY, so the reader looks up the key "bookmakers" in the JSON.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("bookmakers", "list", null, false, null)
            )

            fun map(reader: ResponseReader): BookmakersList {
                val typename = reader.readString(RESPONSE_FIELDS[0])
                val bookmakers = reader.readList(RESPONSE_FIELDS[1]) { reader2 ->
                    reader2.readObject { reader3 ->
                        Bookmaker.map(reader3)
                    }
                }

                // Both the list and each element are asserted non-null, so one null bookmaker in
                // the response makes the whole mapping throw.
                return BookmakersList(
                    __typename = typename!!,
                    bookmakers = bookmakers!!.map { it!! }
                )
            }
        }
    }

    data class Bookmaker(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment writes through the same writer, so its fields land flat inside this
                // bookmaker's object and not in a nested one.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): Bookmaker {
                val typename = reader.readString(RESPONSE_FIELDS[0])
                // Fragments.map gets the same reader as this object, because the spread fragment's
                // fields sit in the same JSON object as __typename.
                val fragments = Fragments.map(reader)

                return Bookmaker(
                    __typename = typename!!,
                    fragments = fragments
                )
            }
        }

        data class Fragments(
            val bookmakerFragment: BookmakerFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Delegates all fragment fields to the BookmakerFragment marshaller.
                    writer.writeFragment(bookmakerFragment.marshaller)
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    // readFragment calls the block with a reader positioned on this object, and
                    // the fragment model maps its own fields from it.
                    val bookmakerFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader2 ->
                        BookmakerFragment.map(reader2)
                    }

                    // A null fragment result throws here, so every Bookmaker always carries a
                    // BookmakerFragment.
                    return Fragments(bookmakerFragment = bookmakerFragment!!)
                }
            }
        }
    }

    companion object {
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "BettingList"
        }

        /**
         * The document must contain the BookmakerFragment definition after the query, because the
         * query spreads it. Minifying removes the newlines and indentation, so the text sent to
         * the server stays compact.
         */
        private val QUERY: String = QueryDocumentMinifier.minify(
            "query BettingList {\n" +
                "  bettingQueries {\n" +
                "    __typename\n" +
                "    bookmakersList {\n" +
                "      __typename\n" +
                "      bookmakers: list {\n" +
                "        __typename\n" +
                "        ... BookmakerFragment\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment BookmakerFragment on BettingBookmaker {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  matchWidget {\n" +
                "    __typename\n" +
                "    logo {\n" +
                "      __typename\n" +
                "      url\n" +
                "      width\n" +
                "      height\n" +
                "    }\n" +
                "    url(linkType: RATING)\n" +
                "    bonusButton\n" +
                "    bonusButtonText\n" +
                "    bonusNoOddsText\n" +
                "    primaryColor\n" +
                "    secondaryColor\n" +
                "  }\n" +
                "}"
        )
    }
}
