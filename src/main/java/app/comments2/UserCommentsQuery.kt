/*
 * Builds a GraphQL query that asks for one page of a user's comments and chat messages, given an
 * id, a page number and a page size, and turns the JSON reply into a tree of immutable Kotlin
 * objects. The three constructor values reach the server two ways: the variables object writes
 * them into the request, and the userComments field's arguments refer to them by variable name. A
 * reply goes through parse to SimpleOperationResponseParser, which calls responseFieldMapper and
 * walks Data, CommentQueries, UserComments and Message, then the AsChatMessage or AsComment branch
 * and its fragment class. Each level's Mapper reads fields by index from its private SELECTIONS
 * array, and its toMarshaller writes them back with the same indices, so each array is shared by
 * reading and writing. Equality and hashing are by value at every level.
 */
package app.comments2

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import okio.ByteString
import api.graphql.CustomScalar
import api.graphql.StatusCode
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Both the data type and the wrapped type are Data, so the reply object from the mapper is the
 * object callers receive; the three values are fixed at construction and are the only state that
 * differs between instances.
 */
class UserCommentsQuery(id: String, page: Int, objectsOnPage: Int) : Query<UserCommentsQuery.Data, UserCommentsQuery.Data, Operation.Variables> {
    /**
     * Sent as the custom ID scalar rather than a plain string, so the ScalarTypeAdapters given to
     * parse or composeRequestBody decide how it is encoded.
     */
    val id: String = id

    val page: Int = page

    val objectsOnPage: Int = objectsOnPage

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The keys written here must match the $id, $page and $objectsOnPage variables
                // declared in QUERY_DOCUMENT and the variableName entries in
                // CommentQueries.SELECTIONS; a renamed key would leave the server variable unset.
                writer.writeCustom("id", CustomScalar.ID, this@UserCommentsQuery.id)
                writer.writeInt("page", this@UserCommentsQuery.page)
                writer.writeInt("objectsOnPage", this@UserCommentsQuery.objectsOnPage)
            }
        }

        // Builds a new map on each call from the current properties, for example id "42", page 2,
        // objectsOnPage 20 gives {id=42, page=2, objectsOnPage=20}.
        override fun valueMap(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = mutableMapOf()
            result["id"] = this@UserCommentsQuery.id
            result["page"] = this@UserCommentsQuery.page
            result["objectsOnPage"] = this@UserCommentsQuery.objectsOnPage
            return result
        }
    }

    /**
     * The same fixed identifier is returned for every instance; only the variables tell two
     * requests apart.
     */
    override fun operationId(): String = "fa2b7a8d2a046431b88f75e9db1a0d84c27ec4afba97cb95e78223bad2ff458f"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * No wrapping is needed because the data and the wrapped types are the same Data class.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Entry point for reading a reply: the library hands over a reader positioned on the data
     * object, and Data.Mapper starts the walk down the nested Mappers.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { responseReader ->
            Data.Mapper.invoke(responseReader)
    }

    /**
     * The overloads below all end here: the ByteString forms copy the bytes into an okio Buffer
     * first, and the forms without adapters use ScalarTypeAdapters.DEFAULT for the ID scalar.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<UserCommentsQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<UserCommentsQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<UserCommentsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<UserCommentsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the full query text
     * goes into each request body built by this overload and the one after it.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Lets the caller choose both flags, unlike the two overloads above that fix them.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
            withQueryDocument, scalarTypeAdapters)

    /**
     * Holds the top-level commentQueries object; both fields are required, so a reply with either
     * missing fails in the Mapper instead of yielding a partly filled object.
     */
    class CommentQueries(
        val typename: String,
        val userComments: UserComments
    ) {
        // Writes typename at index 0 and then the nested userComments object at index 1, the same
        // order and indices the Mapper reads.
        fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(CommentQueries.SELECTIONS[0], this@CommentQueries.typename)
                writer.writeObject(CommentQueries.SELECTIONS[1], this@CommentQueries.userComments.toMarshaller())
        }

        override fun toString(): String = "CommentQueries(__typename=$typename, userComments=$userComments)"

        // After the is check Kotlin has already smart-cast other, so the !! on the next line
        // cannot throw; equality needs both the typename and the whole userComments tree to match.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CommentQueries) {
                return false
            }
            val its: CommentQueries = other!!
            if (!((this@CommentQueries.typename == its.typename) &&
                (this@CommentQueries.userComments == its.userComments))) {
                return false
            }
            return true
        }

        // Uses the usual multiply-by-31 mixing, so a change to either field changes the hash in
        // most cases.
        override fun hashCode(): Int {
            var result: Int = this.typename.hashCode()
            result = result * 31 + this.userComments.hashCode()
            return result
        }

        companion object Mapper {
            /**
             * In the second entry the arguments map copies the input object written in
             * QUERY_DOCUMENT; each entry with kind Variable refers to the operation variable of
             * that name, so the names here, in the variables object and in the document have to
             * stay in step.
             */
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                    ),
                    ResponseField.forObject(
                    responseName = "userComments",
                    fieldName = "userComments",
                    arguments = mapOf(
                        "input" to mapOf(
                                "id" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "id"
                                ),
                                "page" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "page"
                                ),
                                "objectsOnPage" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "objectsOnPage"
                                )
                        )
                    ),
                    optional = false,
                    conditions = null
                    )
            )

            /**
             * Both reads end in !!, so a null or missing __typename or userComments throws a
             * NullPointerException from this mapper and the whole parse fails.
             */
            operator fun invoke(reader: ResponseReader): CommentQueries = reader.run {
                val __typename = reader.readString(CommentQueries.SELECTIONS[0])!!
                val userComments = reader.readObject<UserComments>(CommentQueries.SELECTIONS[1]) { reader ->
                        UserComments.Mapper.invoke(reader)
                }!!

                CommentQueries(
                        typename = __typename,
                        userComments = userComments
                )
            }
        }
    }

    /**
     * The only field marked optional at this level, so a null commentQueries in the reply gives a
     * Data holding null rather than an error.
     */
    class Data(val commentQueries: CommentQueries?) : Operation.Data {
        /**
         * When commentQueries is null the safe call passes a null marshaller, so the object is
         * written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer -> writer.writeObject(SELECTIONS[0], commentQueries?.toMarshaller()) }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            val its: Data = other!!
            if (!((this@Data.commentQueries == its.commentQueries))) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A null commentQueries hashes to 0, which keeps hashCode consistent with equals for
            // two empty Data objects.
            var result: Int = this.commentQueries?.hashCode() ?: 0
            return result
        }

        override fun toString(): String = "Data(commentQueries=$commentQueries)"

        companion object Mapper {
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject(
                    responseName = "commentQueries",
                    fieldName = "commentQueries",
                    arguments = null,
                    optional = true,
                    conditions = null
                    )
            )

            /**
             * No !! here, matching optional = true in SELECTIONS: a null object passes straight
             * into the constructor.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val commentQueries = reader.readObject<CommentQueries>(Data.SELECTIONS[0]) { reader ->
                        CommentQueries.Mapper.invoke(reader)
                }

                Data(
                        commentQueries = commentQueries
                )
            }
        }
    }

    /**
     * Carries the server's answer for one page: a required typename and status, an optional error
     * text and an optional list whose items may themselves be null.
     */
    class UserComments(
        val typename: String,
        val error: String?,
        val status: StatusCode,
        val messages: List<Message?>?
    ) {
        /**
         * Status is written as its rawValue string, the same form the Mapper reads back and
         * converts at index 2; the list writer skips its body when messages is null and writes a
         * null object for each null item.
         */
        fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(UserComments.SELECTIONS[0], this@UserComments.typename)
                writer.writeString(UserComments.SELECTIONS[1], this@UserComments.error)
                writer.writeString(UserComments.SELECTIONS[2], this@UserComments.status.rawValue)
                writer.writeList(UserComments.SELECTIONS[3],
                        this@UserComments.messages) { list, listItemWriter ->
                        list?.forEach { message ->
                        listItemWriter.writeObject(message?.toMarshaller()) }
                }
        }

        override fun toString(): String = "UserComments(__typename=$typename, error=$error, status=$status, messages=$messages)"

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is UserComments) {
                return false
            }
            val its: UserComments = other!!
            if (!((this@UserComments.typename == its.typename) &&
                (this@UserComments.error == its.error) &&
                (this@UserComments.status == its.status) &&
                (this@UserComments.messages == its.messages))) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result: Int = this.typename.hashCode()
            // Each nullable field adds 0 when null, so a missing error or list still gives a
            // stable hash.
            result = result * 31 + (this.error?.hashCode() ?: 0)
            result = result * 31 + this.status.hashCode()
            result = result * 31 + (this.messages?.hashCode() ?: 0)
            return result
        }

        companion object Mapper {
            /**
             * Index order is fixed: 0 typename, 1 error, 2 status, 3 messages, and both invoke and
             * toMarshaller rely on these indices.
             */
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                    ),
                    ResponseField.forString(
                    responseName = "error",
                    fieldName = "error",
                    arguments = null,
                    optional = true,
                    conditions = null
                    ),
                    ResponseField.forEnum(
                    responseName = "status",
                    fieldName = "status",
                    arguments = null,
                    optional = false,
                    conditions = null
                    ),
                    ResponseField.forList(
                    responseName = "messages",
                    fieldName = "messages",
                    arguments = null,
                    optional = true,
                    conditions = null
                    )
            )

            operator fun invoke(reader: ResponseReader): UserComments = reader.run {
                // Only typename and the raw status carry !!; error and the messages list are
                // marked optional and may come back null.
                val __typename = reader.readString(UserComments.SELECTIONS[0])!!
                val error = reader.readString(UserComments.SELECTIONS[1])
                val rawValueStatus = reader.readString(UserComments.SELECTIONS[2])!!
                // The reply holds status as a string, and turning that string into a StatusCode
                // value, including for a value the enum does not list, is left to fromRawValue.
                val status = StatusCode.Companion.fromRawValue(rawValueStatus)
                // Each list item is read as an object through Message.Mapper; the list is null
                // when the field is null, and an item is null when its object is null.
                val commentsList = reader.readList<Message>(UserComments.SELECTIONS[3]) { reader ->
                    reader.readObject<Message> { reader -> Message.Mapper.invoke(reader) }
                }

                UserComments(
                        typename = __typename,
                        error = error,
                        status = status,
                        messages = commentsList
                )
            }
        }
    }

    /**
     * One item of the messages list; the reply may hold a ChatMessage or a Comment, and the field
     * that matches __typename is filled while the other stays null.
     */
    class Message(
        val typename: String,
        val asChatMessage: AsChatMessage?,
        val asComment: AsComment?
    ) {
        /**
         * Writes typename first and then both branch marshallers, passing null for a branch that
         * was not read.
         */
        fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(Message.SELECTIONS[0], this@Message.typename)
                writer.writeFragment(this@Message.asChatMessage?.toMarshaller())
                writer.writeFragment(this@Message.asComment?.toMarshaller())
        }

        override fun toString(): String = "Message(__typename=$typename, asChatMessage=$asChatMessage, asComment=$asComment)"

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Message) {
                return false
            }
            val its: Message = other!!
            // Two messages are equal only if typename and both branches match, so a ChatMessage
            // never equals a Comment even when their shared fields agree.
            if (!((this@Message.typename == its.typename) &&
                (this@Message.asChatMessage == its.asChatMessage) &&
                (this@Message.asComment == its.asComment))) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result: Int = this.typename.hashCode()
            result = result * 31 + (this.asChatMessage?.hashCode() ?: 0)
            result = result * 31 + (this.asComment?.hashCode() ?: 0)
            return result
        }

        companion object Mapper {
            // The inline fragments are read only when __typename matches their type condition.
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                    ),
                    ResponseField.forFragment(
                    responseName = "__typename",
                    fieldName = "__typename",
                    conditions = listOf(
                    ResponseField.Condition.typeCondition(
                    arrayOf("ChatMessage")
                    )
                    )
                    ),
                    ResponseField.forFragment(
                    responseName = "__typename",
                    fieldName = "__typename",
                    conditions = listOf(
                    ResponseField.Condition.typeCondition(
                    arrayOf("Comment")
                    )
                    )
                    )
            )

            /**
             * For example a reply item with __typename "Comment" fails the ChatMessage condition
             * at index 1, so asChatMessage stays null, and matches the Comment condition at index
             * 2, so AsComment.Mapper reads the item; an item of any other type leaves both
             * branches null.
             */
            operator fun invoke(reader: ResponseReader): Message = reader.run {
                val __typename = reader.readString(Message.SELECTIONS[0])!!
                val asChatMessage = reader.readFragment<AsChatMessage>(Message.SELECTIONS[1]) { reader
                        ->
                        AsChatMessage.Mapper.invoke(reader)
                }

                val asComment = reader.readFragment<AsComment>(Message.SELECTIONS[2]) { reader ->
                        AsComment.Mapper.invoke(reader)
                }

                Message(
                        typename = __typename,
                        asChatMessage = asChatMessage,
                        asComment = asComment
                )
            }
        }
    }

    /**
     * Holds a ChatMessage item as its typename plus a Fragments wrapper around
     * ChatMessageFragment.
     */
    class AsChatMessage(
        val typename: String,
        val fragments: Fragments
    ) {
        /**
         * The fragment's marshaller writes to the same writer after typename, so its fields end up
         * beside typename in the same object rather than in a nested one.
         */
        fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(AsChatMessage.SELECTIONS[0], this@AsChatMessage.typename)
                this@AsChatMessage.fragments.toMarshaller().marshal(writer)
        }

        override fun toString(): String = "AsChatMessage(__typename=$typename, fragments=$fragments)"

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsChatMessage) {
                return false
            }
            val its: AsChatMessage = other!!
            if (!((this@AsChatMessage.typename == its.typename) &&
                (this@AsChatMessage.fragments == its.fragments))) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result: Int = this.typename.hashCode()
            result = result * 31 + this.fragments.hashCode()
            return result
        }

        /**
         * Wraps the one named fragment used by the ChatMessage branch, so the branch type and the
         * fragment type stay separate.
         */
        class Fragments(val chatMessageFragment: ChatMessageFragment) {
            /**
             * Delegates all field writing to the fragment's own marshaller.
             */
            fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer -> writer.writeFragment(this@Fragments.chatMessageFragment.marshaller()) }

            override fun toString(): String = "Fragments(chatMessageFragment=$chatMessageFragment)"

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                val its: Fragments = other!!
                if (!((this@Fragments.chatMessageFragment == its.chatMessageFragment))) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                var result: Int = this.chatMessageFragment.hashCode()
                return result
            }

            companion object Mapper {
                private val SELECTIONS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment(
                        responseName = "__typename",
                        fieldName = "__typename",
                        conditions = null
                        )
                )

                /**
                 * The fragment entry has no conditions, and the same reader is passed to
                 * ChatMessageFragment.map, which reads the fragment's fields from the current
                 * object; the !! below throws if that read returns null.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val chatMessageFragment = reader.readFragment<ChatMessageFragment>(Fragments.SELECTIONS[0]) { reader
                            -> ChatMessageFragment.map(reader) }
                    Fragments(
                            chatMessageFragment = chatMessageFragment!!
                    )
                }
            }
        }

        companion object Mapper {
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                    ),
                    ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                    )
            )

            /**
             * Reads typename and then hands the same reader to Fragments.Mapper, so the fragment
             * fields come from the same JSON object as typename, not from a child object.
             */
            operator fun invoke(reader: ResponseReader): AsChatMessage = reader.run {
                val __typename = reader.readString(AsChatMessage.SELECTIONS[0])!!
                val fragments = Fragments.Mapper.invoke(reader)

                AsChatMessage(
                        typename = __typename,
                        fragments = fragments
                )
            }
        }
    }

    /**
     * Holds a Comment item the same way AsChatMessage holds a chat message, with CommentFragment
     * in place of ChatMessageFragment.
     */
    class AsComment(
        val typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes typename and then lets the fragment write its fields to the same writer, keeping
         * them in one object.
         */
        fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(AsComment.SELECTIONS[0], this@AsComment.typename)
                this@AsComment.fragments.toMarshaller().marshal(writer)
        }

        override fun toString(): String = "AsComment(__typename=$typename, fragments=$fragments)"

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsComment) {
                return false
            }
            val its: AsComment = other!!
            if (!((this@AsComment.typename == its.typename) &&
                (this@AsComment.fragments == its.fragments))) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result: Int = this.typename.hashCode()
            result = result * 31 + this.fragments.hashCode()
            return result
        }

        /**
         * Wraps the one named fragment used by the Comment branch.
         */
        class Fragments(val commentFragment: CommentFragment) {
            fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer -> writer.writeFragment(this@Fragments.commentFragment.marshaller()) }

            override fun toString(): String = "Fragments(commentFragment=$commentFragment)"

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                val its: Fragments = other!!
                if (!((this@Fragments.commentFragment == its.commentFragment))) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                var result: Int = this.commentFragment.hashCode()
                return result
            }

            companion object Mapper {
                private val SELECTIONS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment(
                        responseName = "__typename",
                        fieldName = "__typename",
                        conditions = null
                        )
                )

                /**
                 * Same steps as the chat branch: a fragment entry with no conditions,
                 * CommentFragment.map reading from the current object, and a !! that throws if the
                 * result is null.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val commentFragment = reader.readFragment<CommentFragment>(Fragments.SELECTIONS[0]) { reader
                            -> CommentFragment.map(reader) }
                    Fragments(
                            commentFragment = commentFragment!!
                    )
                }
            }
        }

        companion object Mapper {
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                    ),
                    ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                    )
            )

            /**
             * Uses the reader already positioned on the Comment item for both typename and the
             * fragment fields.
             */
            operator fun invoke(reader: ResponseReader): AsComment = reader.run {
                val __typename = reader.readString(AsComment.SELECTIONS[0])!!
                val fragments = Fragments.Mapper.invoke(reader)
                AsComment(
                        typename = __typename,
                        fragments = fragments
                )
            }
        }
    }

    /**
     * Operation id, name and document are the same for every instance, so equality depends only on
     * the three variables.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UserCommentsQuery) {
            return false
        }
        if (!((this@UserCommentsQuery.id == other.id) &&
            (this@UserCommentsQuery.page == other.page) &&
            (this@UserCommentsQuery.objectsOnPage == other.objectsOnPage))) {
            return false
        }
        return true
    }

    /**
     * For example id "a" (hash 97), page 1 and objectsOnPage 10 give 97 * 31 + 1 = 3008, then 3008
     * * 31 + 10 = 93258.
     */
    override fun hashCode(): Int {
        var result: Int = this.id.hashCode()
        result = result * 31 + this.page
        result = result * 31 + this.objectsOnPage
        return result
    }

    override fun toString(): String = "UserCommentsQuery(id=$id, page=$page, objectsOnPage=$objectsOnPage)"

    companion object {
        /**
         * Minified once, when the companion is first used, and shared by all instances; the shape
         * requested here, such as messages with __typename and the two inline fragments, must
         * match the SELECTIONS arrays, and the fragment definitions below it list the fields that
         * ChatMessageFragment.map and CommentFragment.map read.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query UserComments(\$id: ID!, \$page: Int!, \$objectsOnPage: Int!) {\n  commentQueries {\n    __typename\n    userComments(input: {id: \$id, page: \$page, objectsOnPage: \$objectsOnPage}) {\n      __typename\n      error\n      status\n      messages {\n        __typename\n        ... on ChatMessage {\n          ...ChatMessageFragment\n        }\n        ... on Comment {\n          ...CommentFragment\n        }\n      }\n    }\n  }\n}\nfragment ChatMessageFragment on ChatMessage {\n  __typename\n  id\n  chatId\n  ctime\n  text\n  likesCount\n  userReaction\n  room {\n    __typename\n    title\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  parentMessage {\n    __typename\n    ...ParentChatMessageFragment\n  }\n  isEdited\n  isDeleted\n}\nfragment UserFragment on User {\n  __typename\n  id\n  name\n  avatar {\n    __typename\n    main\n  }\n  roles {\n    __typename\n    ID\n  }\n  daysRegistered\n  banned {\n    __typename\n    type\n    value {\n      __typename\n      ... on TemporaryUserBan {\n        until\n      }\n      ... on PermanentUserBan {\n        type\n      }\n    }\n  }\n  bio\n  rating {\n    __typename\n    rating\n    position\n  }\n  location {\n    __typename\n    ... UserLocationFragment\n  }\n}\nfragment UserLocationFragment on UserLocation {\n  __typename\n  country {\n    __typename\n    ... CountryFragment\n  }\n  city\n}\nfragment CountryFragment on statCountry {\n  __typename\n  name\n  code\n  iso2\n  actual\n  picture(productType: TRIBUNA, format: PNG) {\n    __typename\n    main\n    metaInfo {\n      __typename\n      width\n      height\n      size\n    }\n  }\n}\nfragment ParentChatMessageFragment on ChatMessage {\n  __typename\n  id\n  chatId\n  ctime\n  text\n  user {\n    __typename\n    ...UserFragment\n  }\n  isEdited\n  isDeleted\n}\nfragment CommentFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  parentObject {\n    __typename\n    ... on NewsMin {\n      id\n      title\n    }\n    ... on BlogPost {\n      id\n      title\n      description: generatedDescription\n    }\n    ... on ChatroomMin {\n      title\n    }\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  userReaction\n  isEdited\n  isDeleted\n  threadCommentsCount\n  threadId\n  parentComment {\n    __typename\n    id\n  }\n  childThread(limit: 1, sort: BEST) {\n    __typename\n    ...ChildCommentListFragment\n  }\n}\nfragment ChildCommentListFragment on CommentList {\n  __typename\n  list {\n    __typename\n    ...ChildCommentFragment\n  }\n  pageInfo {\n    __typename\n    ...CommentListPageInfo\n  }\n}\nfragment ChildCommentFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  user {\n    __typename\n    ...UserFragment\n  }\n  parentComment {\n    __typename\n    id\n  }\n  threadId\n  userReaction\n  isEdited\n  isDeleted\n}\nfragment CommentListPageInfo on PaginationByCursor {\n  __typename\n  endCursor\n  hasNextPage\n}"
        )

        /**
         * The name returned matches the one after the query keyword in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UserComments"
        }
    }
}
