/*
 * Builds the GraphQL query that fetches betting odds for one match and reads its response,
 * parameterized by a match id and a link type. The two constructor values feed a variables object
 * that writes them into the request body, and they also define the query's equality and hash. A
 * response body goes through SimpleOperationResponseParser into Data, which reads the nullable
 * stat_match object. StatMatch then reads its __typename, and Fragments reads BettingOddsFragment
 * from that same JSON object. The marshallers write the same shape back in the same order.
 */
package app.comments2

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString
import app.fragments.BettingOddsFragment
import api.graphql.CustomScalar
import api.graphql.WidgetType
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Both parameters are required, non-null vals, and the variables object below reads them from this
 * instance.
 */
class MatchBettingOddsQuery(val matchId: String, val linkType: WidgetType) : Query<MatchBettingOddsQuery.Data, MatchBettingOddsQuery.Data, Operation.Variables> {
    @Transient
    private val variables
            : Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                /**
                 * matchId is written through the CustomScalar.ID adapter, so the
                 * ScalarTypeAdapters passed to composeRequestBody decide its JSON form. linkType
                 * is written as its rawValue string.
                 */
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeCustom("matchId", CustomScalar.ID, matchId)
                    writer.writeString("linkType", linkType.rawValue)
                }
            }
        }

        // Unlike the marshaller, this map stores the linkType value itself rather than its
        // rawValue. For example, matchId "42" gives matchId mapped to "42" and linkType mapped to
        // the constructor's linkType object.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["matchId"] = matchId
            result["linkType"] = linkType
            return result
        }
    }

    /**
     * Returns a new mapper on each call. The mapper delegates to Data's companion invoke, so
     * reading starts at the stat_match field.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader) = Data(responseReader)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Passes the flags straight to the composer, which also pulls the variables from variables()
     * for the body.
     */
    override fun composeRequestBody(
        autoPersist: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersist,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Returns the same variables instance every time rather than building a new one.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * All four parse overloads end here. A ByteString is first written into a new okio Buffer, and
     * a missing adapter set falls back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<MatchBettingOddsQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<MatchBettingOddsQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<MatchBettingOddsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<MatchBettingOddsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * These shorter overloads fix autoPersist to false and withQueryDocument to true, so the full
     * query text is always sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * A constant that is not derived from QUERY_DOCUMENT at runtime, so editing the query text
     * leaves it unchanged.
     */
    override fun operationId(): String {
        return "02f65e02d8168ec91caf6d72028a97b0a7fe77bdfe44639543f0ab19ec7bdfcd"
    }

    override fun wrapData(data: Data?): Data? = data

    /**
     * Two queries are equal only when both matchId and linkType match, so queries built from the
     * same arguments compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is MatchBettingOddsQuery)
            return false
        if (matchId != other.matchId)
            return false

        return linkType == other.linkType
    }

    /**
     * For example, if matchId hashes to 3 and linkType hashes to 1, the result is 3*31+1 = 94.
     */
    override fun hashCode(): Int {
        return matchId.hashCode() * 31 + linkType.hashCode()
    }

    override fun toString(): String {
        return "MatchBettingOddsQuery(matchId=$matchId, linkType=$linkType)"
    }

    /**
     * Root of the response. statMatch is null when the response holds null for stat_match, which
     * the optional descriptor allows.
     */
    class Data(statMatch: StatMatch?) : Operation.Data {
        val statMatch = statMatch

        /**
         * Writes stat_match under the read descriptor. For a null match it passes a null
         * marshaller instead of calling StatMatch.marshal.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(
                        RESPONSE_FIELDS[0], statMatch?.let { statMatch ->
                            statMatch.marshal()
                        })
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is MatchBettingOddsQuery.Data)
                return false
            if (statMatch != other.statMatch)
                return false

            return true
        }

        /**
         * Gives 0 when statMatch is null, through Kotlin's nullable hashCode.
         */
        override fun hashCode(): Int {
            return statMatch.hashCode()
        }

        override fun toString(): String {
            return "Data(stat_match=$statMatch)"
        }

        companion object {
            /**
             * The id argument is described as a reference to the matchId variable rather than a
             * literal, so Apollo resolves it from variables() when it needs the field's arguments.
             * The field is optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "stat_match", "stat_match", mapOf(
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "matchId"
                        )
                    ), true, null
                )
            )

            /**
             * The lambda runs only when stat_match holds an object; otherwise statMatch stays
             * null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val statMatch =
                    reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                        StatMatch.invoke(reader)
                    }
                return Data(statMatch)
            }
        }
    }

    /**
     * One match object as the query selects it: its __typename plus the odds fields grouped under
     * Fragments.
     */
    class StatMatch(typename: String, fragments: Fragments) {
        val typename = typename

        val fragments = fragments

        /**
         * Writes __typename first, then lets the fragment marshaller add its fields to the same
         * flat object.
         */
        fun marshal(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], typename)
                    fragments.marshal().marshal(writer)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is MatchBettingOddsQuery.StatMatch)
                return false
            if (typename != other.typename)
                return false
            if (fragments != other.fragments)
                return false

            return true
        }

        override fun hashCode(): Int {
            return typename.hashCode() * 31 + fragments.hashCode()
        }

        override fun toString(): String {
            return "Stat_match(__typename=$typename, fragments=$fragments)"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename", null,
                    false, null
                ),
                ResponseField.forString(
                    "__typename", "__typename", null,
                    false, null
                )
            )

            /**
             * The !! throws NullPointerException when __typename is missing or null. Fragments
             * then reads from the same reader, so the fragment parses the same JSON object.
             */
            operator fun invoke(reader: ResponseReader): StatMatch {
                val typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                return StatMatch(
                    typename,
                    fragments
                )
            }
        }

        /**
         * Holds the single fragment spread in the stat_match selection. The fragment is
         * non-nullable.
         */
        class Fragments(statMatchBettingOddsFragment: BettingOddsFragment) {
            val statMatchBettingOddsFragment = statMatchBettingOddsFragment

            fun marshal(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(statMatchBettingOddsFragment.marshaller())
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other)
                    return true
                if (other !is MatchBettingOddsQuery.StatMatch.Fragments)
                    return false
                if (statMatchBettingOddsFragment != other.statMatchBettingOddsFragment)
                    return false

                return true
            }

            override fun hashCode(): Int {
                return statMatchBettingOddsFragment.hashCode()
            }

            override fun toString(): String {
                return "Fragments(statMatchBettingOddsFragment=$statMatchBettingOddsFragment)"
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * BettingOddsFragment.map builds the fragment. A null result makes the !! throw
                 * NullPointerException instead of producing a StatMatch without odds.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val statMatchBettingOddsFragment =
                        reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            BettingOddsFragment.map(reader)
                        }
                    return Fragments(
                        statMatchBettingOddsFragment!!
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The dollar signs are escaped so Kotlin does not treat them as string templates. $matchId
         * feeds stat_match, and $linkType is used only by the url field inside
         * BettingBookmakerFragment. The variable names must match the keys written by the
         * variables marshaller.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query MatchBettingOdds(\$matchId: ID!, \$linkType: BookmakerLinkType!) {\n" +
                    "  stat_match(id: \$matchId) {\n" +
                    "    __typename\n" +
                    "    ...StatMatchBettingOddsFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment StatMatchBettingOddsFragment on statMatch {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  bettingOdds {\n" +
                    "    __typename\n" +
                    "    ...BettingMatchOddsEntryFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment BettingMatchOddsEntryFragment on BettingMatchOddsEntry {\n" +
                    "  __typename\n" +
                    "  hxa {\n" +
                    "    __typename\n" +
                    "    ...BettingMatchOdsHXAFramgent\n" +
                    "  }\n" +
                    "  bookmaker {\n" +
                    "    __typename\n" +
                    "    ...BettingBookmakerFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment BettingMatchOdsHXAFramgent on BettingMatchOddsHXA {\n" +
                    "  __typename\n" +
                    "  h\n" +
                    "  x\n" +
                    "  a\n" +
                    "}\n" +
                    "fragment BettingBookmakerFragment on BettingBookmaker {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  matchWidget {\n" +
                    "    __typename\n" +
                    "    logo {\n" +
                    "      __typename\n" +
                    "      url\n" +
                    "      width\n" +
                    "      height\n" +
                    "    }\n" +
                    "    url(linkType: \$linkType)\n" +
                    "    bonusButton\n" +
                    "    bonusButtonText\n" +
                    "    bonusNoOddsText\n" +
                    "    primaryColor\n" +
                    "    secondaryColor\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * The value returned by name(). It matches the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name() = "MatchBettingOdds"
        }
    }
}
