/*
 * Defines a GraphQL sign-in mutation that sends an ID token and a sign-in type and reads back a
 * session together with a flag for whether the user is new. The two constructor values become the
 * operation's variables; composeRequestBody serializes them with the query document, and every
 * parse overload ends in SimpleOperationResponseParser. That parser gets DataParser from
 * responseFieldMapper and walks Data, FirebaseSignin, Session, User and Fragments in turn, with
 * the user fields mapped by UserAuthFragment. Each nested class keeps a SELECTIONS array whose
 * indexes its map and marshaller both use, so reading and writing follow the same field order.
 */
package app.comments2

import api.graphql.LoginMethod
import app.fragments.UserAuthFragment
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
 * As a data class, equality, hashCode and copy depend only on iDToken and signInType, because
 * these are the only constructor properties.
 */
data class FirebaseSignInMutation(val iDToken : String, val signInType : LoginMethod) : Mutation<FirebaseSignInMutation.Data, FirebaseSignInMutation.Data, Operation.Variables> {
    /**
     * The variables object captures the constructor values and is rebuilt for every instance,
     * including copies. Because it is transient, JVM serialization skips it, and data-class
     * equality ignores it since it is not a constructor property.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // LinkedHashMap keeps iDToken ahead of signInType when the map is iterated. The map
            // holds the enum object itself, while the marshaller below writes only its raw string.
            val result: MutableMap<String, Any> = LinkedHashMap()
            result["iDToken"] = iDToken
            result["signInType"] = signInType
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                writer->
                writer.writeString("iDToken", iDToken)
                // The document declares the enum variable as FirebaseSigninType!, and the enum is
                // written as its rawValue string.
                writer.writeString("signInType", signInType.rawValue)
            }
        }
    }

    override fun operationId(): String {
        return "d9c0f513d97837144f104c33a3c1ef99e08637dac895dafbfb5e152f7ad10b64"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * No conversion is needed because the response data type and the wrapped type are both Data.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }
    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return DataParser()
    }

    /**
     * This is the only overload that passes the caller's autoPersistQueries and withQueryDocument
     * flags straight through to the composer.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }
    /**
     * The shared parser reads the JSON envelope and uses responseFieldMapper to build Data from
     * the "data" object.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<FirebaseSignInMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * The bytes are copied into a fresh okio Buffer and then parsed through the source overload,
     * so all parse paths share one implementation.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<FirebaseSignInMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<FirebaseSignInMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<FirebaseSignInMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * With autoPersistQueries false and withQueryDocument true, these overloads always put the
     * full query text in the request body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    data class User(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * The typename is written first, and then the fragment fields go into the same writer,
         * matching how map reads them from one reader.
         */
        fun marshaller() = ResponseFieldMarshaller {
            writer->
            writer.writeString(SELECTIONS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
                val userAuthFragment: UserAuthFragment
        ) {
            fun marshaller() = ResponseFieldMarshaller {
                writer->
                writer.writeFragment(userAuthFragment.marshaller())
            }
            companion object {
                /**
                 * The single fragment selection carries no type conditions, so readFragment is
                 * asked for UserAuthFragment without checking the object's type.
                 */
                private val SELECTIONS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    // UserAuthFragment.FACTORY does the field-by-field mapping, and the !! turns a
                    // null result into a NullPointerException rather than a User with no fragment.
                    val userAuthFragment = reader.readFragment<UserAuthFragment>(SELECTIONS[0]) {
                        reader->
                        UserAuthFragment.FACTORY.map(reader)
                    }!!

                    return Fragments(userAuthFragment)
                }
            }


        }
        companion object {
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): User {
                // The typename is required, so a missing value throws here before any fragment
                // fields are read.
                val __typename = reader.readString(SELECTIONS[0])!!
                // fragments are read from the same reader, not from a nested object
                val fragments = Fragments.map(reader)

                return User(__typename, fragments)
            }
        }


    }

    data class Session(
        val __typename: String,
        val token: String,
        val user: User?
    ) {
        /**
         * The user is optional, so a null user gives writeObject a null marshaller, mirroring the
         * nullable read in map.
         */
        fun marshaller() = ResponseFieldMarshaller {
            writer->
            writer.writeString(SELECTIONS[0], __typename)
            writer.writeString(SELECTIONS[1], token)
            writer.writeObject(SELECTIONS[2], user?.marshaller())
        }

        companion object {
            /**
             * The order is typename, token, then user. Only user is declared optional (the true
             * argument), matching the nullable User property.
             */
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("token", "token", null, false, null),
                    ResponseField.forObject("user", "user", null, true, null)
            )

            fun map(reader: ResponseReader): Session {
                // The !! makes a missing typename or token fail the whole mapping instead of
                // yielding a partial Session.
                val __typename = reader.readString(SELECTIONS[0])!!
                val token = reader.readString(SELECTIONS[1])!!
                // There is no !! here, so a null or absent user object maps to a null User.
                val user = reader.readObject<User>(SELECTIONS[2]) {
                    reader->
                    User.map(reader)
                }

                return Session(__typename, token, user)
            }
        }


    }

    data class FirebaseSignin(
        val __typename: String,
        val newUser: Boolean,
        val session: Session
    ){
        /**
         * The session is non-null, so its marshaller is always written as a nested object.
         */
        fun marshaller() = ResponseFieldMarshaller {
            writer->
            writer.writeString(SELECTIONS[0], __typename)
            writer.writeBoolean(SELECTIONS[1], newUser)
            writer.writeObject(SELECTIONS[2], session.marshaller())
        }

        companion object {
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("newUser", "newUser", null, false, null),
                    ResponseField.forObject("session", "session", null, false, null)
            )

            fun map(reader: ResponseReader): FirebaseSignin {
                val __typename = reader.readString(SELECTIONS[0])!!
                // readBoolean returns a nullable value, and newUser is declared required, so null
                // is rejected with a NullPointerException.
                val newUser = reader.readBoolean(SELECTIONS[1])!!
                // A missing session throws, because FirebaseSignin declares it non-null even
                // though Session.user may still be null.
                val session = reader.readObject<Session>(SELECTIONS[2]) {
                    reader->
                    Session.map(reader)
                }!!

                return FirebaseSignin(__typename, newUser, session)
            }
        }


    }

    data class Data(
        val firebaseSignin: FirebaseSignin
    ) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller {
            writer->
            writer.writeObject(SELECTIONS[0], firebaseSignin.marshaller())
        }
        companion object {
            /**
             * The keys idToken and signinType are the field's GraphQL argument names, while each
             * variableName points at the operation variables iDToken and signInType. The casing
             * differs on purpose, so each side must be changed only together with the document or
             * the variables map.
             */
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("firebaseSignin", "firebaseSignin", mapOf(
                            Pair("idToken",
                                    mapOf(
                                            Pair("kind", "Variable"),
                                            Pair("variableName", "iDToken")
                                    )
                            ),
                            Pair("signinType",
                                    mapOf(
                                            Pair("kind", "Variable"),
                                            Pair("variableName", "signInType")
                                    )
                            )
                    ), false, null)
            )

            /**
             * This is the root read, and it fails with a NullPointerException if firebaseSignin is
             * null in the response.
             */
            fun map(reader: ResponseReader): Data {
                val firebaseSignin = reader.readObject<FirebaseSignin>(SELECTIONS[0]){
                    reader->
                    FirebaseSignin.map(reader)
                }!!

                return Data(firebaseSignin)
            }
        }


    }

    /**
     * DataParser has no state, and responseFieldMapper creates a new one on each call; its only
     * job is to hand the root reader to Data.map.
     */
    class DataParser:ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data{
            return Data.map(responseReader)
        }
    }
    companion object {
        /**
         * The document is minified once, when the companion object is initialized. The ${'$'}
         * pieces produce literal dollar signs for GraphQL variables inside the Kotlin string. It
         * includes the fragment definitions that UserAuthFragment relies on, so the fields that
         * fragment reads must stay in step with the text here.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation FirebaseSignIn(${'$'}iDToken: String!, ${'$'}signInType: FirebaseSigninType!) {\n" +
                        "  firebaseSignin(idToken: ${'$'}iDToken, signinType: ${'$'}signInType) {\n" +
                        "    __typename\n" +
                        "    newUser\n" +
                        "    session {\n" +
                        "      __typename\n" +
                        "      token\n" +
                        "      user {\n" +
                        "        __typename\n" +
                        "        ...UserAuthFragment\n" +
                        "      }\n" +
                        "    }\n" +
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
         * This name must equal the operation name declared in QUERY_DOCUMENT, which is the
         * mutation named FirebaseSignIn.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "FirebaseSignIn"
            }
        }
    }
}
