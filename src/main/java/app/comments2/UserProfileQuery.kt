/*
 * Defines a GraphQL query that fetches one user's profile by ID and maps the response into nested
 * immutable model classes. A caller builds the query with a userId, and the variables object puts
 * that ID into the request body. Parsing runs through responseFieldMapper into Data.map, which
 * reads userQueries. UserQueries.map then reads the nullable user, and User.map reads its typename
 * and hands the same reader to Fragments.map for UserAuthFragment. Each model's marshaller walks
 * the same path to write the fields back. Equality and hashing depend only on the data held, so
 * two queries with the same userId compare equal.
 */
package app.comments2

import app.fragments.UserAuthFragment
import api.graphql.CustomScalar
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
import java.util.LinkedHashMap
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

class UserProfileQuery(
    val userId: String
) : Query<UserProfileQuery.Data, UserProfileQuery.Data, Operation.Variables> {
    /**
     * Marked transient so Java serialization skips this holder; both of its methods read userId
     * from the enclosing query at call time.
     */
    @Transient
    private val variables: Operation.Variables = object :Operation.Variables() {
        // Writes userId as the custom ID scalar, so the scalar adapters in use decide how it is
        // encoded.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeCustom("userId", CustomScalar.ID, this@UserProfileQuery.userId)
            }
        }

        // Gives the same single entry as a plain map; LinkedHashMap keeps insertion order.
        override fun valueMap(): Map<String, Any> {
            val result = LinkedHashMap<String, Any>()
            result["userId"] = this@UserProfileQuery.userId
            return result
        }
    }

    /**
     * Returns a fixed identifier for the operation; it does not depend on userId, so every
     * instance returns the same string.
     */
    override fun operationId(): String {
        return "e1055ebadc1af6791df84e3545fc482c673fc0579151a87e008e50f219d3e981"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * The library calls this mapper with the root reader; all model building starts at Data.map.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> UserProfileQuery.Data.map(responseReader) }
    }

    /**
     * Data is both the raw and the wrapped type here, so the value, including null, passes through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The four parse overloads funnel into this one: a ByteString is written into a Buffer first,
     * and the overloads without adapters use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<UserProfileQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<UserProfileQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<UserProfileQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<UserProfileQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Both short forms pass false and true to the three-argument form, which are
     * autoPersistQueries off and withQueryDocument on, so the full document is sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Only userId is compared, which matches hashCode, so equal queries also hash alike when used
     * as map or cache keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is UserProfileQuery) {
            return false
        } else if (this.userId != other.userId) {
            return false
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        return this.userId.hashCode()
    }

    override fun toString(): String {
        return "UserProfileQuery(userId=${this.userId})"
    }

    /**
     * Holds the userQueries object: its GraphQL typename and the user found for the requested ID,
     * which is null when the response carries no user.
     */
    class UserQueries(typename: String, user: UserProfileQuery.User?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is UserProfileQuery.UserQueries) {
                return false
            } else if (this.typename != other.typename) {
                return false
            } else if (this.user != other.user) {
                return false
            } else {
                return true
            }
        }

        override fun hashCode(): Int {
            // The usual 31-multiplier hash; a null user adds 0, so with typename hash h and no
            // user the result is h*31.
            var result = this.typename.hashCode()
            result = result * 31 + if (this.user == null) {
                0
            } else {
                this.user.hashCode()
            }
            return result
        }

        /**
         * Assigned in the init block below, which Kotlin accepts because it checks that a value is
         * definitely assigned across init blocks.
         */
        val typename: String
        val user: UserProfileQuery.User? = user

        override fun toString(): String {
            return "UserQueries(__typename=${this.typename}, user=${this.user})"
        }

        /**
         * Writes fields in the same order as $responseFields; a null user passes a null marshaller
         * to writeObject.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(`$responseFields`[0], this@UserQueries.typename)
                writer.writeObject(`$responseFields`[1], this@UserQueries.user?.marshaller())
            }
        }

        init {
            this.typename = typename
        }

        companion object {
            /**
             * Descriptors shared by map and marshaller: index 0 is __typename and index 1 is user.
             */
            private val `$responseFields`: Array<ResponseField>

            init {
                // The user field is marked nullable (true), and its id argument names the userId
                // variable, so the value comes from the request variables and not from this class.
                val `$fields`: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject(
                        "user",
                        "user",
                        mapOf("id" to mapOf("kind" to "Variable", "variableName" to "userId")),
                        true,
                        null
                    )
                )
                `$responseFields` = `$fields`
            }

            fun map(reader: ResponseReader): UserProfileQuery.UserQueries {
                // The !! makes a missing __typename throw a NullPointerException instead of
                // building a partial object.
                val typename = reader.readString(`$responseFields`[0])!!
                return UserProfileQuery.UserQueries(
                    typename,
                    reader.readObject(`$responseFields`[1]) { UserProfileQuery.User.map(it) }
                )
            }
        }
    }

    /**
     * Keeps the user's typename plus the fragment data; the UserAuthFragment fields themselves
     * live in Fragments.
     */
    class User(typename: String, fragments: UserProfileQuery.User.Fragments) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is UserProfileQuery.User) {
                return false
            } else if (this.typename != other.typename) {
                return false
            } else if (this.fragments != other.fragments) {
                return false
            } else {
                return true
            }
        }

        override fun hashCode(): Int {
            var result = this.typename.hashCode()
            result = result * 31 + this.fragments.hashCode()
            return result
        }

        val typename: String
        val fragments: UserProfileQuery.User.Fragments

        override fun toString(): String {
            return "User(__typename=${this.typename}, fragments=${this.fragments})"
        }

        /**
         * The fragment's fields go to the same writer as the typename, not into a nested object,
         * which mirrors how Fragments.map reads them from the same reader.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(`$responseFields`[0], this@User.typename)
                this@User.fragments.marshaller().marshal(writer)
            }
        }

        init {
            this.typename = typename
            this.fragments = fragments
        }

        /**
         * Wraps the one fragment spread on this selection; equality, hash and output all come from
         * that fragment alone.
         */
        class Fragments(userAuthFragment: UserAuthFragment) {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                } else if (other !is UserProfileQuery.User.Fragments) {
                    return false
                } else if (this.userAuthFragment != other.userAuthFragment) {
                    return false
                } else {
                    return true
                }
            }

            override fun hashCode(): Int {
                val result = this.userAuthFragment.hashCode()
                return result
            }

            val userAuthFragment: UserAuthFragment

            override fun toString(): String {
                return "Fragments(userAuthFragment=${this.userAuthFragment})"
            }

            /**
             * writeFragment lets the fragment's own marshaller write its fields at this object's
             * level.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(this@Fragments.userAuthFragment.marshaller())
                }
            }

            init {
                this.userAuthFragment = userAuthFragment
            }

            companion object {
                private val `$responseFields`: Array<ResponseField>

                init {
                    val `$fields`: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                    )
                    `$responseFields` = `$fields`
                }

                /**
                 * readFragment is given the __typename descriptor and the fragment's factory
                 * mapper; the !! turns a null result into a NullPointerException, so the whole
                 * parse fails rather than yielding a user without fragment data.
                 */
                fun map(reader: ResponseReader): UserProfileQuery.User.Fragments {
                    val fragment = reader.readFragment(`$responseFields`[0]) { UserAuthFragment.FACTORY.map(it) }!!
                    return UserProfileQuery.User.Fragments(fragment)
                }
            }
        }

        companion object {
            private val `$responseFields`: Array<ResponseField>

            init {
                val `$fields`: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
                )
                `$responseFields` = `$fields`
            }

            /**
             * Reads __typename first, then hands the same reader to Fragments.map, so the fragment
             * fields are read from the user object itself.
             */
            fun map(reader: ResponseReader): UserProfileQuery.User {
                val typename = reader.readString(`$responseFields`[0])!!
                val fragments = UserProfileQuery.User.Fragments.map(reader)
                return UserProfileQuery.User(typename, fragments)
            }
        }
    }

    /**
     * Root of the response, holding the single required userQueries object.
     */
    class Data(userQueries: UserProfileQuery.UserQueries) : Operation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is UserProfileQuery.Data) {
                return false
            } else if (this.userQueries != other.userQueries) {
                return false
            } else {
                return true
            }
        }

        override fun hashCode(): Int {
            val result = this.userQueries.hashCode()
            return result
        }

        val userQueries: UserProfileQuery.UserQueries

        override fun toString(): String {
            return "Data(userQueries=${this.userQueries})"
        }

        /**
         * Writes userQueries as a nested object through its own marshaller, which writes the user
         * and then the fragment in turn.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(`$responseFields`[0], this@Data.userQueries.marshaller())
            }
        }

        init {
            this.userQueries = userQueries
        }

        companion object {
            private val `$responseFields`: Array<ResponseField>

            init {
                val `$fields`: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("userQueries", "userQueries", null, false, null)
                )
                `$responseFields` = `$fields`
            }

            fun map(reader: ResponseReader): UserProfileQuery.Data {
                // The field is declared non-nullable (false), and a null value throws here via !!.
                val userQueries = reader.readObject(`$responseFields`[0]) { UserProfileQuery.UserQueries.map(it) }!!
                return UserProfileQuery.Data(userQueries)
            }
        }
    }

    /**
     * The operation name and the minified document are built once, when the class is loaded, and
     * shared by all instances.
     */
    companion object {
        private val OPERATION_NAME: OperationName

        private val QUERY_DOCUMENT: String

        init {
            OPERATION_NAME = object : OperationName {
                override fun name(): String {
                    return "UserProfileQuery"
                }
            }
            // Minifying collapses the whitespace of the readable text. The document declares the
            // required $userId variable and spreads UserAuthFragment on user, and that fragment
            // pulls in UserLocationFragment, which pulls in CountryFragment, so all four
            // definitions are sent together in one string.
            QUERY_DOCUMENT = QueryDocumentMinifier.minify("query UserProfileQuery(\$userId: ID!) {\n  userQueries {\n    __typename\n    user(id: \$userId) {\n      __typename\n      ...UserAuthFragment\n    }\n  }\n}\nfragment UserAuthFragment on User {\n  __typename\n  id\n  name\n  nickname\n  realname\n  avatar {\n    __typename\n    main\n  }\n  roles {\n    __typename\n    ID\n  }\n  daysRegistered\n  banned {\n    __typename\n    type\n    value {\n      __typename\n      ... on TemporaryUserBan {\n        until\n      }\n      ... on PermanentUserBan {\n        type\n      }\n    }\n  }\n  bio\n  rating {\n    __typename\n    rating\n    position\n  }\n  location {\n    __typename\n    ... UserLocationFragment\n  }\n  createTime\n  email\n  commentsCount\n  likesReceivedCount\n  likesGivenCount\n}\nfragment UserLocationFragment on UserLocation {\n  __typename\n  country {\n    __typename\n    ... CountryFragment\n  }\n  city\n}\nfragment CountryFragment on statCountry {\n  __typename\n  name\n  code\n  iso2\n  actual\n  picture(productType: TRIBUNA, format: PNG) {\n    __typename\n    main\n    metaInfo {\n      __typename\n      width\n      height\n      size\n    }\n  }\n}")
        }
    }
}
