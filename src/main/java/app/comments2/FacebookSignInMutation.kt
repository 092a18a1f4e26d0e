/*
 * Describes one GraphQL sign-in mutation that trades an auth token and a device id for a session,
 * and maps the reply onto typed Kotlin objects. The outer class holds the two variables, the query
 * text and the operation id, and hands request building and response parsing to Apollo helpers.
 * Parsing runs top-down: Data reads FacebookSignin, which reads Session, which reads an optional
 * User, whose Fragments pass the same reader on to UserAuthFragment. Each nested class pairs an
 * invoke factory, which reads its SELECTIONS, with a marshaller that writes the same fields back
 * out.
 */
package app.comments2

import api.graphql.CustomScalar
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

class FacebookSignInMutation(val authToken: String, val deviceId: String) : Mutation<FacebookSignInMutation.Data, FacebookSignInMutation.Data, Operation.Variables> {
    companion object {
        /**
         * The mutation text carries all three fragment definitions it spreads, UserAuthFragment,
         * UserLocationFragment and CountryFragment, because the server resolves a spread only
         * against definitions in the same document. The picture arguments are fixed in the text
         * rather than passed as variables.
         */
        private val OPERATION_DEFINITION = "mutation FacebookSignIn(\$authToken: String!, \$deviceId: ID!) {\n  facebookSignin(authToken: \$authToken, deviceId: \$deviceId) {\n    __typename\n    newUser\n    session {\n      __typename\n      token\n      user {\n        __typename\n        ...UserAuthFragment\n      }\n    }\n  }\n}\nfragment UserAuthFragment on User {\n  __typename\n  id\n  name\n  nickname\n  realname\n  avatar {\n    __typename\n    main\n  }\n  roles {\n    __typename\n    ID\n  }\n  daysRegistered\n  banned {\n    __typename\n    type\n    value {\n      __typename\n      ... on TemporaryUserBan {\n        until\n      }\n      ... on PermanentUserBan {\n        type\n      }\n    }\n  }\n  bio\n  rating {\n    __typename\n    rating\n    position\n  }\n  location {\n    __typename\n    ... UserLocationFragment\n  }\n  createTime\n  email\n  commentsCount\n  likesReceivedCount\n  likesGivenCount\n}\nfragment UserLocationFragment on UserLocation {\n  __typename\n  country {\n    __typename\n    ... CountryFragment\n  }\n  city\n}\nfragment CountryFragment on statCountry {\n  __typename\n  name\n  code\n  iso2\n  actual\n  picture(productType: TRIBUNA, format: PNG) {\n    __typename\n    main\n    metaInfo {\n      __typename\n      width\n      height\n      size\n    }\n  }\n}"
        /**
         * Minified once, when the companion is first used, and then reused by queryDocument for
         * every request that includes the document.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(OPERATION_DEFINITION)
        private val OPERATION_NAME: OperationName = object :
                OperationName {
            // Returned by name(); this label is separate from the hash returned by operationId.
            override fun name(): String {
                return "FacebookSignIn"
            }
        }

    }
    @Transient
    private val variables: Operation.Variables = object :
            Operation.Variables() {
        override fun valueMap()
                : Map<String, Any?> {
            // LinkedHashMap keeps insertion order, so authToken always precedes deviceId when the
            // map is iterated.
            val result:MutableMap<String, Any?> = LinkedHashMap()
            result.put("authToken", authToken)
            result.put("deviceId", deviceId)
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // deviceId goes through the custom ID scalar to match the ID! type in the document,
            // while authToken is written as a plain String. The ScalarTypeAdapters given to
            // composeRequestBody decide how the ID is encoded.
            return InputFieldMarshaller { writer ->
                writer.writeString("authToken", authToken)
                writer.writeCustom("deviceId", CustomScalar.ID, deviceId)
            }
        }
    }

    /**
     * Fixed identifier for this operation that the request composer can send. It belongs to the
     * document text, so editing OPERATION_DEFINITION without updating it puts the two out of step.
     */
    override fun operationId(): String {
        return "8743b01bb9d0845abacb1cfb911dfc25257735cc7dbbadd60b73dc26dcaf14a8"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * The data and wrapped-data types are both Data, so the parsed value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object :
                ResponseFieldMapper<Data> {
            /**
             * Entry point for response mapping: it starts the nested read through Data.invoke.
             */
            override fun map(responseReader: ResponseReader): Data {
                return Data(responseReader)
            }
        }
    }

    /**
     * SimpleOperationResponseParser reads the response body, builds Data through
     * responseFieldMapper, and returns it inside a Response together with any errors.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<FacebookSignInMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource, then
     * defers to the overload above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<FacebookSignInMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    /**
     * Without explicit adapters, ScalarTypeAdapters.DEFAULT is used, so the custom ID scalar gets
     * the default handling.
     */
    override fun parse(source: BufferedSource): Response<FacebookSignInMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<FacebookSignInMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Passing false and true turns automatic persisted queries off and includes the full query
     * document, so every request carries the text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Lets the caller choose the request form. With withQueryDocument false, only operationId
     * identifies the operation, so the server must already know it.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun toString() = "FacebookSignInMutation(authToken=$authToken, deviceId=$deviceId)"
    /**
     * Combines both strings with the usual factor of 31, in step with equals, which compares the
     * same two fields.
     */
    override fun hashCode() = (authToken.hashCode() * 31 + deviceId.hashCode())
    override fun equals(other:Any?) =
            (this === other) || ((other is FacebookSignInMutation) && (authToken == other.authToken) &&
                    (deviceId == other.deviceId))

    /**
     * Root of the parsed reply. facebookSignin is non-null, so a reply where it comes back null
     * fails in invoke rather than producing a Data.
     */
    class Data(val facebookSignin: FacebookSignin) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                val __value = this@Data.facebookSignin
                it.writeObject(Data.SELECTIONS.get(0), __value?.marshaller())
            }
        }

        override fun toString() = "Data(facebookSignin=$facebookSignin)"
        override fun hashCode() = facebookSignin.hashCode()
        override fun equals(other:Any?) =
                (this === other) || ((other is Data) && (facebookSignin == other.facebookSignin))
        companion object {
            // The argument map refers to the operation's variables by name instead of inlining
            // their values. The false flag marks the field non-null.
            val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("facebookSignin", "facebookSignin", mapOf(
        "authToken" to mapOf(
            "kind" to "Variable",
            "variableName" to "authToken"
        ),
        "deviceId" to mapOf(
            "kind" to "Variable",
            "variableName" to "deviceId"
        )
    ), false, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                with(reader) {
                    // The !! throws a NullPointerException when the reader yields null for this
                    // field.
                    val facebookSignin = readObject<FacebookSignin>(Data.SELECTIONS.get(0))
                    {
                        FacebookSignin(it)
                    }!!
                    return Data(facebookSignin)
                }
            }
        }
    }

    /**
     * Result object: the __typename string, the newUser flag and a mandatory session.
     */
    class FacebookSignin(val __typename: String, val newUser: Boolean, val session: Session) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                val __value0 = this@FacebookSignin.__typename
                it.writeString(FacebookSignin.SELECTIONS.get(0), __value0)

                val __value1 = this@FacebookSignin.newUser
                it.writeBoolean(FacebookSignin.SELECTIONS.get(1), __value1)

                val __value2 = this@FacebookSignin.session
                it.writeObject(FacebookSignin.SELECTIONS.get(2), __value2?.marshaller())
            }
        }

        override fun toString() = "FacebookSignin(__typename=$__typename, newUser=$newUser, session=$session)"
        /**
         * The Boolean folds to 1 or 0; with newUser true the value is (h(__typename) * 31 + 1) *
         * 31 + h(session).
         */
        override fun hashCode() = (((__typename.hashCode() * 31 + (if (newUser) 1 else 0)) * 31) + session.hashCode())
        override fun equals(other:Any?) =
                (this === other) || ((other is FacebookSignin) && (__typename == other.__typename) &&
                        (newUser == other.newUser) && (session == other.session))
        companion object {
            val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("newUser", "newUser", null, false, null),
                    ResponseField.forObject("session", "session", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): FacebookSignin {
                with(reader) {
                    // Each !! in this block turns a missing or null value into an exception,
                    // matching the non-null flags in SELECTIONS.
                    val __typename = readString(FacebookSignin.SELECTIONS.get(0))!!
                    val newUser = readBoolean(FacebookSignin.SELECTIONS.get(1))!!
                    val session = readObject<Session>(FacebookSignin.SELECTIONS.get(2))
                    {
                        Session(it)
                    }!!
                    return FacebookSignin(__typename, newUser, session)
                }
            }
        }
    }

    /**
     * user is the only optional field on the path from Data down to the fragment, which is why its
     * SELECTIONS entry passes true for optional.
     */
    class Session(val __typename: String, val token: String, val user: User?) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                val __value0 = this@Session.__typename
                it.writeString(Session.SELECTIONS.get(0), __value0)

                val __value1 = this@Session.token
                it.writeString(Session.SELECTIONS.get(1), __value1)

                val __value2 = this@Session.user
                it.writeObject(Session.SELECTIONS.get(2), __value2?.marshaller())
            }
        }

        override fun toString() = "Session(__typename=$__typename, token=$token, user=$user)"
        /**
         * A null user adds 0 to the hash, so two sessions with equal typename and token but no
         * user hash alike.
         */
        override fun hashCode() = ((__typename.hashCode() * 31 + token.hashCode()) * 31 + (user?.hashCode() ?: 0))
        override fun equals(other:Any?) =
                (this === other) || ((other is Session) && (__typename == other.__typename) &&
                        (token == other.token) && (user == other.user))
        companion object {
            val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("token", "token", null, false, null),
                    ResponseField.forObject("user", "user", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Session {
                with(reader) {
                    val __typename = readString(Session.SELECTIONS.get(0))!!
                    val token = readString(Session.SELECTIONS.get(1))!!
                    // No !! here, so a null user gives a Session whose user is null instead of an
                    // exception.
                    val user = readObject<User>(Session.SELECTIONS.get(2))
                    {
                        User(it)
                    }
                    return Session(__typename, token, user)
                }
            }
        }
    }

    /**
     * Apart from __typename, every user field lives in the fragment, which is read from the same
     * JSON object as the user.
     */
    class User(val __typename: String, val fragments: Fragments) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                val __value0 = this@User.__typename
                it.writeString(User.SELECTIONS.get(0), __value0)
                // The fragment writes its fields into the same writer, flat beside __typename
                // rather than as a nested object, which mirrors how invoke reads them.
                this@User.fragments.marshaller().marshal(it)
            }
        }

        override fun toString() = "User(__typename=$__typename, fragments=$fragments)"
        override fun hashCode() = (__typename.hashCode() * 31 + fragments.hashCode())
        override fun equals(other:Any?) =
                (this === other) || ((other is User) && (__typename == other.__typename) &&
                        (fragments == other.fragments))
        companion object {
            val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): User {
                with(reader) {
                    // __typename must be present; the !! throws if it comes back null.
                    val __typename = readString(User.SELECTIONS.get(0))!!
                    // The fragment fields are read from the same object as the user itself
                    val fragments = Fragments(this@with)
                    return User(__typename, fragments)
                }
            }
        }
    }

    class Fragments(val userAuthFragment: UserAuthFragment) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                val __fragmentValue = this@Fragments.userAuthFragment
                // writeFragment hands the writer to UserAuthFragment's own marshaller, which emits
                // that fragment's fields.
                it.writeFragment(__fragmentValue.marshaller())
            }
        }

        override fun toString() = "Fragments(userAuthFragment=$userAuthFragment)"
        override fun hashCode() = userAuthFragment.hashCode()
        override fun equals(other:Any?) =
                (this === other) || ((other is Fragments) && (userAuthFragment == other.userAuthFragment))
        companion object {
            val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
            )

            operator fun invoke(reader: ResponseReader): Fragments {
                with(reader) {
                    // The fragment is mandatory: UserAuthFragment.FACTORY builds it from the
                    // reader, and the !! throws if the reader yields null.
                    val userAuthFragment = readFragment<UserAuthFragment>(SELECTIONS[0])
                    {
                        UserAuthFragment.FACTORY.map(it)
                    }!!
                    return Fragments(userAuthFragment)
                }
            }
        }
    }
}
