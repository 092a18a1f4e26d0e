/*
 * Defines the GraphQL mutation that sets a reaction on a feed item and maps the server's reply
 * into typed Kotlin objects on the Apollo runtime. The four constructor values become operation
 * variables: marshaller() writes them into the request body and valueMap() exposes them as a map.
 * The request and the parse overloads delegate to OperationRequestBodyComposer and
 * SimpleOperationResponseParser, which reach back through variables(), queryDocument() and
 * responseFieldMapper(). Parsing descends Data → ReactionMutations → React → Fragments, each level
 * reading its own FIELDS; each marshaller() writes the same shape back out.
 */
package app.comments2

import api.graphql.CustomScalar
import api.graphql.FeedItemType
import api.graphql.ReactionType
import app.fragments.ReactFragment
import com.apollographql.apollo.api.Input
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
 * Instances are immutable value holders whose equality and hash cover all four constructor values,
 * so two mutations built from the same arguments compare equal.
 */
class ReactMutation(
    val objectType: FeedItemType,
    val objectId: String,
    val reactionType: ReactionType,
    val `value`: Input<Int>) : Mutation<ReactMutation.Data, ReactMutation.Data, Operation.Variables> {
    // Built once per instance and left out of serialization
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Enums are sent as their rawValue strings, and objectId goes through the CustomScalar.ID
        // adapter taken from the ScalarTypeAdapters in use, not as a plain string.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("objectType", objectType.rawValue)
            writer.writeCustom("objectId", CustomScalar.ID, objectId)
            writer.writeString("reactionType", reactionType.rawValue)
            // Input distinguishes "not given" from "given as null": Input.absent() leaves the key
            // out of the JSON entirely, while Input.fromNullable(null) is defined and writes an
            // explicit null for value.
            if (value.defined) {
                writer.writeInt("value", value.value)
            }
        }

        // Unlike marshaller(), this map keeps the enum objects themselves rather than their raw
        // strings; absent value is likewise left out of the map instead of being stored as null.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["objectType"] = objectType
            result["objectId"] = objectId
            result["reactionType"] = reactionType
            if (value.defined) {
                result["value"] = value.value
            }
            return result
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * The parser calls this to turn the response's data object into Data; a fresh mapper object is
     * created on each call, but it holds no state.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Callers choose whether the body carries the full query text, the persisted-query extension
     * built from operationId(), or both.
     */
    override fun composeRequestBody(
        autoPersist: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

    /**
     * The other parse overloads all funnel into this one: a ByteString is copied into an okio
     * Buffer, and calls without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ReactMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ReactMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<ReactMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<ReactMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * These shorthand overloads always send the full query text and never request automatic
     * persisting.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is both the raw and the wrapped type in the Mutation signature, so wrapping returns the
     * value unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReactMutation) return false

        if (objectType != other.objectType) return false
        if (objectId != other.objectId) return false
        if (reactionType != other.reactionType) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Standard 31-multiplier combination in declaration order with wrapping Int overflow; e.g.
     * hashes 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
        var result = objectType.hashCode()
        result = 31 * result + objectId.hashCode()
        result = 31 * result + reactionType.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String =
        "ReactMutation(objectType=$objectType, objectId=$objectId, reactionType=$reactionType, value=$value)"

    companion object {
        /**
         * Returned by operationId() and used by the request composer when autoPersist is true.
         */
        const val OPERATION_ID: String = "b0ed02a23c83a02a9dde9d24f3fa42d94e5d407e25f8f4471586d7e7f677f2ac"
        /**
         * trimMargin strips everything up to each leading "|", and ${'$'} yields a literal "$"
         * where Kotlin would otherwise interpolate. The minifier then collapses whitespace.
         * Variable names differ from the input field names (objectType → objectClass, objectId →
         * objectID). Every referenced fragment is inlined so the document is self-contained.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |mutation React(${'$'}objectType: RatingLikesObjectClass!, ${'$'}objectId: ID!, ${'$'}reactionType: ReactionTypeInput!, ${'$'}value: Int) {
            |  reactionMutations {
            |    __typename
            |    react(input: {objectClass: ${'$'}objectType, objectID: ${'$'}objectId, reactionType: ${'$'}reactionType, value: ${'$'}value}) {
            |      __typename
            |      ...ReactFragment
            |    }
            |  }
            |}
            |fragment ReactFragment on Reaction {
            |  __typename
            |  objectClass
            |  objectID
            |  reactionType
            |  user {
            |    __typename
            |    ... UserFragment
            |  }
            |  object {
            |    __typename
            |    id
            |    class
            |    likeCount
            |  }
            |}
            |fragment UserFragment on User {
            |  __typename
            |  id
            |  name
            |  avatar {
            |    __typename
            |    main
            |  }
            |  roles {
            |    __typename
            |    ID
            |  }
            |  daysRegistered
            |  banned {
            |    __typename
            |    type
            |    value {
            |      __typename
            |      ... on TemporaryUserBan {
            |        until
            |      }
            |      ... on PermanentUserBan {
            |        type
            |      }
            |    }
            |  }
            |  bio
            |  rating {
            |    __typename
            |    rating
            |    position
            |  }
            |  location {
            |    __typename
            |    ... UserLocationFragment
            |  }
            |}
            |fragment UserLocationFragment on UserLocation {
            |  __typename
            |  country {
            |    __typename
            |    ... CountryFragment
            |  }
            |  city
            |}
            |fragment CountryFragment on statCountry {
            |  __typename
            |  name
            |  code
            |  iso2
            |  actual
            |  picture(productType: TRIBUNA, format: PNG) {
            |    __typename
            |    main
            |    metaInfo {
            |      __typename
            |      width
            |      height
            |      size
            |    }
            |  }
            |}
            """.trimMargin()
        )

        /**
         * Must match the operation name declared in QUERY_DOCUMENT ("mutation React").
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "React"
        }
    }

    /**
     * Root of the parsed response, holding the single top-level reactionMutations object.
     */
    class Data(
        val reactionMutations: ReactionMutations
    ) : Operation.Data {
        /**
         * Writes the object back under the same response name it was read from, so the marshalled
         * output mirrors the server JSON.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(FIELDS[0], reactionMutations.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (reactionMutations != other.reactionMutations) return false

            return true
        }

        override fun hashCode(): Int = reactionMutations.hashCode()

        override fun toString(): String = "Data(reactionMutations=$reactionMutations)"

        companion object {
            /**
             * The false argument marks the field as non-optional in the schema.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("reactionMutations", "reactionMutations", null, false, null))

            /**
             * The !! turns a null reactionMutations in the response into a NullPointerException,
             * so a reply without this object fails to parse rather than yielding partial Data.
             */
            fun map(reader: ResponseReader): Data {
                val reactionMutations = reader.readObject<ReactionMutations>(FIELDS[0]) { reader1 ->
                    ReactionMutations.map(reader1)
                }!!

                return Data(reactionMutations)
            }
        }
    }

    /**
     * Namespace object returned by the mutation root; its only selected child is the react result.
     */
    class ReactionMutations(
        val typename: String,
        val react: React
    ) {
        /**
         * Writes __typename before react, matching the order of FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeObject(FIELDS[1], react.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReactionMutations) return false

            if (typename != other.typename) return false
            if (react != other.react) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + react.hashCode()
            return result
        }

        override fun toString(): String = "ReactionMutations(__typename=$typename, react=$react)"

        companion object {
            /**
             * The react field's arguments reproduce the input object from the query, with each
             * entry a {kind: Variable, variableName} reference. Apollo resolves these against the
             * operation variables, so renaming a variable here without changing the document makes
             * them disagree.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "react", "react",
                    mapOf<String, Any>(
                        "input" to mapOf<String, Any>(
                            "objectClass" to mapOf<String, Any>(
                                "kind" to "Variable",
                            "variableName" to "objectType"),
                            "objectID" to mapOf<String, Any>(
                                "kind" to "Variable",
                            "variableName" to "objectId"),
                            "reactionType" to mapOf<String, Any>(
                                "kind" to "Variable",
                            "variableName" to "reactionType"),
                            "value" to mapOf<String, Any>(
                                "kind" to "Variable",
                            "variableName" to "value")
                    )
                ), false, null)
            )

            /**
             * Fields are read in FIELDS order; a missing __typename or react throws through !!.
             */
            fun map(reader: ResponseReader): ReactionMutations {
                val typename = reader.readString(FIELDS[0])!!
                val react = reader.readObject<React>(FIELDS[1]) { reader1 ->
                    React.map(reader1)
                }!!

                return ReactionMutations(typename, react)
            }
        }
    }

    /**
     * Result of the react call, carrying its __typename and the fields selected by ReactFragment.
     */
    class React(
        val typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            // The fragment's fields belong to the same JSON object as __typename, so they are
            // written into this writer rather than nested under a new key.
            fragments.marshaller().marshal(writer)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is React) return false

            if (typename != other.typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "React(__typename=$typename, fragments=$fragments)"

        /**
         * Wraps the ReactFragment spread so the fragment's data stays grouped apart from React's
         * own __typename.
         */
        class Fragments(
            val reactFragment: ReactFragment
        ) {
            /**
             * writeFragment merges the fragment's fields into the enclosing object instead of
             * adding a child field.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(reactFragment.marshaller())
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (reactFragment != other.reactFragment) return false

                return true
            }

            override fun hashCode(): Int = reactFragment.hashCode()

            override fun toString(): String = "Fragments(reactFragment=$reactFragment)"

            companion object {
                /**
                 * A fragment entry keyed on __typename, which lets the reader decide from the
                 * object's type whether the fragment applies.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads from the same reader React.map received, so ReactFragment.map sees the
                 * fields of the react object itself; !! throws if the fragment yields null.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val reactFragment = reader.readFragment<ReactFragment>(FIELDS[0]) { reader1 ->
                        ReactFragment.map(reader1)
                    }!!

                    return Fragments(reactFragment)
                }
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * __typename is read first, then the fragment data from the same object; React.map
             * itself never moves into a child reader for the fragment.
             */
            fun map(reader: ResponseReader): React {
                val typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments.map(reader)

                return React(typename, fragments)
            }
        }
    }
}
