/*
 * Builds the GraphQL query that fetches the current user and reads its response, for the Apollo
 * runtime. To compose the request, the runtime takes the minified query text, the constant
 * operation id and the empty variables. It then hands the response body to
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data reads the
 * nullable currentUser object, CurrentUser reads its __typename, and Fragments reads
 * UserAuthFragment from that same JSON object. The marshallers walk the same path in reverse to
 * write the data back. The query takes no arguments, so all instances compose the same request
 * body.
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
import app.fragments.UserAuthFragment
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Has no constructor parameters and no state of its own. Data is both the raw and the wrapped
 * result type, which is why wrapData returns its input unchanged.
 */
class CurrentUserAuthorizedQuery : Query<CurrentUserAuthorizedQuery.Data, CurrentUserAuthorizedQuery.Data, Operation.Variables> {
    /**
     * Returns a new mapper on each call. The mapper delegates to Data's companion invoke, so
     * reading always starts at the top-level currentUser field.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<CurrentUserAuthorizedQuery.Data> {
        return object : ResponseFieldMapper<CurrentUserAuthorizedQuery.Data> {
            override fun map(responseReader: ResponseReader) = CurrentUserAuthorizedQuery.Data(responseReader)
        }
    }

    /**
     * Returns text that was minified once, when the companion object was initialized, not on each
     * call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Passes both flags straight to the composer: autoPersist controls whether the operation id
     * goes out as a persisted-query hash, and withQueryDocument controls whether the query text is
     * included.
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
     * The query declares no variables, so the shared empty variables object is returned and the
     * body carries no variable values.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * All four parse overloads end here. ByteString input is first written into a new okio Buffer,
     * and a missing adapter set defaults to ScalarTypeAdapters.DEFAULT, before the parser reads
     * the body with this query's mapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<CurrentUserAuthorizedQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<CurrentUserAuthorizedQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<CurrentUserAuthorizedQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<CurrentUserAuthorizedQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * These shorter overloads fix autoPersist to false and withQueryDocument to true, so the full
     * query text is always sent and no persisted-query hash is requested.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * A constant that is not derived from QUERY_DOCUMENT at runtime, so editing the query text
     * leaves this id unchanged.
     */
    override fun operationId(): String {
        return "98b1bc262627c54bf44249cde9c7a27f895e664691eb6fa520b634705306d0db"
    }

    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the response. currentUser is null when the response holds null for that field, which
     * the optional forObject descriptor allows.
     */
    class Data(currentUser: CurrentUser?) : Operation.Data {
        val currentUser = currentUser

        /**
         * Writes currentUser under the same descriptor used for reading. For a null user it passes
         * a null marshaller instead of calling CurrentUser.marshal.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(
                        RESPONSE_FIELDS[0], currentUser?.let { currentUser ->
                            currentUser.marshal()
                        })
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is CurrentUserAuthorizedQuery.Data)
                return false
            if (currentUser != other.currentUser)
                return false

            return true
        }

        /**
         * Kotlin's hashCode on a nullable value gives 0 when currentUser is null, so a result with
         * no user still hashes without throwing.
         */
        override fun hashCode(): Int {
            return currentUser.hashCode()
        }

        override fun toString(): String {
            return "Data(currentUser=$currentUser)"
        }

        companion object {
            /**
             * Response name and field name are both currentUser, with no arguments, optional set
             * to true, and no conditions.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "currentUser",
                    "currentUser", null, true, null
                )
            )

            /**
             * Reads currentUser through a nested reader. The lambda runs only when the field holds
             * an object; otherwise currentUser stays null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val currentUser =
                    reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                        CurrentUser.invoke(reader)
                    }
                return Data(currentUser)
            }
        }
    }

    /**
     * One user object as the query selects it: its __typename plus the fields grouped under
     * Fragments.
     */
    class CurrentUser(typename: String, fragments: Fragments) {
        val typename = typename

        val fragments = fragments

        /**
         * Writes __typename first, then lets the fragment marshaller write its own fields into the
         * same writer, so all of them land in one flat object rather than a nested one.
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
            if (other !is CurrentUserAuthorizedQuery.CurrentUser)
                return false
            if (typename != other.typename)
                return false
            if (fragments != other.fragments)
                return false

            return true
        }

        /**
         * Combines both fields with the usual multiplier of 31; for example, hashes 2 and 5 give
         * 2*31+5 = 67.
         */
        override fun hashCode(): Int {
            return typename.hashCode() * 31 + fragments.hashCode()
        }

        override fun toString(): String {
            return "CurrentUser(__typename=$typename, fragments=$fragments)"
        }

        companion object {
            /**
             * __typename is declared as required here (optional is false).
             */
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
             * The !! throws NullPointerException if __typename is absent or null. Fragments then
             * reads from the same reader, so the fragment sees the same JSON object as this
             * CurrentUser.
             */
            operator fun invoke(reader: ResponseReader): CurrentUser {
                val typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                return CurrentUser(
                    typename,
                    fragments
                )
            }
        }

        /**
         * Holds the single fragment spread in the currentUser selection. The fragment is
         * non-nullable.
         */
        class Fragments(userAuthFragment: UserAuthFragment) {
            val userAuthFragment = userAuthFragment

            /**
             * writeFragment lets the fragment's own marshaller add its fields to the enclosing
             * object instead of writing a nested field.
             */
            fun marshal(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(userAuthFragment.marshaller())
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other)
                    return true
                if (other !is CurrentUserAuthorizedQuery.CurrentUser.Fragments)
                    return false
                if (userAuthFragment != other.userAuthFragment)
                    return false

                return true
            }

            override fun hashCode(): Int {
                return userAuthFragment.hashCode()
            }

            override fun toString(): String {
                return "Fragments(userAuthFragment=$userAuthFragment)"
            }

            companion object {
                /**
                 * A fragment descriptor keyed on __typename with no type conditions, so the reader
                 * applies the fragment to the current object.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * If readFragment yields null, the !! throws NullPointerException out of this call
                 * instead of building a CurrentUser without the fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val userAuthFragment =
                        reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            UserAuthFragment.FACTORY.map(reader)
                        }
                    return Fragments(
                        userAuthFragment!!
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The query plus the three fragments it depends on, minified once at class initialization.
         * The composer embeds this text when withQueryDocument is true. The field names here must
         * match the RESPONSE_FIELDS descriptors and fragment mappers, because the reader looks
         * fields up by those names.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query CurrentUserAuthorized {\n" +
                    "  currentUser {\n" +
                    "    __typename\n" +
                    "    ... UserAuthFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment UserAuthFragment on User {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  name\n" +
                    "  nickname\n" +
                    "  realname\n" +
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
                    "  createTime\n" +
                    "  email\n" +
                    "  commentsCount\n" +
                    "  likesReceivedCount\n" +
                    "  likesGivenCount\n" +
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
                    "}"
        )

        /**
         * The value returned by name(). It matches the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name() = "CurrentUserAuthorized"
        }
    }
}
