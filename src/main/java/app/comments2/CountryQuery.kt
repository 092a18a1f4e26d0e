/*
 * Defines a GraphQL query with no variables that fetches the list of active countries, each entry
 * read through the CountryFragment selection. composeRequestBody hands the operation to
 * OperationRequestBodyComposer to build a request. Every parse overload ends in
 * SimpleOperationResponseParser, which uses this operation's responseFieldMapper. Parsing runs
 * from Data.map into StatCountry.map and then Fragments.map, and Fragments.map hands the
 * fragment's fields to CountryFragment.map. The marshallers walk the same tree in the other
 * direction, and the query text and operation name live in the companion object, shared by every
 * instance.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString
import app.fragments.CountryFragment
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

class CountryQuery : Query<CountryQuery.Data, CountryQuery.Data, Operation.Variables> {
    // Reads the response data
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        object : ResponseFieldMapper<Data> {
            // Delegates to Data.map, so the mapper holds no state and every parse reads the root
            // object the same way.
            override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
        }

    // Query document
    override fun queryDocument(): String = QUERY_DOCUMENT

    // Request body of this operation
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    // This query takes no variables
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Every other parse overload ends here; the parser builds Data through this operation's field
     * mapper and wraps it in a Response.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<CountryQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Copies the bytes into a fresh okio Buffer so the byte-string form reuses the streaming path
     * above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<CountryQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    /**
     * Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
     */
    override fun parse(source: BufferedSource): Response<CountryQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<CountryQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The fixed arguments pass autoPersistQueries as false and withQueryDocument as true, so these
     * overloads always put the full query text in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Returns the shared OPERATION_NAME object, so every instance reports the same name.
     */
    override fun name(): OperationName = OPERATION_NAME

    // Operation id
    override fun operationId(): String = "f4d21ad3707b4c5747f0f2bcda281cd6e6d1fe0ec58272ff5631a249c91fe9d1"

    // Wraps the parsed data
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root result: the list itself is declared non-null, but each entry may be null.
     */
    data class Data(
        val stat_countryActiveList: List<StatCountry?>,
    ) : Operation.Data {
        // Writes the response data
        override fun marshaller(): ResponseFieldMarshaller =
            object : ResponseFieldMarshaller {
                // Uses RESPONSE_FIELDS[0], the same descriptor that map reads. The safe call on
                // each item passes null to writeObject for null entries, so they keep their place
                // in the list.
                override fun marshal(writer: ResponseWriter) {
                    writer.writeList(
                        RESPONSE_FIELDS[0],
                        this@Data.stat_countryActiveList,
                    ) { statCountryActiveList, listItemWriter ->
                        /*
                         The list is nullable therefore we need to add this check
                         */
                        statCountryActiveList?.forEach { statCountryActiveListItem ->
                            listItemWriter.writeObject(statCountryActiveListItem?.marshaller())
                        }
                    }
                }
            }

        companion object {
            /**
             * A single descriptor whose response key and field name are both
             * stat_countryActiveList, with no arguments and no conditions. The false argument
             * marks the field as non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forList(
                        "stat_countryActiveList",
                        "stat_countryActiveList",
                        null,
                        false,
                        null,
                    ),
                )

            /**
             * The trailing !! turns a missing or null list into a NullPointerException rather than
             * an empty list. Individual entries stay nullable.
             */
            fun map(reader: ResponseReader): Data {
                return Data(
                    /*
                     The type of stat_countryActiveList is StatCountry and its sub selections
                     */
                    reader.readList(
                        RESPONSE_FIELDS[0],
                    ) { listItemReader ->
                        listItemReader.readObject { itemReader -> StatCountry.map(itemReader) }
                    }!!,
                )
            }
        }
    }

    /**
     *
     * __typename
     */
    data class StatCountry(
        val __typename: String,
        val fragments: Fragments,
    ) {
        /**
         * Writes __typename first, then lets Fragments write the fragment's fields into the same
         * writer, so they land on this object rather than in a nested one.
         */
        fun marshaller(): ResponseFieldMarshaller =
            object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@StatCountry.__typename)
                    this@StatCountry.fragments.marshaller().marshal(writer)
                }
            }

        override fun toString(): String =
            "Stat_countryActiveList(__typename=${__typename}, fragments=$fragments)"

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null,
                    ),
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null,
                    ),
                )

            /**
             * Reads __typename with !!, so a missing type name throws. It then passes the same
             * reader to Fragments.map, because the fragment's fields sit beside __typename in one
             * object.
             */
            fun map(reader: ResponseReader): StatCountry {
                return StatCountry(reader.readString(RESPONSE_FIELDS[0])!!, Fragments.map(reader))
            }
        }

        /**
         *
         * __typename
         */
        data class Fragments(
            val countryFragment: CountryFragment,
        ) {
            /**
             * Builds a marshaller that delegates entirely to the CountryFragment marshaller.
             */
            fun marshaller(): ResponseFieldMarshaller =
                object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // writeFragment writes the fragment's fields at the current object level
                        // instead of under a field name.
                        writer.writeFragment(this@Fragments.countryFragment.marshaller())
                    }
                }

            companion object {
                /**
                 * Descriptor for the fragment spread, keyed on __typename with null conditions.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(
                        ResponseField.forFragment(
                            "__typename",
                            "__typename",
                            null,
                        ),
                    )

                /**
                 * The !! makes a null fragment result throw instead of producing a StatCountry
                 * without country data.
                 */
                fun map(reader: ResponseReader): Fragments {
                    return Fragments(
                        /*
                         The type of countryFragment is CountryFragment and its sub selections
                         */
                        reader.readFragment(
                            RESPONSE_FIELDS[0],
                        ) { fragmentReader -> CountryFragment.map(fragmentReader) }!!,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * One anonymous OperationName, shared by every CountryQuery, that always reports
         * CountryQuery.
         */
        private val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String = "CountryQuery"
            }

        // language=GraphQL
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query CountryQuery {
              stat_countryActiveList {
                __typename
                ... CountryFragment
              }
            }
            fragment CountryFragment on statCountry {
              __typename
              name
              code
              iso2
              actual
              picture(productType: TRIBUNA, format: PNG) {
                __typename
                main
                metaInfo {
                  __typename
                  width
                  height
                  size
                }
              }
            }
            """.trimIndent(),
        )
    }
}
