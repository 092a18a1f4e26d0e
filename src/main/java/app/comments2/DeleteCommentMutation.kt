/*
 * Sends the DeleteComment GraphQL mutation for one object id, object class and comment id, and
 * turns the server's reply into typed Kotlin objects. The constructor values become operation
 * variables. VariablesMarshaller writes them into the request body next to the minified
 * QUERY_DOCUMENT, and OperationRequestBodyComposer builds that body. On the way back,
 * SimpleOperationResponseParser calls responseFieldMapper, which walks Data, MessageMutations,
 * Delete, Message and then one of the two inline branches, each map reading its own
 * RESPONSE_FIELDS. The marshaller methods walk the same tree the other way, writing each level
 * through the same descriptors the mappers read.
 */
package app.comments2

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
import app.fragments.ChatMessageFragment
import app.fragments.CommentFragment
import api.graphql.CustomScalar
import api.graphql.ObjectClass
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Its three constructor values are the only inputs to the request, and as data-class properties
 * they alone decide equals, hashCode and copy.
 */
data class DeleteCommentMutation(
    val objectId: String,
    val objectClass: ObjectClass,
    val commentId: String
) : Mutation<DeleteCommentMutation.Data, DeleteCommentMutation.Data, Operation.Variables> {

    /**
     * Returned as the operation's fixed id next to the document; editing QUERY_DOCUMENT without
     * regenerating this value leaves the id and the document out of step.
     */
    override fun operationId(): String = "8b51cc6535fda5f961cfe435914abe319365a802f46f94e5e988b56f4462afa7"

    override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Holds objectClass as the enum itself, while the marshaller writes its rawValue string,
        // so this map and the sent body differ in type for that one key.
        override fun valueMap(): Map<String, Any> =
            mapOf(
                "objectId" to objectId,
                "objectClass" to objectClass,
                "commentId" to commentId
            )

        // A new marshaller is made on each call; it reads the mutation's read-only properties, so
        // every call writes the same three values.
        override fun marshaller(): InputFieldMarshaller =
            VariablesMarshaller(mutation = this@DeleteCommentMutation)
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Every parse overload ends here. ByteString input is first wrapped in a Buffer, and the
     * overloads without adapters pass ScalarTypeAdapters.DEFAULT, so they use the default adapters
     * rather than any the caller configured.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<DeleteCommentMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<DeleteCommentMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<DeleteCommentMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<DeleteCommentMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The flags false and true ask the composer for no persisted-query extension and for the full
     * query document; the three-argument overload below lets a caller choose both flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data serves as both the raw and the wrapped type, so wrapping returns its argument
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns a new, stateless parser on each call; it only forwards to Data.map.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataResponseParser()

    override fun composeRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            this, autoPersistQueries, withQueryDocument, scalarTypeAdapters
        )

    data class Data(
        val messageMutations: MessageMutations
    ) : Operation.Data {
        // Writes the single root field through the same descriptor that map reads and hands the
        // nested object to MessageMutations' marshaller.
        override fun marshaller() =
            ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], messageMutations.marshaller())
            }

        companion object {
            /**
             * The false argument marks messageMutations as not optional, which matches the !! in
             * map.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("messageMutations", "messageMutations", null, false, null)
            )

            fun map(reader: ResponseReader): Data {
                // The !! throws NullPointerException when the reply lacks messageMutations or has
                // it null, so a reply without this root never yields a Data.
                val messageMutations = reader.readObject<MessageMutations>(RESPONSE_FIELDS[0]) {
                    MessageMutations.map(it)
                }!!
                return Data(messageMutations)
            }
        }
    }

    data class MessageMutations(
        val __typename: String,
        val delete: Delete
    ) {
        fun marshaller() =
            ResponseFieldMarshaller.invoke {
                    writer ->
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeObject(RESPONSE_FIELDS[1], delete.marshaller())
            }

        companion object {
            // The delete input is bound to the operation variables by name.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "delete", "delete", mapOf(
                        "input" to mapOf(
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
                        )
                    ), false, null
                )
            )

            /**
             * Reads __typename first and then delete. Both are required, and each !! turns a
             * missing value into a NullPointerException.
             */
            fun map(reader: ResponseReader): MessageMutations {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The reader passed to Delete.map is scoped to the delete object, so Delete's
                // descriptors are looked up inside that object.
                val delete = reader.readObject<Delete>(RESPONSE_FIELDS[1]) {
                    Delete.map(it)
                }!!
                return MessageMutations(__typename, delete)
            }
        }
    }

    /**
     * message is the only nullable link between the root and the fragments. A reply with message:
     * null parses to Delete(__typename, null) instead of failing.
     */
    data class Delete(
        val __typename: String,
        val message: Message?
    ) {
        fun marshaller() =
            ResponseFieldMarshaller.invoke {
                    writer ->
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // When message is null, a null marshaller is passed for the field, which
                    // mirrors the optional flag in RESPONSE_FIELDS.
                    writer.writeObject(RESPONSE_FIELDS[1], message?.marshaller())
            }

        companion object {
            /**
             * The true argument on message is the optional flag, which is why map applies no !! to
             * it.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("message", "message", null, true, null)
            )

            fun map(reader: ResponseReader): Delete {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val message = reader.readObject<Message>(RESPONSE_FIELDS[1]) {
                    Message.map(it)
                }
                return Delete(__typename, message)
            }
        }
    }

    /**
     * asComment is set only when __typename is Comment, and asChatMessage only when it is
     * ChatMessage. A message of any other type leaves both null, and __typename still records what
     * it was.
     */
    data class Message(
        val __typename: String,
        val asComment: AsComment?,
        val asChatMessage: AsChatMessage?
    ) {
        fun marshaller() =
            ResponseFieldMarshaller.invoke {
                    writer ->
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // Writes the two branches in the order map reads them; the branch that does
                    // not apply passes null.
                    writer.writeFragment(asComment?.marshaller())
                    writer.writeFragment(asChatMessage?.marshaller())
            }

        companion object {
            // Each inline fragment is read only when the message has the matching type.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment(
                    "__typename", "__typename", listOf(
                        ResponseField.Condition.typeCondition(arrayOf("Comment"))
                    )
                ),
                ResponseField.forFragment(
                    "__typename", "__typename", listOf(
                        ResponseField.Condition.typeCondition(arrayOf("ChatMessage"))
                    )
                )
            )

            /**
             * Example: if __typename is "ChatMessage", the Comment condition fails and asComment
             * is null, while asChatMessage is built from the same object's fields by
             * AsChatMessage.map.
             */
            fun map(reader: ResponseReader): Message {
                // __typename is read before either fragment because the type conditions on
                // RESPONSE_FIELDS[1] and [2] are checked against it.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val asComment = reader.readFragment<AsComment>(RESPONSE_FIELDS[1]) {
                    AsComment.map(it)
                }
                val asChatMessage = reader.readFragment<AsChatMessage>(RESPONSE_FIELDS[2]) {
                    AsChatMessage.map(it)
                }
                return Message(__typename, asComment, asChatMessage)
            }
        }
    }

    /**
     * Holds the Comment branch of a message. Its fields come from the message object itself, not
     * from a nested object.
     */
    data class AsComment(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller() =
            ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Marshals the fragment holder with the same writer, so its fields land beside
                // __typename instead of under a child key.
                fragments.marshaller().marshal(writer)
            }

        /**
         * Groups the named fragments spread in the Comment branch; CommentFragment.map parses the
         * fragment's own fields.
         */
        data class Fragments(
            val commentFragment: CommentFragment
        ) {
            fun marshaller() =
                ResponseFieldMarshaller.invoke {
                        writer ->
                        writer.writeFragment(commentFragment.marshaller())
                }

            companion object {
                /**
                 * This descriptor has no condition, so the fragment is read whenever this branch
                 * is reached.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    // The !! turns a null fragment result into a NullPointerException, so an
                    // AsComment always carries a CommentFragment.
                    val commentFragment = reader.readFragment<CommentFragment>(RESPONSE_FIELDS[0]) {
                        CommentFragment.map(it)
                    }!!
                    return Fragments(commentFragment)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename again, then passes the same reader rather than a child reader to
             * Fragments.map, so CommentFragment sees the message's own fields.
             */
            fun map(reader: ResponseReader): AsComment {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.map(reader)
                return AsComment(__typename, fragments)
            }
        }
    }

    /**
     * Holds the ChatMessage branch of a message and follows the same pattern as AsComment.
     */
    data class AsChatMessage(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller() =
            ResponseFieldMarshaller.invoke {
                    writer ->
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // Marshals the holder inline, as AsComment does, keeping the fragment's fields
                    // at the message's level.
                    fragments.marshaller().marshal(writer)
            }

        data class Fragments(
            val chatMessageFragment: ChatMessageFragment
        ) {
            fun marshaller() =
                ResponseFieldMarshaller.invoke {
                        writer ->
                        writer.writeFragment(chatMessageFragment.marshaller())
                }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reading has no condition here either, and the !! makes a missing
                 * ChatMessageFragment throw NullPointerException.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val chatMessageFragment = reader.readFragment<ChatMessageFragment>(RESPONSE_FIELDS[0]) {
                        ChatMessageFragment.map(it)
                    }!!
                    return Fragments(chatMessageFragment)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): AsChatMessage {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The reader stays on the message object, so ChatMessageFragment.map reads the
                // message's own fields.
                val fragments = Fragments.map(reader)
                return AsChatMessage(__typename, fragments)
            }
        }
    }

    /**
     * Adapts the library's mapper interface to Data.map. It keeps no state, so a new instance per
     * parse costs nothing beyond the allocation.
     */
    class DataResponseParser : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
    }

    // Both ids are sent as the ID scalar, the object class as its raw enum value.
    class VariablesMarshaller(
        private val mutation: DeleteCommentMutation
    ) : InputFieldMarshaller {
        /**
         * The keys must match the $-variables declared in QUERY_DOCUMENT and the variableName
         * entries in MessageMutations; renaming one side alone leaves the server without that
         * variable.
         */
        override fun marshal(writer: InputFieldWriter) {
            // with(mutation) lets the three write calls read the constructor values directly.
            with(mutation) {
                writer.writeCustom("objectId", CustomScalar.ID, objectId)
                writer.writeString("objectClass", objectClass.rawValue)
                writer.writeCustom("commentId", CustomScalar.ID, commentId)
            }
        }
    }

    companion object {
        /**
         * Minified once, when the companion object loads, and returned by queryDocument on every
         * call. The document defines every fragment reached through a spread, because
         * CommentFragment and ChatMessageFragment pull in UserFragment, ChildCommentListFragment
         * and the fragments those use. The literal arguments, such as limit: 1 and sort: BEST on
         * childThread and the picture arguments, are fixed here and are not variables. Selections
         * down to message and its two branches must stay in step with the RESPONSE_FIELDS above.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation DeleteComment(\$objectId: ID!, \$objectClass: ObjectClass!, \$commentId: ID!) {\n" +
                "  messageMutations {\n" +
                "    __typename\n" +
                "    delete(input: {objectClass: \$objectClass, objectId: \$objectId, id: \$commentId}) {\n" +
                "      __typename\n" +
                "      message {\n" +
                "        __typename\n" +
                "        ... on Comment {\n" +
                "          ...CommentFragment\n" +
                "        }\n" +
                "        ... on ChatMessage {\n" +
                "          ...ChatMessageFragment\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment CommentFragment on Comment {\n" +
                "  __typename\n" +
                "  id\n" +
                "  objectId\n" +
                "  objectClass\n" +
                "  ctime\n" +
                "  text\n" +
                "  likesCount\n" +
                "  parentObject {\n" +
                "    __typename\n" +
                "    ... on NewsMin {\n" +
                "      id\n" +
                "      title\n" +
                "    }\n" +
                "    ... on BlogPost {\n" +
                "      id\n" +
                "      title\n" +
                "      description: generatedDescription\n" +
                "    }\n" +
                "    ... on ChatroomMin {\n" +
                "      title\n" +
                "    }\n" +
                "  }\n" +
                "  user {\n" +
                "    __typename\n" +
                "    ...UserFragment\n" +
                "  }\n" +
                "  userReaction\n" +
                "  isEdited\n" +
                "  isDeleted\n" +
                "  threadCommentsCount\n" +
                "  threadId\n" +
                "  parentComment {\n" +
                "    __typename\n" +
                "    id\n" +
                "  }\n" +
                "  childThread(limit: 1, sort: BEST) {\n" +
                "    __typename\n" +
                "    ...ChildCommentListFragment\n" +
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
                "}\n" +
                "fragment ChildCommentListFragment on CommentList {\n" +
                "  __typename\n" +
                "  list {\n" +
                "    __typename\n" +
                "    ...ChildCommentFragment\n" +
                "  }\n" +
                "  pageInfo {\n" +
                "    __typename\n" +
                "    ...CommentListPageInfo\n" +
                "  }\n" +
                "}\n" +
                "fragment ChildCommentFragment on Comment {\n" +
                "  __typename\n" +
                "  id\n" +
                "  objectId\n" +
                "  objectClass\n" +
                "  ctime\n" +
                "  text\n" +
                "  likesCount\n" +
                "  user {\n" +
                "    __typename\n" +
                "    ...UserFragment\n" +
                "  }\n" +
                "  parentComment {\n" +
                "    __typename\n" +
                "    id\n" +
                "  }\n" +
                "  threadId\n" +
                "  userReaction\n" +
                "  isEdited\n" +
                "  isDeleted\n" +
                "}\n" +
                "fragment CommentListPageInfo on PaginationByCursor {\n" +
                "  __typename\n" +
                "  endCursor\n" +
                "  hasNextPage\n" +
                "}\n" +
                "fragment ChatMessageFragment on ChatMessage {\n" +
                "  __typename\n" +
                "  id\n" +
                "  chatId\n" +
                "  ctime\n" +
                "  text\n" +
                "  likesCount\n" +
                "  userReaction\n" +
                "  room {\n" +
                "    __typename\n" +
                "    title\n" +
                "  }\n" +
                "  user {\n" +
                "    __typename\n" +
                "    ...UserFragment\n" +
                "  }\n" +
                "  parentMessage {\n" +
                "    __typename\n" +
                "    ...ParentChatMessageFragment\n" +
                "  }\n" +
                "  isEdited\n" +
                "  isDeleted\n" +
                "}\n" +
                "fragment ParentChatMessageFragment on ChatMessage {\n" +
                "  __typename\n" +
                "  id\n" +
                "  chatId\n" +
                "  ctime\n" +
                "  text\n" +
                "  user {\n" +
                "    __typename\n" +
                "    ...UserFragment\n" +
                "  }\n" +
                "  isEdited\n" +
                "  isDeleted\n" +
                "}"
        )

        /**
         * Returned by name(). The string is the same one declared after mutation in
         * QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DeleteComment"
        }
    }
}
