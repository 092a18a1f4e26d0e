/*
 * Runs a GraphQL sign-in mutation that sends a Google auth token and a device ID and turns the
 * server's reply into nested immutable data classes. An instance holds the two inputs, and its
 * variables object writes them into the request body that OperationRequestBodyComposer builds. Raw
 * response bytes go through SimpleOperationResponseParser, which calls responseFieldMapper to
 * build Data, then GoogleSignin, Session and an optional User whose fields come from
 * UserAuthFragment. Each nested class pairs a FIELDS array with a reading invoke and a marshaller
 * that writes the same fields back, so both directions index that array in the same order.
 */
package app.comments2

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString
import app.fragments.UserAuthFragment
import java.io.IOException
import api.graphql.CustomScalar
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

class GoogleSignInMutation(
    val authToken: kotlin.String,
    val deviceId: kotlin.String
) : Mutation<GoogleSignInMutation.Data, GoogleSignInMutation.Data, Operation.Variables> {
    /**
     * Keeps the variables object out of Java serialization; it is an anonymous object that reads
     * the enclosing mutation's authToken and deviceId.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            @Throws(IOException::class)
            override fun marshal(writer: InputFieldWriter) {
                // authToken is written as a plain String, while deviceId goes through writeCustom
                // with CustomScalar.ID so the ID scalar adapter decides its JSON form, matching
                // the `$deviceId: ID!` declaration in the query text.
                writer.writeString("authToken", this@GoogleSignInMutation.authToken)
                writer.writeCustom("deviceId", CustomScalar.ID, this@GoogleSignInMutation.deviceId)
            }
        }

        // LinkedHashMap keeps insertion order, so the map always lists authToken before deviceId;
        // both values come from non-null String properties, so no entry is ever null even though
        // the value type is Any?.
        override fun valueMap(): Map<kotlin.String, Any?> = LinkedHashMap<kotlin.String, Any?>().apply {
            this["authToken"] = this@GoogleSignInMutation.authToken
            this["deviceId"] = this@GoogleSignInMutation.deviceId
        }
    }

    override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

    /**
     * The mutation's raw data type and wrapped type are the same Data class, so the parsed data is
     * passed through unchanged.
     */
    override fun wrapData(data: GoogleSignInMutation.Data?): GoogleSignInMutation.Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<GoogleSignInMutation.Data> = object :
            ResponseFieldMapper<Data> {
        // The parser calls map with a reader on the response's data object; Data(responseReader)
        // resolves to Data's companion invoke, which starts the nested reads.
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }

    /**
     * Fixed identifier for this operation that goes into the request body; its value is used as is
     * and must not be edited by hand.
     */
    override fun operationId(): kotlin.String = "882e9c97afe9448e3e6a8351872580b1ed6f88e70d554c5daa34c95080484455"

    /**
     * Every parse overload ends here: ByteString inputs are copied into an okio Buffer first, and
     * overloads without adapters pass ScalarTypeAdapters.DEFAULT, so a custom ID adapter only
     * applies when given explicitly.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GoogleSignInMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GoogleSignInMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<GoogleSignInMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<GoogleSignInMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Fixes autoPersistQueries to false and withQueryDocument to true, so these bodies always
     * carry the full minified query text; the three-argument overload below lets callers choose
     * both flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(
        autoPersistQueries: kotlin.Boolean,
        withQueryDocument: kotlin.Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
            withQueryDocument, scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    override fun toString(): kotlin.String = "GoogleSignInMutation(authToken=$authToken, deviceId=$deviceId)"

    /**
     * Equality depends only on the two inputs; the variables object is derived from them, so it is
     * not compared.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true

        if (other !is GoogleSignInMutation) return false
        if (authToken != other.authToken) return false
        if (deviceId != other.deviceId) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        // Standard 31-multiplier hash over the same two fields that equals checks, e.g. result =
        // 31 * authToken.hashCode() + deviceId.hashCode(), so equal mutations always hash alike.
        var result = authToken.hashCode()
        result = 31 * result + deviceId.hashCode()
        return result
    }

    companion object {
        /**
         * Minified once when the companion is initialized; the server receives only this string,
         * so it must define every fragment it spreads (UserAuthFragment, UserLocationFragment,
         * CountryFragment), and its selections must match the FIELDS arrays the readers below use.
         */
        private val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify("mutation GoogleSignIn(\$authToken: String!, \$deviceId: ID!) {\n"
                + "  googleSignin(authToken: \$authToken, deviceId: \$deviceId) {\n"
                + "    __typename\n"
                + "    newUser\n"
                + "    session {\n"
                + "      __typename\n"
                + "      token\n"
                + "      user {\n"
                + "        __typename\n"
                + "        ...UserAuthFragment\n"
                + "      }\n"
                + "    }\n"
                + "  }\n"
                + "}\n"
                + "fragment UserAuthFragment on User {\n"
                + "  __typename\n"
                + "  id\n"
                + "  name\n"
                + "  nickname\n"
                + "  realname\n"
                + "  avatar {\n"
                + "    __typename\n"
                + "    main\n"
                + "  }\n"
                + "  roles {\n"
                + "    __typename\n"
                + "    ID\n"
                + "  }\n"
                + "  daysRegistered\n"
                + "  banned {\n"
                + "    __typename\n"
                + "    type\n"
                + "    value {\n"
                + "      __typename\n"
                + "      ... on TemporaryUserBan {\n"
                + "        until\n"
                + "      }\n"
                + "      ... on PermanentUserBan {\n"
                + "        type\n"
                + "      }\n"
                + "    }\n"
                + "  }\n"
                + "  bio\n"
                + "  rating {\n"
                + "    __typename\n"
                + "    rating\n"
                + "    position\n"
                + "  }\n"
                + "  location {\n"
                + "    __typename\n"
                + "    ... UserLocationFragment\n"
                + "  }\n"
                + "  createTime\n"
                + "  email\n"
                + "  commentsCount\n"
                + "  likesReceivedCount\n"
                + "  likesGivenCount\n"
                + "}\n"
                + "fragment UserLocationFragment on UserLocation {\n"
                + "  __typename\n"
                + "  country {\n"
                + "    __typename\n"
                + "    ... CountryFragment\n"
                + "  }\n"
                + "  city\n"
                + "}\n"
                + "fragment CountryFragment on statCountry {\n"
                + "  __typename\n"
                + "  name\n"
                + "  code\n"
                + "  iso2\n"
                + "  actual\n"
                + "  picture(productType: TRIBUNA, format: PNG) {\n"
                + "    __typename\n"
                + "    main\n"
                + "    metaInfo {\n"
                + "      __typename\n"
                + "      width\n"
                + "      height\n"
                + "      size\n"
                + "    }\n"
                + "  }\n"
                + "}")

        /**
         * Returns the same name that the query text declares after the mutation keyword.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): kotlin.String = "GoogleSignIn"
        }
    }

    /**
     * Root of the parsed response; googleSignin is non-null, so a response without it cannot
     * produce a Data.
     */
    data class Data(
        val googleSignin: GoogleSignin
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Writes googleSignin under the same FIELDS[0] entry the reader uses, delegating
                // its inner fields to GoogleSignin's own marshaller.
                writer.writeObject(FIELDS[0], this@Data.googleSignin.marshaller())
            }
        }

        companion object {
            /**
             * The argument map refers to the mutation's variables by name with kind "Variable", so
             * the field's arguments resolve against the values from valueMap rather than literals;
             * false marks the field as non-optional.
             */
            private val FIELDS: kotlin.Array<ResponseField> = arrayOf(ResponseField.forObject(
                "googleSignin",
                "googleSignin",
                mapOf(
                    "authToken" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "authToken"
                    ), "deviceId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "deviceId"
                    )),
                false,
                null))

            /**
             * readObject yields null when the field is missing or null, and the !! turns that into
             * a NullPointerException instead of a Data with a null field.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                reader.readObject(FIELDS[0]) { GoogleSignin(it) }!!
            )
        }
    }

    data class GoogleSignin(
        val __typename: kotlin.String,
        val newUser: kotlin.Boolean,
        val session: Session
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Writes follow FIELDS indices 0, 1, 2, the same order invoke reads them.
                writer.writeString(FIELDS[0], this@GoogleSignin.__typename)
                writer.writeBoolean(FIELDS[1], this@GoogleSignin.newUser)
                writer.writeObject(FIELDS[2], this@GoogleSignin.session.marshaller())
            }
        }

        companion object {
            /**
             * Order matters: index 0 is __typename, 1 is newUser and 2 is session, and all three
             * are non-optional, matching the non-null properties.
             */
            private val FIELDS: kotlin.Array<ResponseField> = arrayOf(ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null),
                ResponseField.forBoolean(
                    "newUser",
                    "newUser",
                    null,
                    false,
                    null),
                ResponseField.forObject(
                    "session",
                    "session",
                    null,
                    false,
                    null))

            /**
             * Each !! asserts a required field; a null __typename, newUser or session from the
             * server fails the whole parse.
             */
            operator fun invoke(reader: ResponseReader): GoogleSignin = GoogleSignin(
                reader.readString(FIELDS[0])!!,
                reader.readBoolean(FIELDS[1])!!,
                reader.readObject(FIELDS[2]) { Session(it) }!!
            )
        }
    }

    data class Session(
        val __typename: kotlin.String,
        val token: kotlin.String,
        val user: User?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], this@Session.__typename)
                writer.writeString(FIELDS[1], this@Session.token)
                // When user is null, a null marshaller is passed, so the user field is written as
                // null rather than skipped.
                writer.writeObject(FIELDS[2], this@Session.user?.marshaller())
            }
        }

        companion object {
            /**
             * Only the third entry is optional (true), matching the nullable user property; token
             * and __typename stay required.
             */
            private val FIELDS: kotlin.Array<ResponseField> = arrayOf(ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null),
                ResponseField.forString(
                    "token",
                    "token",
                    null,
                    false,
                    null),
                ResponseField.forObject(
                    "user",
                    "user",
                    null,
                    true,
                    null))

            /**
             * No !! on user, so a response with a null user gives a Session whose user is null
             * instead of failing.
             */
            operator fun invoke(reader: ResponseReader): Session = Session(
                reader.readString(FIELDS[0])!!,
                reader.readString(FIELDS[1])!!,
                reader.readObject(FIELDS[2]) { User(it) }
            )
        }
    }

    data class User(
        val __typename: kotlin.String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], this@User.__typename)
                // Fragment fields are written into the same writer right after __typename, not
                // nested under a key, because the fragment describes this same User object.
                this@User.fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val userAuthFragment: UserAuthFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeFragment(this@Fragments.userAuthFragment.marshaller())
                }
            }

            companion object {
                /**
                 * Single fragment entry keyed on __typename that readFragment uses when building
                 * UserAuthFragment from the current object.
                 */
                private val FIELDS: kotlin.Array<ResponseField> = arrayOf(ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    null))

                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                    reader.readFragment(FIELDS[0]) { UserAuthFragment.FACTORY.map(it) }!!
                )
            }
        }

        companion object {
            private val FIELDS: kotlin.Array<ResponseField> = arrayOf(ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null))

            /**
             * __typename is read first, then Fragments(reader) reads the fragment from the same
             * reader, so the User and its fragment come from one JSON object.
             */
            operator fun invoke(reader: ResponseReader): User = User(
                reader.readString(FIELDS[0])!!,
                Fragments(reader)
            )
        }
    }
}
