/*
 * Builds a GraphQL mutation that removes a reaction from a feed item and turns the server's reply
 * into typed objects. The four constructor values feed two paths: `valueMap` exposes them as a
 * map, and `VariablesMarshaller` writes them into the request body through `composeRequestBody`.
 * Incoming JSON goes through `parse`, which calls `responseFieldMapper`, then `RemoveReactParser`,
 * then `Data.map`. From there the reply descends through `ReactionMutations` and `Remove` into
 * `ReactFragment`. Each level's private `FIELDS` array must list fields in the order its `map`
 * reads them and its marshaller writes them.
 */
package app.comments2

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.fragments.ReactFragment
import okio.ByteString
import api.graphql.CustomScalar
import api.graphql.FeedItemType
import api.graphql.ReactionType
import java.io.IOException
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Being a data class, equality, hashing and `copy` cover only the four constructor values. `value`
 * is optional: an absent `Input` leaves it out of the request, while the other three are always
 * sent.
 */
data class RemoveReactMutation(
        val objectType: FeedItemType,
        val objectId: String,
        val reactionType: ReactionType,
        val value: Input<Int>
) : Mutation<RemoveReactMutation.Data, RemoveReactMutation.Data, Operation.Variables> {
    /**
     * Fixed identifier for this operation, which Apollo can send in place of the full document
     * when persisted queries are used. It must stay paired with the exact text of
     * `QUERY_DOCUMENT`.
     */
    override fun operationId(): String = "5e1d74fbd0dfb76a6c014b6083ee1654f4b9911578eaa3f98f24675c30a9ff59"

    override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A fresh map is built on every call, so callers may modify the result without affecting
        // the mutation.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["objectType"] = objectType
            result["objectId"] = objectId
            result["reactionType"] = reactionType
            // Example: with `value` absent, the map holds three keys. With a defined 5, it holds
            // four and `value` maps to 5. A defined `Input` whose content is null still adds the
            // key, with a null value.
            if (value.defined) {
                result["value"] = value.value
            }
            return result
        }

        // Writes the same variables as `valueMap`, but in wire form: enums as raw strings and
        // `objectId` as the ID custom scalar.
        override fun marshaller(): InputFieldMarshaller {
            return VariablesMarshaller(this@RemoveReactMutation)
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * `OperationRequestBodyComposer` assembles the body from the operation's document or id, name
     * and marshalled variables. The two flags choose whether the id, the document or both are
     * included.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The parser reads the JSON envelope, then hands the data object to `responseFieldMapper()`.
     * It returns the typed data together with any errors the server listed.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<RemoveReactMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Wraps the bytes in an okio `Buffer` so the stream-based overload above does all the work.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<RemoveReactMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    /**
     * Uses the default scalar adapters, so only the built-in scalar conversions are available
     * here.
     */
    override fun parse(source: BufferedSource): Response<RemoveReactMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<RemoveReactMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Fixed flags: no persisted-query mode, and the full document text is always included.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The operation's data type and its wrapped result type are both `Data`, so the value is
     * returned unchanged.
     */
    override fun wrapData(data: Data?) = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = RemoveReactParser()

    /**
     * Root of the reply; `reactionMutations` is required, so a reply without it cannot be
     * represented.
     */
    class Data(val reactionMutations: ReactionMutations) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // Nests the child marshaller under the `reactionMutations` key, mirroring how
                // `map` reads it.
                it.writeObject(FIELDS[0], reactionMutations.marshaller())
            }
        }

        companion object {
            /**
             * Arguments are: response name, field name, no arguments, `optional = false`, no
             * conditions.
             */
            private val FIELDS = arrayOf(ResponseField.forObject("reactionMutations", "reactionMutations", null, false, null))

            fun map(reader: ResponseReader): Data {
                // `!!` throws a `NullPointerException` if the server returns null or omits
                // `reactionMutations`.
                val reactionMutations = reader.readObject<ReactionMutations>(FIELDS[0]) { reader ->
                    ReactionMutations.map(reader)
                }!!

                return Data(reactionMutations)
            }
        }

        override fun toString(): String {
            return "Data(reactionMutations=$reactionMutations)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (reactionMutations != other.reactionMutations) return false

            return true
        }

        override fun hashCode(): Int {
            return reactionMutations.hashCode()
        }
    }

    /**
     * Middle level of the reply; holds the server's type name and the result of the `remove` call.
     */
    class ReactionMutations(val __typename: String, val remove: Remove) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(FIELDS[0], __typename)
                it.writeObject(FIELDS[1], remove.marshaller())
            }
        }

        companion object {
            /**
             * The `remove` field's arguments mirror the input object in `QUERY_DOCUMENT`. Its
             * server-side keys `objectClass` and `objectID` refer to the variables `objectType`
             * and `objectId`. Every `variableName` must match a key of `valueMap` so the argument
             * can be resolved against the current variables.
             */
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("remove", "remove",
                            mapOf("input" to
                                    mapOf(
                                            "objectClass" to
                                        mapOf("kind" to "Variable",
                                                "variableName" to "objectType"),
                                            "objectID" to
                                                    mapOf("kind" to "Variable",
                                                            "variableName" to "objectId"),
                                            "reactionType" to
                                                    mapOf("kind" to "Variable",
                                                            "variableName" to "reactionType"),
                                            "value" to
                                                    mapOf("kind" to "Variable",
                                                            "variableName" to "value")))
                            , false, null))

            fun map(reader: ResponseReader): ReactionMutations {
                // Reads happen in the same order as `FIELDS`; a missing `__typename` fails through
                // `!!`.
                val __typename = reader.readString(FIELDS[0])!!
                val remove = reader.readObject<Remove>(FIELDS[1]) { reader ->
                    Remove.map(reader)
                }!!

                return ReactionMutations(__typename, remove)
            }
        }

        override fun toString(): String {
            return "ReactionMutations(__typename=$__typename, remove=$remove)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReactionMutations) return false

            if (__typename != other.__typename) return false
            if (remove != other.remove) return false

            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination. Example: typename hash 7 and remove hash 2 give
            // 31·7+2 = 219.
            var result = __typename.hashCode()
            result = 31 * result + remove.hashCode()
            return result
        }
    }

    /**
     * The reaction returned by `remove`. Its fields come from `ReactFragment`, held in
     * `fragments`, which sit at the same JSON level as `__typename`.
     */
    class Remove(val __typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(FIELDS[0], __typename)
                // The fragment's fields are written into the same object as `__typename` rather
                // than into a nested one.
                fragments.marshaller().marshal(it)
            }
        }

        companion object {
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            fun map(reader: ResponseReader): Remove {
                val __typename = reader.readString(FIELDS[0])!!
                // `Fragments.map` receives the same reader, so the fragment is read from the
                // current object rather than from a child.
                val fragments = Fragments.map(reader)

                return Remove(__typename, fragments)
            }
        }

        override fun toString(): String {
            return "Remove(__typename=$__typename, fragments=$fragments)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Remove) return false

            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        /**
         * Holds the fragment spread from the query. `ReactFragment` is required here, so any
         * `Remove` always carries one.
         */
        class Fragments(val reactFragment: ReactFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    // `writeFragment` merges the fragment's fields into the current object.
                    it.writeFragment(reactFragment.marshaller())
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (reactFragment != other.reactFragment) return false

                return true
            }

            override fun hashCode(): Int {
                return reactFragment.hashCode()
            }

            override fun toString(): String {
                return "Fragments(reactFragment=$reactFragment)"
            }

            companion object {
                /**
                 * A fragment field with no type conditions, so the fragment is read whatever
                 * `__typename` the server reports.
                 */
                private val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun map(reader: ResponseReader): Fragments {
                    // `!!` throws if the reader yields no fragment for this object.
                    val reactFragment = reader.readFragment<ReactFragment>(FIELDS[0]) { reader ->
                        ReactFragment.map(reader)
                    }!!

                    return Fragments(reactFragment)
                }
            }
        }
    }

    // Writes the mutation variables into the request body.
    class VariablesMarshaller(private val mutation: RemoveReactMutation) : InputFieldMarshaller {
        /**
         * Any `IOException` from the writer propagates to whoever is composing the request body.
         */
        @Throws(IOException::class)
        override fun marshal(writer: InputFieldWriter) {
            // Enum variables travel as their `rawValue` strings. These must match the server's
            // `RatingLikesObjectClass` and `ReactionTypeInput` values declared in the document.
            writer.writeString("objectType", mutation.objectType.rawValue)
            writer.writeCustom("objectId", CustomScalar.ID, mutation.objectId)
            writer.writeString("reactionType", mutation.reactionType.rawValue)
            if (mutation.value.defined) {
                // Skipped entirely when absent, matching the optional `$value: Int` declaration. A
                // defined null is passed on as null.
                writer.writeInt("value", mutation.value.value)
            }
        }
    }

    /**
     * Shared constants, built once per class load.
     */
    companion object {
        /**
         * The document includes every fragment it spreads, along the chain `ReactFragment` →
         * `UserFragment` → `UserLocationFragment` → `CountryFragment`, because the server needs
         * all definitions in one request. `minify` collapses whitespace, so the text sent differs
         * from this formatted source.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation RemoveReact(\$objectType: RatingLikesObjectClass!, \$objectId: ID!, \$reactionType: ReactionTypeInput!, \$value: Int) {\n" +
                "  reactionMutations {\n" +
                "    __typename\n" +
                "    remove(input: {objectClass: \$objectType, objectID: \$objectId, reactionType: \$reactionType, value: \$value}) {\n" +
                "      __typename\n" +
                "      ...ReactFragment\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment ReactFragment on Reaction {\n" +
                "  __typename\n" +
                "  objectClass\n" +
                "  objectID\n" +
                "  reactionType\n" +
                "  user {\n" +
                "    __typename\n" +
                "    ... UserFragment\n" +
                "  }\n" +
                "  object {\n" +
                "    __typename\n" +
                "    id\n" +
                "    class\n" +
                "    likeCount\n" +
                "  }\n" +
                "}\n" +
                "fragment UserFragment on User {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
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
                "}")

        /**
         * Must equal the name after `mutation` in `QUERY_DOCUMENT`.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "RemoveReact"
        }
    }

    /**
     * Stateless; `responseFieldMapper` creates a new one on every call, and it only forwards to
     * `Data.map`.
     */
    class RemoveReactParser : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.map(responseReader)
        }
    }
}
