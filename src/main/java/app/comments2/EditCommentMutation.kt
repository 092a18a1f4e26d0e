/*
 * Sends an edit to the text of a comment or chat message as a GraphQL mutation through the Apollo
 * runtime, then maps the reply into typed Kotlin objects. The four constructor values feed a
 * variables object, and its marshaller writes them into the request body that composeRequestBody
 * builds alongside the query document. On the way back, parse hands the response to
 * SimpleOperationResponseParser, which reaches Data.map through responseFieldMapper. Data.map
 * descends through MessageMutations, EditText and Message into the shared CommentFragment or
 * ChatMessageFragment. Each nested type also has a marshaller that writes its fields back in the
 * order of the same RESPONSE_FIELDS array that map reads.
 */
package app.comments2

import api.graphql.CustomScalar
import api.graphql.ObjectClass
import app.fragments.ChatMessageFragment
import app.fragments.CommentFragment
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
 * The suppression covers the map lambdas, which name their parameter reader and so shadow the
 * outer reader. Because this is a data class, two mutations built from equal constructor values
 * compare equal.
 */
@Suppress("NAME_SHADOWING")
data class EditCommentMutation(
    val objectId: String,
    val objectClass: ObjectClass,
    val commentId: String,
    val text: String
) : Mutation<EditCommentMutation.Data, EditCommentMutation.Data, Operation.Variables> {

    /**
     * Returns the fixed identifier held in the companion object rather than computing one from the
     * document.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The other parse overloads all end up here. The ByteString versions first copy the bytes into
     * an okio Buffer, and the one-argument versions pass ScalarTypeAdapters.DEFAULT, so custom
     * scalars decode with the default adapters unless a caller supplies others.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<EditCommentMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<EditCommentMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<EditCommentMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<EditCommentMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Both short overloads fix autoPersistQueries to false and withQueryDocument to true, so the
     * query text is included; only the three-argument form below lets a caller choose these flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Passes the caller's flags and adapters straight through to the composer together with this
     * operation.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    /**
     * Returns the one variables object created with this instance; it reads the constructor
     * properties afresh each time valueMap or marshaller runs.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * A new mapper object is made on every call, and its map only delegates to Data.map, where the
     * response tree is actually read.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
        }

    /**
     * Data is both the raw and the wrapped type in the Mutation signature, so the parsed data is
     * returned unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // LinkedHashMap keeps insertion order, so valueMap lists the variables in the
            // mutation's declared order: objectId, objectClass, commentId, text.
            val variables = LinkedHashMap<String, Any>()
            variables["objectId"] = objectId
            // Stores the enum value itself, whereas the marshaller below writes its rawValue
            // string.
            variables["objectClass"] = objectClass
            variables["commentId"] = commentId
            variables["text"] = text
            return variables
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer ->
            writer.writeCustom("objectId", CustomScalar.ID, objectId)
            writer.writeString("objectClass", objectClass.rawValue)
            writer.writeCustom("commentId", CustomScalar.ID, commentId)
            writer.writeString("text", text)
        }
    }

    companion object {
        /**
         * Returned by operationId(); it is a constant and is not derived from QUERY_DOCUMENT at
         * run time.
         */
        const val OPERATION_ID: String = "3d9faa1a26b0735062dae55d090af129d18dde8db99594dd6b6aee73782c9204"
        /**
         * The document holds the EditComment mutation plus every fragment it pulls in, including
         * those nested inside CommentFragment, UserFragment and ChatMessageFragment. The message
         * selection uses inline fragments on Comment and ChatMessage, matching the two type
         * conditions in Message. The \$ escapes stop Kotlin from treating the GraphQL variables as
         * string templates, and minify runs once when the companion object loads.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation EditComment(\$objectId: ID!, \$objectClass: ObjectClass!, \$commentId: ID!, \$text: String!) {\n  messageMutations {\n    __typename\n    editText(input: {message: {objectClass: \$objectClass, objectId: \$objectId, id: \$commentId}, text: \$text}) {\n      __typename\n      message {\n        __typename\n        ... on Comment {\n          ...CommentFragment\n        }\n        ... on ChatMessage {\n          ...ChatMessageFragment\n        }\n      }\n    }\n  }\n}\nfragment CommentFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  parentObject {\n    __typename\n    ... on NewsMin {\n      id\n      title\n    }\n    ... on BlogPost {\n      id\n      title\n      description: generatedDescription\n    }\n    ... on ChatroomMin {\n      title\n    }\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  userReaction\n  isEdited\n  isDeleted\n  threadCommentsCount\n  threadId\n  parentComment {\n    __typename\n    id\n  }\n  childThread(limit: 1, sort: BEST) {\n    __typename\n    ...ChildCommentListFragment\n  }\n}\nfragment UserFragment on User {\n  __typename\n  id\n  name\n  avatar {\n    __typename\n    main\n  }\n  roles {\n    __typename\n    ID\n  }\n  daysRegistered\n  banned {\n    __typename\n    type\n    value {\n      __typename\n      ... on TemporaryUserBan {\n        until\n      }\n      ... on PermanentUserBan {\n        type\n      }\n    }\n  }\n  bio\n  rating {\n    __typename\n    rating\n    position\n  }\n  location {\n    __typename\n    ... UserLocationFragment\n  }\n}\nfragment UserLocationFragment on UserLocation {\n  __typename\n  country {\n    __typename\n    ... CountryFragment\n  }\n  city\n}\nfragment CountryFragment on statCountry {\n  __typename\n  name\n  code\n  iso2\n  actual\n  picture(productType: TRIBUNA, format: PNG) {\n    __typename\n    main\n    metaInfo {\n      __typename\n      width\n      height\n      size\n    }\n  }\n}\nfragment ChildCommentListFragment on CommentList {\n  __typename\n  list {\n    __typename\n    ...ChildCommentFragment\n  }\n  pageInfo {\n    __typename\n    ...CommentListPageInfo\n  }\n}\nfragment ChildCommentFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  user {\n    __typename\n    ...UserFragment\n  }\n  parentComment {\n    __typename\n    id\n  }\n  threadId\n  userReaction\n  isEdited\n  isDeleted\n}\nfragment CommentListPageInfo on PaginationByCursor {\n  __typename\n  endCursor\n  hasNextPage\n}\nfragment ChatMessageFragment on ChatMessage {\n  __typename\n  id\n  chatId\n  ctime\n  text\n  likesCount\n  userReaction\n  room {\n    __typename\n    title\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  parentMessage {\n    __typename\n    ...ParentChatMessageFragment\n  }\n  isEdited\n  isDeleted\n}\nfragment ParentChatMessageFragment on ChatMessage {\n  __typename\n  id\n  chatId\n  ctime\n  text\n  user {\n    __typename\n    ...UserFragment\n  }\n  isEdited\n  isDeleted\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            // Matches the operation name declared inside QUERY_DOCUMENT.
            override fun name(): String = "EditComment"
        }
    }

    /**
     * Root of the parsed response, holding one required messageMutations object.
     */
    data class Data(val messageMutations: MessageMutations) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(
                RESPONSE_FIELDS[0],
                messageMutations.marshaller()
            )
        }

        companion object {
            /**
             * The forObject arguments are response name, field name, arguments, optional flag and
             * conditions; false marks messageMutations as required.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "messageMutations",
                    "messageMutations",
                    null,
                    false,
                    null
                )
            )

            /**
             * The !! turns a missing or null messageMutations into a NullPointerException, so such
             * a response fails to map rather than yielding a partial Data.
             */
            fun map(reader: ResponseReader): Data = Data(
                reader.readObject(
                    RESPONSE_FIELDS[0]
                ) { reader -> MessageMutations.map(reader) }!!
            )
        }
    }

    /**
     * Intermediate level of the response; both of its fields are required.
     */
    data class MessageMutations(val __typename: String, val editText: EditText) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Writes __typename and then editText, in the same order that map reads them.
            writer.writeObject(
                RESPONSE_FIELDS[1],
                editText.marshaller()
            )
        }

        companion object {
            /**
             * The editText arguments describe the mutation input as nested maps. Each leaf whose
             * kind is Variable names the operation variable to substitute, so the input's
             * message.id is filled from commentId, while objectId, objectClass and text come from
             * variables of the same name.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ), ResponseField.forObject(
                    "editText",
                    "editText",
                    mapOf(
                        "input" to mapOf(
                            "message" to mapOf(
                                "objectClass" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "objectClass"
                                ),
                                "objectId" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "objectId"
                                ),
                                "id" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "commentId"
                                )
                            ), "text" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "text"
                            )
                        )
                    ),
                    false,
                    null
                )
            )

            /**
             * Both reads are forced non-null with !!, so a null __typename or editText raises a
             * NullPointerException while mapping.
             */
            fun map(reader: ResponseReader): MessageMutations = MessageMutations(
                reader.readString(
                    RESPONSE_FIELDS[0]
                )!!,
                reader.readObject(
                    RESPONSE_FIELDS[1]
                ) { reader -> EditText.map(reader) }!!
            )
        }
    }

    /**
     * Unlike the levels above, message is nullable, so an editText reply that carries no message
     * still maps, with message set to null.
     */
    data class EditText(val __typename: String, val message: Message?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null message is written out as a null object instead of being skipped.
            writer.writeObject(
                RESPONSE_FIELDS[1],
                if (message != null) message.marshaller() else null
            )
        }

        companion object {
            /**
             * true in the message entry marks it optional, in line with the nullable property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ), ResponseField.forObject(
                    "message",
                    "message",
                    null,
                    true,
                    null
                )
            )

            /**
             * The message read has no !!, so a null passes straight through to the constructor.
             */
            fun map(reader: ResponseReader): EditText = EditText(
                reader.readString(
                    RESPONSE_FIELDS[0]
                )!!,
                reader.readObject(
                    RESPONSE_FIELDS[1]
                ) { reader -> Message.map(reader) }
            )
        }
    }

    /**
     * __typename tells which inline fragment applies, and asComment or asChatMessage carries the
     * typed data. For example, a __typename of ChatMessage gives asComment null and asChatMessage
     * filled, while a type matching neither condition leaves both null.
     */
    data class Message(
        val __typename: String,
        val asComment: AsComment?,
        val asChatMessage: AsChatMessage?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Each writeFragment call receives null when its variant is absent; a present variant
            // writes its own fields.
            writer.writeFragment(
                if (asComment != null) asComment.marshaller() else null
            )
            writer.writeFragment(
                if (asChatMessage != null) asChatMessage.marshaller() else null
            )
        }

        companion object {
            /**
             * The two fragment entries both use __typename as their name and differ only in type
             * condition, so readFragment runs a mapper only when the response's __typename is
             * Comment for index 1 or ChatMessage for index 2.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ), ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(
                        ResponseField.Condition.typeCondition(
                            arrayOf("Comment")
                        )
                    )
                ), ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(
                        ResponseField.Condition.typeCondition(
                            arrayOf("ChatMessage")
                        )
                    )
                )
            )

            /**
             * The fragment reads carry no !!, so a variant whose type does not match simply
             * becomes null.
             */
            fun map(reader: ResponseReader): Message = Message(
                reader.readString(
                    RESPONSE_FIELDS[0]
                )!!,
                reader.readFragment(RESPONSE_FIELDS[1]) { reader -> AsComment.map(reader) },
                reader.readFragment(RESPONSE_FIELDS[2]) { reader -> AsChatMessage.map(reader) }
            )
        }
    }

    /**
     * Holds a message whose __typename is Comment; the comment's full fields live in the shared
     * CommentFragment inside fragments.
     */
    data class AsComment(val __typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Fragments writes into the same writer, so the comment fields land flat beside
            // __typename rather than under a nested key.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ), ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * Fragments.map reads from this same reader, not a child reader, because
             * CommentFragment's fields sit beside __typename in the same JSON object.
             */
            fun map(reader: ResponseReader): AsComment = AsComment(
                reader.readString(
                    RESPONSE_FIELDS[0]
                )!!,
                Fragments.map(reader)
            )
        }

        /**
         * Wraps the named CommentFragment, mirroring the query's spread of ...CommentFragment
         * inside the Comment branch.
         */
        data class Fragments(val commentFragment: CommentFragment) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(commentFragment.marshaller())
            }

            companion object {
                /**
                 * Null conditions make this fragment read unconditional; the Comment type check
                 * already happened in Message.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                /**
                 * The !! makes a null result from CommentFragment.map fail the whole mapping with
                 * a NullPointerException.
                 */
                fun map(reader: ResponseReader): Fragments = Fragments(
                    reader.readFragment(
                        RESPONSE_FIELDS[0]
                    ) { reader -> app.fragments.CommentFragment.map(reader) }!!
                )
            }
        }
    }

    /**
     * Holds the ChatMessage branch in the same way AsComment holds the Comment branch, with its
     * fields coming from ChatMessageFragment.
     */
    data class AsChatMessage(val __typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // As in AsComment, the fragment's fields are written flat into the same object as
            // __typename.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ), ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * Reads __typename and then the fragment from the same reader level, since both belong
             * to one JSON object.
             */
            fun map(reader: ResponseReader): AsChatMessage = AsChatMessage(
                reader.readString(
                    RESPONSE_FIELDS[0]
                )!!,
                Fragments.map(reader)
            )
        }

        /**
         * Wraps the named ChatMessageFragment, mirroring the query's spread of
         * ...ChatMessageFragment inside the ChatMessage branch.
         */
        data class Fragments(val chatMessageFragment: ChatMessageFragment) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(chatMessageFragment.marshaller())
            }

            companion object {
                /**
                 * No type condition is needed here, because Message already checked for
                 * ChatMessage before choosing this branch.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                /**
                 * The !! makes a null result from ChatMessageFragment.map fail the mapping with a
                 * NullPointerException.
                 */
                fun map(reader: ResponseReader): Fragments = Fragments(
                    reader.readFragment(
                        RESPONSE_FIELDS[0]
                    ) { reader ->
                        app.fragments.ChatMessageFragment.map(
                            reader
                        )
                    }!!
                )
            }
        }
    }
}
