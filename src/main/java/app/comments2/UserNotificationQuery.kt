/*
 * Describes one GraphQL query that takes a single id argument, fetches a list of event records,
 * and parses the response into a tree of immutable Kotlin objects that can also be written back
 * out. The outer class gives the Apollo runtime everything it needs to run the query: the
 * variables, the minified document, the operation name and id, and the request-body and
 * response-parsing entry points. Parsing starts at Data.map and descends through
 * UserNotificationQueries, ListOfRecentEvent and Action into wrappers that apply only to certain
 * types, and from there into shared fragment mappers. Each step reads its fields in the index
 * order of its own private RESPONSE_FIELDS array. Each nested class pairs a map that reads from a
 * ResponseReader with a marshaller that writes the same fields in the same order, plus value-based
 * equals and hashCode. Fields the schema marks non-null are unwrapped with !!, so a missing value
 * throws NullPointerException instead of producing a partial object.
 */
package app.comments2

import api.graphql.ActivityType
import api.graphql.Club
import api.graphql.CustomScalar
import api.graphql.PostKind
import api.graphql.ReportableType
import app.fragments.BlogPostFragment
import app.fragments.ChatMessageFragment
import app.fragments.CommentFragment
import app.fragments.ReactFragment
import app.fragments.UserFragment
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
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * The constructor argument id is the operation's only variable. equals, hashCode and toString
 * depend on it alone, so two instances built with the same id compare equal and hash alike
 * wherever they are used as keys.
 */
class UserNotificationQuery(
  val id: String
) : Query<UserNotificationQuery.Data, UserNotificationQuery.Data,
    Operation.Variables>{


  @Transient
  private val operationVariables: Operation.Variables = object :
    Operation.Variables(){
    // Writes id as the custom scalar ID under the key "id". That key has to match $id in
    // QUERY_DOCUMENT and the variableName in the listOfRecentEvents argument map; renaming any one
    // of the three breaks the binding.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("id", CustomScalar.ID, this@UserNotificationQuery.id)
    }

    // Builds a new mutable map on every call, holding the single entry "id" mapped to id. For
    // example, id "42" yields {id=42}. A caller that mutates the returned map therefore cannot
    // change the query's variables.
    override fun valueMap(): Map<String,Any> {
      val map = mutableMapOf<String,Any>()
      map.put("id",this@UserNotificationQuery.id)
      return map
    }
  }

  /**
   * This is the root of response parsing. The runtime passes the top-level reader here, and every
   * nested object is reached only through Data.map and the mappers it calls.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data.map(reader)
  }

  /**
   * Returns the string minified once in the companion object, so repeated calls do no further
   * work.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Passes autoPersist and withQueryDocument to the library unchanged. The two shorter overloads
   * below fix these flags to false and true.
   */
  override fun composeRequestBody(autoPersist:Boolean,withQueryDocument:Boolean,
      scalarTypeAdapters:ScalarTypeAdapters):ByteString =
      OperationRequestBodyComposer.compose(this,autoPersist,withQueryDocument,
      scalarTypeAdapters)

  /**
   * Returns the same instance on every call, so the variables seen by marshalling and by argument
   * resolution always match.
   */
  override fun variables(): Operation.Variables  = this.operationVariables
  /**
   * The library parser reads the JSON and calls responseFieldMapper, so all typed mapping goes
   * through Data.map. Errors and data come back together in the returned Response.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<UserNotificationQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource overload does the actual
   * parsing. The buffer exists only for this call.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<UserNotificationQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalar adapters registered elsewhere are not
   * applied on this path. The same holds for the ByteString overload below.
   */
  override fun parse(source: BufferedSource): Response<UserNotificationQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<UserNotificationQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * Fixes autoPersist to false and withQueryDocument to true, so bodies built here always carry
   * the full document text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  /**
   * Same as the overload above, but also falls back to ScalarTypeAdapters.DEFAULT when encoding
   * the id variable.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * The name comes from the companion object and matches the name after "query" in QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * This is a fixed identifier for the operation. Nothing in the shown code derives it from
   * QUERY_DOCUMENT, so editing the document does not update it; it has to be kept in step by hand.
   */
  override fun operationId(): String = "bbaf68aca6fe54b0eef218acbd5ff7cccd3b220cfcc0048d8ac0163bb3f23a38"

  /**
   * Two queries are equal exactly when their id strings are equal. This matches hashCode below,
   * which hashes only id.
   */
  override fun equals(other:Any?):Boolean {
    if(this===other) return true
    if(other !is UserNotificationQuery) return false
    val that = other
    return if(this.id!=that.id) false else true
  }

  /**
   * Data serves as both the raw and the wrapped type argument of Query, so the parsed value is
   * passed through unchanged, and null stays null.
   */
  override fun wrapData(data:Data?):Data? = data

  /**
   * Uses the same single field as equals, which keeps the equals/hashCode contract.
   */
  override fun hashCode():Int = this.id.hashCode()

  override fun toString(): String = "UserNotificationQuery(id=$id)"

  /**
   * Holds the recipient object: its __typename plus the UserFragment fields parsed from the same
   * JSON object.
   */
  class Recipient(
    val typename: String,
    val fragments: RecipientFragments
  ){
    /**
     * writeString emits __typename, and writeFragment then merges the fragment's fields into this
     * same object rather than nesting them. This mirrors how map reads both parts from one reader.
     */
    fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
      writer.writeString(RESPONSE_FIELDS[0],this@Recipient.typename)
      writer.writeFragment(this@Recipient.fragments.marshaller())
    }

    /**
     * Compares typename first and fragments second; any mismatch returns false. Both fields are
     * non-null, so no null handling is needed.
     */
    override fun equals(other:Any?):Boolean {
      if(this===other) return true
      if(other !is Recipient) return false
      val that = other
      if(this.typename!=that.typename) return false
      return if(this.fragments!=that.fragments) false else true
    }

    /**
     * Combines the two hashes as 31 times the typename hash plus the fragments hash. For example,
     * hashes 10 and 7 give 317. Int arithmetic wraps silently on overflow.
     */
    override fun hashCode():Int = 31*(this.typename.hashCode()) + this.fragments.hashCode()

    override fun toString(): String = "Recipient(__typename=$typename, fragments=$fragments)"

    companion object Mapper {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forString("__typename", "__typename", null, false,
          null))

      /**
       * Reads __typename first, then hands the same reader to RecipientFragments, so both values
       * come from one JSON object. A missing __typename throws through !!.
       */
      fun map(reader:ResponseReader):Recipient {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = RecipientFragments.Mapper.map(reader)
        return Recipient(typename, fragments)
      }
    }

    /**
     * Wraps the single UserFragment parsed from the recipient object. It is kept in its own class
     * so that Recipient can merge it back in through writeFragment.
     */
    class RecipientFragments(
      val userFragment: UserFragment
    ) {
      /**
       * Delegates entirely to UserFragment's marshaller. The enclosing Recipient.marshaller
       * decides where these fields land.
       */
      fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
        writer.writeFragment(this@RecipientFragments.userFragment.marshaller())
      }

      override fun equals(other:Any?):Boolean {
        if(this===other) return true
        if(other !is RecipientFragments) return false
        val that = other
        return if(this.userFragment!=that.userFragment) false else true
      }

      override fun hashCode():Int  = this.userFragment.hashCode()

      /**
       * The label printed is "Fragments", the same one every fragment-holder class in this file
       * prints, so log output alone does not show which holder it came from.
       */
      override fun toString(): String  = "Fragments(userFragment=$userFragment)"

      companion object Mapper {
        /**
         * The fragment field has no type condition (null), so the reader applies UserFragment.map
         * to the recipient whatever its __typename is.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        /**
         * If readFragment returns null, !! throws NullPointerException. A recipient therefore
         * always has to map to a UserFragment.
         */
        fun map(reader:ResponseReader):RecipientFragments {
          val userFragment =
            reader.readFragment<UserFragment>(RESPONSE_FIELDS[0]) { reader ->
              UserFragment.map(reader)
            }!!
          return RecipientFragments(userFragment)
        }
      }
    }
  }

  /**
   * Holds the comment object under a CommentAction, with its __typename and the CommentFragment
   * fields read from the same JSON object.
   */
  class Comment(
    val typename: String,
    val fragments: CommentFragments
  ){
    /**
     * Writes __typename, then merges the CommentFragment fields into the same object, in the same
     * order that map reads them.
     */
    fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
      writer.writeString(RESPONSE_FIELDS[0],this@Comment.typename)
      writer.writeFragment(this@Comment.fragments.marshaller())
    }

    override fun equals(other:Any?):Boolean {
      if(this===other) return true
      if(other !is Comment) return false
      val that = other
      if(this.typename!=that.typename) return false
      return if(this.fragments!=that.fragments) false else true
    }

    /**
     * Same scheme as Recipient: 31 times the typename hash plus the fragments hash.
     */
    override fun hashCode():Int = 31*(this.typename.hashCode()) + this.fragments.hashCode()

    override fun toString(): String = "Comment(__typename=$typename, fragments=$fragments)"

    companion object Mapper {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forString("__typename", "__typename", null, false,
          null))

      /**
       * Reads __typename, then delegates to CommentFragments on the same reader. Both reads are
       * required and throw on null.
       */
      fun map(reader:ResponseReader):Comment {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = CommentFragments.Mapper.map(reader)
        return Comment(typename, fragments)
      }
    }

    /**
     * Carries the CommentFragment for Comment. AsComment and AsComment1 each have their own holder
     * of the same shape.
     */
    class CommentFragments(
      val commentFragment: CommentFragment
    ) {
      fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
        writer.writeFragment(this@CommentFragments.commentFragment.marshaller())
      }

      override fun equals(other:Any?):Boolean {
        if(this===other) return true
        if(other !is CommentFragments) return false
        val that = other
        return if(this.commentFragment!=that.commentFragment) false else true
      }

      override fun hashCode():Int  = this.commentFragment.hashCode()

      override fun toString(): String  = "Fragments(commentFragment=$commentFragment)"

      companion object Mapper {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Reads the fragment with no type condition and unwraps it with !!, so a comment object
         * that does not yield a CommentFragment fails the whole parse.
         */
        fun map(reader:ResponseReader):CommentFragments {
          val commentFragment =
            reader.readFragment<CommentFragment>(RESPONSE_FIELDS[0]) { reader ->
              CommentFragment.map(reader)
            }!!
          return CommentFragments(commentFragment)
        }
      }
    }
  }

  /**
   * Filled in only when the enclosing Action's __typename is CommentAction. It holds the required
   * comment field of that variant.
   */
  class AsCommentAction(
    val typename: String,
    val comment: Comment
  ){
    /**
     * Unlike the fragment holders, comment is written with writeObject, so it becomes a nested
     * "comment" object in the output instead of being merged.
     */
    fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
      writer.writeString(RESPONSE_FIELDS[0],this@AsCommentAction.typename)
      writer.writeObject(RESPONSE_FIELDS[1],this@AsCommentAction.comment.marshaller())
    }

    override fun equals(other:Any?):Boolean {
      if(this===other) return true
      if(other !is AsCommentAction) return false
      val that = other
      if(this.typename!=that.typename) return false
      return if(this.comment!=that.comment) false else true
    }

    /**
     * 31 times the typename hash plus comment.hashCode(). comment is non-null, so no zero fallback
     * is needed.
     */
    override fun hashCode():Int = 31*(this.typename.hashCode()) + this.comment.hashCode()

    override fun toString(): String = "AsCommentAction(__typename=$typename, comment=$comment)"

    companion object Mapper {
      /**
       * Index 1 reads the JSON key "comment" with optional set to false, matching the non-null
       * Kotlin property.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forObject("comment", "comment", null, false, null))

      /**
       * The comment object is required: a null from readObject throws through !!, and a present
       * value is mapped by Comment.map using the nested reader.
       */
      fun map(reader:ResponseReader):AsCommentAction {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val comment =
          reader.readObject<Comment>(RESPONSE_FIELDS[1]) { reader ->
            Comment.map(reader)
          }!!
        return AsCommentAction(typename, comment)
      }
    }
  }

  /**
   * Holds Message data when the message's __typename is Comment, with its CommentFragment fields
   * merged from the same object.
   */
  class AsComment(
    val typename: String,
    val fragments: AsCommentFragments
  ){
    /**
     * Writes __typename and then merges the comment fragment inline, so the output object looks
     * like a Comment with __typename plus its fragment fields.
     */
    fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
      writer.writeString(RESPONSE_FIELDS[0],this@AsComment.typename)
      writer.writeFragment(this@AsComment.fragments.marshaller())
    }

    override fun equals(other:Any?):Boolean {
      if(this===other) return true
      if(other !is AsComment) return false
      val that = other
      if(this.typename!=that.typename) return false
      return if(this.fragments!=that.fragments) false else true
    }

    override fun hashCode():Int = 31*(this.typename.hashCode()) + this.fragments.hashCode()

    override fun toString(): String = "AsComment(__typename=$typename, fragments=$fragments)"

    companion object Mapper {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forString("__typename", "__typename", null, false,
          null))

      /**
       * Runs only after Message's type condition has matched "Comment". It reads __typename again
       * from the same reader before delegating to the fragment holder.
       */
      fun map(reader:ResponseReader):AsComment {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = AsCommentFragments.Mapper.map(reader)
        return AsComment(typename, fragments)
      }
    }

    /**
     * Has the same shape as CommentFragments, but belongs to the Comment branch of a ReplyAction
     * message.
     */
    class AsCommentFragments(
      val commentFragment: CommentFragment
    ) {
      fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
        writer.writeFragment(this@AsCommentFragments.commentFragment.marshaller())
      }

      override fun equals(other:Any?):Boolean {
        if(this===other) return true
        if(other !is AsCommentFragments) return false
        val that = other
        return if(this.commentFragment!=that.commentFragment) false else true
      }

      override fun hashCode():Int  = this.commentFragment.hashCode()

      override fun toString(): String  = "Fragments(commentFragment=$commentFragment)"

      companion object Mapper {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Unconditional fragment read; !! turns a null result into a NullPointerException.
         */
        fun map(reader:ResponseReader):AsCommentFragments {
          val commentFragment =
            reader.readFragment<CommentFragment>(RESPONSE_FIELDS[0]) { reader ->
              CommentFragment.map(reader)
            }!!
          return AsCommentFragments(commentFragment)
        }
      }
    }
  }

  /**
   * Holds Message data when the message's __typename is ChatMessage, carrying the
   * ChatMessageFragment fields.
   */
  class AsChatMessage(
    val typename: String,
    val fragments: ChatMessageFragments
  ){
    /**
     * Writes __typename, then merges the ChatMessageFragment fields into the same object.
     */
    fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
      writer.writeString(RESPONSE_FIELDS[0],this@AsChatMessage.typename)
      writer.writeFragment(this@AsChatMessage.fragments.marshaller())
    }

    override fun equals(other:Any?):Boolean {
      if(this===other) return true
      if(other !is AsChatMessage) return false
      val that = other
      if(this.typename!=that.typename) return false
      return if(this.fragments!=that.fragments) false else true
    }

    override fun hashCode():Int = 31*(this.typename.hashCode()) + this.fragments.hashCode()

    override fun toString(): String = "AsChatMessage(__typename=$typename, fragments=$fragments)"

    companion object Mapper {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forString("__typename", "__typename", null, false,
          null))

      /**
       * Reached only through Message's "ChatMessage" type condition. It reads __typename, then the
       * fragment holder on the same reader.
       */
      fun map(reader:ResponseReader):AsChatMessage {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = ChatMessageFragments.Mapper.map(reader)
        return AsChatMessage(typename, fragments)
      }
    }

    /**
     * Wraps the ChatMessageFragment for the ChatMessage branch of a reply message.
     */
    class ChatMessageFragments(
      val chatMessageFragment: ChatMessageFragment
    ) {
      fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
        writer.writeFragment(this@ChatMessageFragments.chatMessageFragment.marshaller())
      }

      override fun equals(other:Any?):Boolean {
        if(this===other) return true
        if(other !is ChatMessageFragments) return false
        val that = other
        return if(this.chatMessageFragment!=that.chatMessageFragment) false else true
      }

      override fun hashCode():Int  = this.chatMessageFragment.hashCode()

      override fun toString(): String  = "Fragments(chatMessageFragment=$chatMessageFragment)"

      companion object Mapper {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        /**
         * No condition is set on this field, and a null result throws through !!.
         */
        fun map(reader:ResponseReader):ChatMessageFragments {
          val chatMessageFragment =
            reader.readFragment<ChatMessageFragment>(RESPONSE_FIELDS[0]) { reader ->
              ChatMessageFragment.map(reader)
            }!!
          return ChatMessageFragments(chatMessageFragment)
        }
      }
    }
  }

  /**
   * Represents the message of a ReplyAction. Of asComment and asChatMessage, at most one is
   * non-null, picked by __typename. Both are null when __typename is neither Comment nor
   * ChatMessage.
   */
  class Message(
    val typename: String,
    val asComment: AsComment?,
    val asChatMessage: AsChatMessage?
  ){
    /**
     * writeFragment is given null for the branch that is absent, and a null marshaller adds
     * nothing. The output therefore carries __typename plus the fields of the one matching branch,
     * if any.
     */
    fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
      writer.writeString(RESPONSE_FIELDS[0],this@Message.typename)
      writer.writeFragment(this@Message.asComment?.marshaller())
      writer.writeFragment(this@Message.asChatMessage?.marshaller())
    }

    /**
     * Compares typename and both optional branches. Kotlin's != handles the nulls, so two messages
     * that both lack a branch still compare equal.
     */
    override fun equals(other:Any?):Boolean {
      if(this===other) return true
      if(other !is Message) return false
      val that = other
      if(this.typename!=that.typename) return false
      if(this.asComment!=that.asComment) return false
      return if(this.asChatMessage!=that.asChatMessage) false else true
    }

    /**
     * Folds left to right as result = 31*(result + next), using 0 for a null branch. With hashes
     * 1, 2 and 3 this gives 31, then 31*33 = 1023, then 1026.
     */
    override fun hashCode():Int {
      var result = 31*(this.typename.hashCode())
      result = 31*(result+(this.asComment?.hashCode()?:0))
      return result+(this.asChatMessage?.hashCode()?:0)
    }

    override fun toString(): String =
        "Message(__typename=$typename, asComment=$asComment, asChatMessage=$asChatMessage)"

    companion object Mapper {
      /**
       * Indexes 1 and 2 are fragment fields conditioned on the type names "Comment" and
       * "ChatMessage". The reader yields a value only when __typename matches, and the names
       * differ, so at most one can match.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("Comment")))),
        ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("ChatMessage")))))

      /**
       * Reads __typename first so that the type conditions in the next two reads can be checked
       * against it. Both fragment reads may return null, and neither is unwrapped.
       */
      fun map(reader:ResponseReader):Message {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val asComment =
          reader.readFragment<AsComment>(RESPONSE_FIELDS[1]) { reader -> AsComment.map(reader) }
        val asChatMessage =
          reader.readFragment<AsChatMessage>(RESPONSE_FIELDS[2]) { reader -> AsChatMessage.map(reader) }
        return Message(typename, asComment, asChatMessage)
      }
    }
  }

  /**
   * Filled in when the Action's __typename is ReplyAction. message is optional, while messageType
   * is required and becomes a ReportableType.
   */
  class AsReplyAction(
    val typename: String,
    val message: Message?,
    val messageType: ReportableType
  ){
    /**
     * Writes message as a nested object (null when absent) and messageType as its rawValue string,
     * which map turns back through fromRawValue.
     */
    fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
      writer.writeString(RESPONSE_FIELDS[0],this@AsReplyAction.typename)
      writer.writeObject(RESPONSE_FIELDS[1],this@AsReplyAction.message?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2],this@AsReplyAction.messageType.rawValue)
    }

    override fun equals(other:Any?):Boolean {
      if(this===other) return true
      if(other !is AsReplyAction) return false
      val that = other
      if(this.typename!=that.typename) return false
      if(this.message!=that.message) return false
      return if(this.messageType!=that.messageType) false else true
    }

    /**
     * Uses the same fold as Message. The nullable message contributes 0 when absent, and
     * messageType is always hashed.
     */
    override fun hashCode():Int {
      var result = 31*(this.typename.hashCode())
      result = 31*(result+(this.message?.hashCode()?:0))
      return result+(this.messageType.hashCode())
    }

    override fun toString(): String =
        "AsReplyAction(__typename=$typename, message=$message, messageType=$messageType)"

    companion object Mapper {
      /**
       * message is optional (true) and messageType is not. The enum field is read as a plain
       * string and converted in map.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forObject("message", "message", null, true, null),
        ResponseField.forEnum("messageType", "messageType", null, false,
          null))

      /**
       * A missing messageType throws through !!. Any other string is passed to
       * ReportableType.fromRawValue, whose handling of unknown values lives in that type.
       */
      fun map(reader:ResponseReader):AsReplyAction {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message =
          reader.readObject<Message>(RESPONSE_FIELDS[1]) { reader -> Message.map(reader) }
        val messageType =
          ReportableType.Companion.fromRawValue(reader.readString(RESPONSE_FIELDS[2])!!)
        return AsReplyAction(typename, message, messageType)
      }
    }
  }

  /**
   * Holds the reaction object of a ReactionAction: its __typename and the ReactFragment fields
   * from the same JSON object.
   */
  class Reaction(
    val typename: String,
    val fragments: ReactionFragments
  ){
    /**
     * Writes __typename, then merges the ReactFragment fields inline in the order that map reads
     * them.
     */
    fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
      writer.writeString(RESPONSE_FIELDS[0],this@Reaction.typename)
      writer.writeFragment(this@Reaction.fragments.marshaller())
    }

    override fun equals(other:Any?):Boolean {
      if(this===other) return true
      if(other !is Reaction) return false
      val that = other
      if(this.typename!=that.typename) return false
      return if(this.fragments!=that.fragments) false else true
    }

    override fun hashCode():Int = 31*(this.typename.hashCode()) + this.fragments.hashCode()

    override fun toString(): String = "Reaction(__typename=$typename, fragments=$fragments)"

    companion object Mapper {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forString("__typename", "__typename", null, false,
          null))

      /**
       * Reads __typename, then delegates to ReactionFragments. Both parts are required.
       */
      fun map(reader:ResponseReader):Reaction {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = ReactionFragments.Mapper.map(reader)
        return Reaction(typename, fragments)
      }
    }

    /**
     * Wraps the single ReactFragment parsed from a reaction object.
     */
    class ReactionFragments(
      val reactFragment: ReactFragment
    ) {
      fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
        writer.writeFragment(this@ReactionFragments.reactFragment.marshaller())
      }

      override fun equals(other:Any?):Boolean {
        if(this===other) return true
        if(other !is ReactionFragments) return false
        val that = other
        return if(this.reactFragment!=that.reactFragment) false else true
      }

      override fun hashCode():Int  = this.reactFragment.hashCode()

      override fun toString(): String  = "Fragments(reactFragment=$reactFragment)"

      companion object Mapper {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        /**
         * The fragment read is unconditional and unwrapped with !!, so every reaction object must
         * produce a ReactFragment.
         */
        fun map(reader:ResponseReader):ReactionFragments {
          val reactFragment =
            reader.readFragment<ReactFragment>(RESPONSE_FIELDS[0]) { reader ->
              ReactFragment.map(reader)
            }!!
          return ReactionFragments(reactFragment)
        }
      }
    }
  }

  /**
   * Holds the Comment branch of a ReactionAction's object. It has the same shape as AsComment but
   * is a separate class tied to ReactionObject.
   */
  class AsComment1(
    val typename: String,
    val fragments: AsComment1Fragments
  ){
    /**
     * Writes __typename and merges the CommentFragment fields into the same object.
     */
    fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
      writer.writeString(RESPONSE_FIELDS[0],this@AsComment1.typename)
      writer.writeFragment(this@AsComment1.fragments.marshaller())
    }

    override fun equals(other:Any?):Boolean {
      if(this===other) return true
      if(other !is AsComment1) return false
      val that = other
      if(this.typename!=that.typename) return false
      return if(this.fragments!=that.fragments) false else true
    }

    override fun hashCode():Int = 31*(this.typename.hashCode()) + this.fragments.hashCode()

    override fun toString(): String = "AsComment1(__typename=$typename, fragments=$fragments)"

    companion object Mapper {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forString("__typename", "__typename", null, false,
          null))

      /**
       * Reached only through ReactionObject's "Comment" condition. It reads __typename, then the
       * fragment holder on the same reader.
       */
      fun map(reader:ResponseReader):AsComment1 {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = AsComment1Fragments.Mapper.map(reader)
        return AsComment1(typename, fragments)
      }
    }

    /**
     * Wraps the CommentFragment for the Comment branch of a reaction target.
     */
    class AsComment1Fragments(
      val commentFragment: CommentFragment
    ) {
      fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
        writer.writeFragment(this@AsComment1Fragments.commentFragment.marshaller())
      }

      override fun equals(other:Any?):Boolean {
        if(this===other) return true
        if(other !is AsComment1Fragments) return false
        val that = other
        return if(this.commentFragment!=that.commentFragment) false else true
      }

      override fun hashCode():Int  = this.commentFragment.hashCode()

      override fun toString(): String  = "Fragments(commentFragment=$commentFragment)"

      companion object Mapper {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Unconditional fragment read; a null result throws NullPointerException through !!.
         */
        fun map(reader:ResponseReader):AsComment1Fragments {
          val commentFragment =
            reader.readFragment<CommentFragment>(RESPONSE_FIELDS[0]) { reader ->
              CommentFragment.map(reader)
            }!!
          return AsComment1Fragments(commentFragment)
        }
      }
    }
  }

  /**
   * Holds the ChatMessage branch of a ReactionAction's object, carrying ChatMessageFragment
   * fields.
   */
  class AsChatMessage1(
    val typename: String,
    val fragments: AsChatMessage1Fragments
  ){
    /**
     * Writes __typename and merges the ChatMessageFragment fields inline.
     */
    fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
      writer.writeString(RESPONSE_FIELDS[0],this@AsChatMessage1.typename)
      writer.writeFragment(this@AsChatMessage1.fragments.marshaller())
    }

    override fun equals(other:Any?):Boolean {
      if(this===other) return true
      if(other !is AsChatMessage1) return false
      val that = other
      if(this.typename!=that.typename) return false
      return if(this.fragments!=that.fragments) false else true
    }

    override fun hashCode():Int = 31*(this.typename.hashCode()) + this.fragments.hashCode()

    override fun toString(): String = "AsChatMessage1(__typename=$typename, fragments=$fragments)"

    companion object Mapper {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forString("__typename", "__typename", null, false,
          null))

      /**
       * Reached only through ReactionObject's "ChatMessage" condition, and reads from the same
       * reader as its parent.
       */
      fun map(reader:ResponseReader):AsChatMessage1 {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = AsChatMessage1Fragments.Mapper.map(reader)
        return AsChatMessage1(typename, fragments)
      }
    }

    /**
     * Wraps the ChatMessageFragment for the ChatMessage branch of a reaction target.
     */
    class AsChatMessage1Fragments(
      val chatMessageFragment: ChatMessageFragment
    ) {
      fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
        writer.writeFragment(this@AsChatMessage1Fragments.chatMessageFragment.marshaller())
      }

      override fun equals(other:Any?):Boolean {
        if(this===other) return true
        if(other !is AsChatMessage1Fragments) return false
        val that = other
        return if(this.chatMessageFragment!=that.chatMessageFragment) false else true
      }

      override fun hashCode():Int  = this.chatMessageFragment.hashCode()

      override fun toString(): String  = "Fragments(chatMessageFragment=$chatMessageFragment)"

      companion object Mapper {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        /**
         * No type condition is applied here, and !! requires the fragment to be present.
         */
        fun map(reader:ResponseReader):AsChatMessage1Fragments {
          val chatMessageFragment =
            reader.readFragment<ChatMessageFragment>(RESPONSE_FIELDS[0]) { reader ->
              ChatMessageFragment.map(reader)
            }!!
          return AsChatMessage1Fragments(chatMessageFragment)
        }
      }
    }
  }

  /**
   * Holds the BlogPost branch of a ReactionAction's object, carrying BlogPostFragment fields. This
   * branch appears only on the reaction target, not on reply messages.
   */
  class AsBlogPost(
    val typename: String,
    val fragments: BlogPostFragments
  ){
    /**
     * Writes __typename, then merges the BlogPostFragment fields inline.
     */
    fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
      writer.writeString(RESPONSE_FIELDS[0],this@AsBlogPost.typename)
      writer.writeFragment(this@AsBlogPost.fragments.marshaller())
    }

    override fun equals(other:Any?):Boolean {
      if(this===other) return true
      if(other !is AsBlogPost) return false
      val that = other
      if(this.typename!=that.typename) return false
      return if(this.fragments!=that.fragments) false else true
    }

    override fun hashCode():Int = 31*(this.typename.hashCode()) + this.fragments.hashCode()

    override fun toString(): String = "AsBlogPost(__typename=$typename, fragments=$fragments)"

    companion object Mapper {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forString("__typename", "__typename", null, false,
          null))

      /**
       * Reached only when ReactionObject's "BlogPost" condition matches __typename.
       */
      fun map(reader:ResponseReader):AsBlogPost {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = BlogPostFragments.Mapper.map(reader)
        return AsBlogPost(typename, fragments)
      }
    }

    /**
     * Wraps the BlogPostFragment for the BlogPost branch of a reaction target.
     */
    class BlogPostFragments(
      val blogPostFragment: BlogPostFragment
    ) {
      fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
        writer.writeFragment(this@BlogPostFragments.blogPostFragment.marshaller())
      }

      override fun equals(other:Any?):Boolean {
        if(this===other) return true
        if(other !is BlogPostFragments) return false
        val that = other
        return if(this.blogPostFragment!=that.blogPostFragment) false else true
      }

      override fun hashCode():Int  = this.blogPostFragment.hashCode()

      override fun toString(): String  = "Fragments(blogPostFragment=$blogPostFragment)"

      companion object Mapper {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Calls the fragment's Mapper companion explicitly. Like the others, the read is
         * unconditional, and !! rejects a null result.
         */
        fun map(reader:ResponseReader):BlogPostFragments {
          val blogPostFragment =
            reader.readFragment<BlogPostFragment>(RESPONSE_FIELDS[0]) { reader ->
              BlogPostFragment.Mapper.map(reader)
            }!!
          return BlogPostFragments(blogPostFragment)
        }
      }
    }
  }

  /**
   * Represents the object that a reaction points at. It has three type-selected branches, and at
   * most one of them is non-null for a given __typename.
   */
  class ReactionObject(
    val typename: String,
    val asComment1: AsComment1?,
    val asChatMessage1: AsChatMessage1?,
    val asBlogPost: AsBlogPost?
  ){
    /**
     * Each absent branch passes null to writeFragment and adds nothing. Only __typename and the
     * fields of the matching branch reach the output.
     */
    fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
      writer.writeString(RESPONSE_FIELDS[0],this@ReactionObject.typename)
      writer.writeFragment(this@ReactionObject.asComment1?.marshaller())
      writer.writeFragment(this@ReactionObject.asChatMessage1?.marshaller())
      writer.writeFragment(this@ReactionObject.asBlogPost?.marshaller())
    }

    override fun equals(other:Any?):Boolean {
      if(this===other) return true
      if(other !is ReactionObject) return false
      val that = other
      if(this.typename!=that.typename) return false
      if(this.asComment1!=that.asComment1) return false
      if(this.asChatMessage1!=that.asChatMessage1) return false
      return if(this.asBlogPost!=that.asBlogPost) false else true
    }

    /**
     * Same fold as Message, extended to three optional branches, each contributing 0 when null.
     * Hashes 1, 2, 3 and 4 give 31, 1023, 31*1026 = 31806, then 31810.
     */
    override fun hashCode():Int {
      var result = 31*(this.typename.hashCode())
      result = 31*(result+(this.asComment1?.hashCode()?:0))
      result = 31*(result+(this.asChatMessage1?.hashCode()?:0))
      return result+(this.asBlogPost?.hashCode()?:0)
    }

    /**
     * The label printed is "Object_", not the class name, so log searches must use that text.
     */
    override fun toString(): String =
        "Object_(__typename=$typename, asComment1=$asComment1, asChatMessage1=$asChatMessage1, asBlogPost=$asBlogPost)"

    companion object Mapper {
      /**
       * Three fragment fields are conditioned on "Comment", "ChatMessage" and "BlogPost". Adding a
       * possible target type means adding an entry here, a class, a property and a read in map,
       * all in the same order.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("Comment")))),
        ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("ChatMessage")))),
        ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("BlogPost")))))

      /**
       * Reads __typename before the conditional reads, which are checked against it. Each branch
       * may come back null.
       */
      fun map(reader:ResponseReader):ReactionObject {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val asComment1 =
          reader.readFragment<AsComment1>(RESPONSE_FIELDS[1]) { reader -> AsComment1.map(reader) }
        val asChatMessage1 =
          reader.readFragment<AsChatMessage1>(RESPONSE_FIELDS[2]) { reader -> AsChatMessage1.map(reader) }
        val asBlogPost =
          reader.readFragment<AsBlogPost>(RESPONSE_FIELDS[3]) { reader -> AsBlogPost.map(reader) }
        return ReactionObject(typename, asComment1, asChatMessage1, asBlogPost)
      }
    }
  }

  /**
   * Filled in when the Action's __typename is ReactionAction. reaction and objectType are
   * required; object_ is optional.
   */
  class AsReactionAction(
    val typename: String,
    val reaction: Reaction,
    val object_: ReactionObject?,
    val objectType: PostKind
  ){
    /**
     * reaction and object_ are written as nested objects under "reaction" and "object". objectType
     * is written as its rawValue string.
     */
    fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
      writer.writeString(RESPONSE_FIELDS[0],this@AsReactionAction.typename)
      writer.writeObject(RESPONSE_FIELDS[1],this@AsReactionAction.reaction.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2],this@AsReactionAction.object_?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3],this@AsReactionAction.objectType.rawValue)
    }

    override fun equals(other:Any?):Boolean {
      if(this===other) return true
      if(other !is AsReactionAction) return false
      val that = other
      if(this.typename!=that.typename) return false
      if(this.reaction!=that.reaction) return false
      if(this.object_!=that.object_) return false
      return if(this.objectType!=that.objectType) false else true
    }

    /**
     * Same fold over four fields: typename, reaction, the nullable object_ (0 when absent) and
     * objectType.
     */
    override fun hashCode():Int {
      var result = 31*(this.typename.hashCode())
      result = 31*(result+(this.reaction.hashCode()))
      result = 31*(result+(this.object_?.hashCode()?:0))
      return result+(this.objectType.hashCode())
    }

    override fun toString(): String =
        "AsReactionAction(__typename=$typename, reaction=$reaction, object_=$object_, objectType=$objectType)"

    companion object Mapper {
      /**
       * The Kotlin property is object_, but the JSON key at index 2 is "object", since object is a
       * Kotlin keyword. Only index 2 is marked optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forObject("reaction", "reaction", null, false,
          null),
        ResponseField.forObject("object", "object", null, true, null),
        ResponseField.forEnum("objectType", "objectType", null, false,
          null))

      /**
       * reaction is unwrapped with !!, while object_ may stay null. objectType must be present and
       * is converted through PostKind.safeValueOf, unlike messageType, which uses fromRawValue.
       */
      fun map(reader:ResponseReader):AsReactionAction {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val reaction =
          reader.readObject<Reaction>(RESPONSE_FIELDS[1]) { reader ->
            Reaction.map(reader)
          }!!
        val object_ =reader.readObject<ReactionObject>(RESPONSE_FIELDS[2]) { reader ->
          ReactionObject.map(reader)
        }
        val objectType =
          PostKind.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!)
        return AsReactionAction(typename, reaction, object_, objectType)
      }
    }
  }

  /**
   * The action attached to an event. Three type-selected variants exist, and at most one is
   * non-null, matching __typename against CommentAction, ReplyAction or ReactionAction.
   */
  class Action(
    val typename: String,
    val asCommentAction: AsCommentAction?,
    val asReplyAction: AsReplyAction?,
    val asReactionAction: AsReactionAction?
  ){
    /**
     * Writes __typename and then the single present variant's fields, merged into the same
     * "action" object; absent variants add nothing.
     */
    fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
      writer.writeString(RESPONSE_FIELDS[0],this@Action.typename)
      writer.writeFragment(this@Action.asCommentAction?.marshaller())
      writer.writeFragment(this@Action.asReplyAction?.marshaller())
      writer.writeFragment(this@Action.asReactionAction?.marshaller())
    }

    /**
     * Compares typename, then each optional variant in order, and returns on the first mismatch.
     */
    override fun equals(other:Any?):Boolean {
      if(this===other) return true
      if(other !is Action) return false
      val that = other
      if(this.typename!=that.typename) return false
      if(this.asCommentAction!=that.asCommentAction) return false
      if(this.asReplyAction!=that.asReplyAction) return false
      return if(this.asReactionAction!=that.asReactionAction) false else true
    }

    /**
     * Same fold as ReactionObject, over typename and the three optional variants, each defaulting
     * to 0 when null.
     */
    override fun hashCode():Int {
      var result = 31*(this.typename.hashCode())
      result = 31*(result+(this.asCommentAction?.hashCode()?:0))
      result = 31*(result+(this.asReplyAction?.hashCode()?:0))
      return result+(this.asReactionAction?.hashCode()?:0)
    }

    override fun toString(): String =
        "Action(__typename=$typename, asCommentAction=$asCommentAction, asReplyAction=$asReplyAction, asReactionAction=$asReactionAction)"

    companion object Mapper {
      /**
       * Each fragment field carries one type name. An action whose __typename matches none of the
       * three keeps its typename, and all variants are null.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("CommentAction")))),
        ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("ReplyAction")))),
        ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("ReactionAction")))))

      /**
       * Reads __typename first, then tries each variant in declaration order. The conditions
       * decide which of the three reads produce a value.
       */
      fun map(reader:ResponseReader):Action {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val asCommentAction =
          reader.readFragment<AsCommentAction>(RESPONSE_FIELDS[1]) { reader -> AsCommentAction.map(reader) }
        val asReplyAction =
          reader.readFragment<AsReplyAction>(RESPONSE_FIELDS[2]) { reader -> AsReplyAction.map(reader) }
        val asReactionAction =
          reader.readFragment<AsReactionAction>(RESPONSE_FIELDS[3]) { reader -> AsReactionAction.map(reader) }
        return Action(typename, asCommentAction, asReplyAction, asReactionAction)
      }
    }
  }

  /**
   * One event in the returned list. typename, id, type, recipient and createdAt are required;
   * watchedAt, action, application and lang may be null. createdAt and watchedAt are typed Any
   * because their custom scalar comes through the scalar adapters without a fixed Kotlin type.
   */
  class ListOfRecentEvent(
    val typename: String,
    val id: String,
    val type: ActivityType,
    val recipient: Recipient,
    val createdAt: Any,
    val watchedAt: Any?,
    val action: Action?,
    val application: Club?,
    val lang: String?
  ){
    /**
     * Compares every field in declaration order and returns false at the first difference. The
     * nullable ones compare equal when both are null.
     */
    override fun equals(other:Any?):Boolean {
      if(this===other) return true
      if(other !is ListOfRecentEvent) return false
      val that = other
      if(this.typename!=that.typename) return false
      if(this.id!=that.id) return false
      if(this.type!=that.type) return false
      if(this.recipient!=that.recipient) return false
      if(this.createdAt!=that.createdAt) return false
      if(this.watchedAt!=that.watchedAt) return false
      if(this.action!=that.action) return false
      if(this.application!=that.application) return false
      return if(this.lang!=that.lang) false else true
    }

    /**
     * Folds all nine fields as result = 31*(result + hash), then adds the last hash without
     * multiplying. Nulls count as 0, and Int overflow wraps silently.
     */
    override fun hashCode():Int {
      var result = 31*(this.typename.hashCode())
      result = 31*(result+(this.id.hashCode()))
      result = 31*(result+(this.type.hashCode()))
      result = 31*(result+(this.recipient.hashCode()))
      result = 31*(result+(this.createdAt.hashCode()))
      result = 31*(result+(this.watchedAt?.hashCode()?:0))
      result = 31*(result+(this.action?.hashCode()?:0))
      result = 31*(result+(this.application?.hashCode()?:0))
      return result+(this.lang?.hashCode()?:0)
    }

    override fun toString(): String =
        "ListOfRecentEvent(__typename=$typename, id=$id, type=$type, recipient=$recipient, createdAt=$createdAt, watchedAt=$watchedAt, action=$action, application=$application, lang=$lang)"

    /**
     * Writes fields in RESPONSE_FIELDS index order. The casts to CustomTypeField at indexes 1, 4
     * and 5 rely on those entries being forCustomType; reordering the array makes them throw
     * ClassCastException.
     */
    fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
      writer.writeString(RESPONSE_FIELDS[0],this@ListOfRecentEvent.typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as
          ResponseField.CustomTypeField, this@ListOfRecentEvent.id)
      // The enum is written as its rawValue string, which map converts back through
      // ActivityType.fromRawValue.
      writer.writeString(RESPONSE_FIELDS[2],this@ListOfRecentEvent.type.rawValue)
      writer.writeObject(RESPONSE_FIELDS[3],this@ListOfRecentEvent.recipient.marshaller())
      writer.writeCustom(RESPONSE_FIELDS[4] as
          ResponseField.CustomTypeField, this@ListOfRecentEvent.createdAt)
      writer.writeCustom(RESPONSE_FIELDS[5] as
          ResponseField.CustomTypeField, this@ListOfRecentEvent.watchedAt)
      writer.writeObject(RESPONSE_FIELDS[6],this@ListOfRecentEvent.action?.marshaller())
      // application?.rawValue writes null when there is no club, keeping the field present but
      // empty.
      writer.writeString(RESPONSE_FIELDS[7],this@ListOfRecentEvent.application?.rawValue)
      writer.writeString(RESPONSE_FIELDS[8],this@ListOfRecentEvent.lang)
    }

    companion object Mapper {
      /**
       * The optional flags match the Kotlin nullability: false for the five required fields, true
       * for watchedAt, action, application and lang. id uses the ID scalar, and createdAt and
       * watchedAt use TIMESECOND.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forCustomType("id", "id", null, false,
          CustomScalar.ID, null), ResponseField.forEnum("type",
          "type", null, false, null),
        ResponseField.forObject("recipient", "recipient", null, false,
          null),
        ResponseField.forCustomType("createdAt", "createdAt", null, false,
          CustomScalar.TIMESECOND, null),
        ResponseField.forCustomType("watchedAt", "watchedAt", null, true,
          CustomScalar.TIMESECOND, null),
        ResponseField.forObject("action", "action", null, true, null),
        ResponseField.forEnum("application", "application", null, true,
          null), ResponseField.forString("lang", "lang", null, true, null))

      /**
       * Reads fields strictly by index. Each required field is unwrapped with !!, so a single
       * missing required value aborts parsing of the whole response.
       */
      fun map(reader:ResponseReader):ListOfRecentEvent {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The ID scalar is read as a String, and its absence throws.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!
        val type = ActivityType.Companion.fromRawValue(reader.readString(RESPONSE_FIELDS[2])!!)
        val recipient =
          reader.readObject<Recipient>(RESPONSE_FIELDS[3]) { reader ->
            Recipient.map(reader)
          }!!
        // createdAt is required and kept as whatever object the adapter for TIMESECOND produces.
        val createdAt =reader.readCustomType<Any>(RESPONSE_FIELDS[4] as
            ResponseField.CustomTypeField)!!
        // watchedAt is not unwrapped, so null is kept as null.
        val watchedAt =reader.readCustomType<Any>(RESPONSE_FIELDS[5] as
            ResponseField.CustomTypeField)
        val action =reader.readObject<Action>(RESPONSE_FIELDS[6]) { reader ->
          Action.map(reader)
        }
        // The raw string is checked for null first, so Club.safeValueOf only ever receives a
        // present value. An absent application stays null.
        val applicationValue =reader.readString(RESPONSE_FIELDS[7])
        val application = if(applicationValue != null) Club.Companion.safeValueOf(applicationValue) else null
        val lang = reader.readString(RESPONSE_FIELDS[8])
        return ListOfRecentEvent(typename, id, type, recipient, createdAt, watchedAt, action,
          application, lang)
      }
    }
  }

  /**
   * Holder for the event list under the top-level field. The list itself is non-null, and so is
   * every element.
   */
  class UserNotificationQueries(
    val typename: String,
    val listOfRecentEvents: List<ListOfRecentEvent>
  ){
    /**
     * Writes __typename, then the list. Each element is written as an object through its own
     * marshaller, and a null list would write no items.
     */
    fun marshaller():ResponseFieldMarshaller {
      val fieldMarshaller = ResponseFieldMarshaller.invoke {
        writer -> writer.writeString(RESPONSE_FIELDS[0],this@UserNotificationQueries.typename)
        writer.writeList(RESPONSE_FIELDS[1], this@UserNotificationQueries.listOfRecentEvents) { items, listItemWriter ->
          items?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
        }
      }
      return fieldMarshaller
    }

    override fun equals(other:Any?):Boolean {
      if(this===other) return true
      if(other !is UserNotificationQueries) return false
      val that = other
      if(this.typename!=that.typename) return false
      return if(this.listOfRecentEvents!=that.listOfRecentEvents) false else true
    }

    override fun hashCode():Int = 31*(this.typename.hashCode()) + this.listOfRecentEvents.hashCode()

    override fun toString(): String =
        "UserNotificationQueries(__typename=$typename, listOfRecentEvents=$listOfRecentEvents)"

    companion object Mapper {
      /**
       * The arguments map marks listOfRecentEvents(id:) as bound to the query variable named "id".
       * The runtime resolves it against variables(), so the field's identity includes the id
       * passed to the constructor.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forList("listOfRecentEvents",
          "listOfRecentEvents", mapOf("id" to
          mapOf("kind" to "Variable", "variableName" to "id")
          ), false, null))

      /**
       * A null list throws through !!, and map { it!! } throws on any null element. An empty JSON
       * array gives an empty list.
       */
      fun map(reader:ResponseReader):UserNotificationQueries {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val listOfRecentEvents =reader.readList<ListOfRecentEvent>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<ListOfRecentEvent> { reader -> ListOfRecentEvent.map(reader) }
        }!!.map { it!! }
        return UserNotificationQueries(typename, listOfRecentEvents) }
    }
  }

  /**
   * Root of the parsed response. It holds only the required userNotificationQueries object and is
   * the type returned in Response.data.
   */
  class Data(
    val userNotificationQueries: UserNotificationQueries
  ) : Operation.Data {
    /**
     * Writes the single root field as a nested object. Each level's marshaller then handles its
     * own children.
     */
    override fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {writer ->
      writer.writeObject(RESPONSE_FIELDS[0],this@Data.userNotificationQueries.marshaller())
    }

    override fun equals(other:Any?):Boolean {
      if(this===other) return true
      if(other !is Data) return false
      val that = other
      return if(this.userNotificationQueries!=that.userNotificationQueries) false else true
    }

    override fun hashCode():Int  = this.userNotificationQueries.hashCode()

    override fun toString(): String  = "Data(userNotificationQueries=$userNotificationQueries)"

    companion object Mapper {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("userNotificationQueries",
          "userNotificationQueries", null, false, null))

      /**
       * A missing or null userNotificationQueries throws through !!, so a response without it
       * yields no Data.
       */
      fun map(reader:ResponseReader):Data {
        val userNotificationQueries =reader.readObject<UserNotificationQueries>(RESPONSE_FIELDS[0]) { reader ->
          UserNotificationQueries.map(reader)
        }!!
        return Data(userNotificationQueries) }
    }
  }

  /**
   * Holds values shared by every instance of the query. They are built once, when the companion
   * object is first used.
   */
  companion object Companion_ {
    /**
     * Minified once. The selection sets in this text correspond one-to-one with the nested classes
     * and their RESPONSE_FIELDS, and every fragment it spreads is defined within the same string.
     * Any edit here has to be mirrored in those arrays and mappers.
     */
    private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query UserNotification(\$id: ID!) {\n  userNotificationQueries {\n    __typename\n    listOfRecentEvents(id: \$id) {\n      __typename\n      id\n      type\n      recipient {\n        __typename\n        ... on User {\n          ... UserFragment\n        }\n      }\n      createdAt\n      watchedAt\n      action {\n        __typename\n        ... on CommentAction {\n          comment {\n            __typename\n            ... CommentFragment\n          }\n        }\n        ... on ReplyAction {\n          message {\n            __typename\n            ... on Comment {\n              ... CommentFragment\n            }\n            ... on ChatMessage {\n              ... ChatMessageFragment\n            }\n          }\n          messageType\n        }\n        ... on ReactionAction {\n          reaction {\n            __typename\n            ... ReactFragment\n          }\n          object {\n            __typename\n            ... on Comment {\n              ... CommentFragment\n            }\n            ... on ChatMessage {\n              ... ChatMessageFragment\n            }\n            ... on BlogPost {\n              ... BlogPostFragment\n            }\n          }\n          objectType\n        }\n      }\n      application\n      lang\n    }\n  }\n}\nfragment UserFragment on User {\n  __typename\n  id\n  name\n  avatar {\n    __typename\n    main\n  }\n  roles {\n    __typename\n    ID\n  }\n  daysRegistered\n  banned {\n    __typename\n    type\n    value {\n      __typename\n      ... on TemporaryUserBan {\n        until\n      }\n      ... on PermanentUserBan {\n        type\n      }\n    }\n  }\n  bio\n  rating {\n    __typename\n    rating\n    position\n  }\n  location {\n    __typename\n    ... UserLocationFragment\n  }\n}\nfragment UserLocationFragment on UserLocation {\n  __typename\n  country {\n    __typename\n    ... CountryFragment\n  }\n  city\n}\nfragment CountryFragment on statCountry {\n  __typename\n  name\n  code\n  iso2\n  actual\n  picture(productType: TRIBUNA, format: PNG) {\n    __typename\n    main\n    metaInfo {\n      __typename\n      width\n      height\n      size\n    }\n  }\n}\nfragment CommentFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  parentObject {\n    __typename\n    ... on NewsMin {\n      id\n      title\n    }\n    ... on BlogPost {\n      id\n      title\n      description: generatedDescription\n    }\n    ... on ChatroomMin {\n      title\n    }\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  userReaction\n  isEdited\n  isDeleted\n  threadCommentsCount\n  threadId\n  parentComment {\n    __typename\n    id\n  }\n  childThread(limit: 1, sort: BEST) {\n    __typename\n    ...ChildCommentListFragment\n  }\n}\nfragment ChildCommentListFragment on CommentList {\n  __typename\n  list {\n    __typename\n    ...ChildCommentFragment\n  }\n  pageInfo {\n    __typename\n    ...CommentListPageInfo\n  }\n}\nfragment ChildCommentFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  user {\n    __typename\n    ...UserFragment\n  }\n  parentComment {\n    __typename\n    id\n  }\n  threadId\n  userReaction\n  isEdited\n  isDeleted\n}\nfragment CommentListPageInfo on PaginationByCursor {\n  __typename\n  endCursor\n  hasNextPage\n}\nfragment ChatMessageFragment on ChatMessage {\n  __typename\n  id\n  chatId\n  ctime\n  text\n  likesCount\n  userReaction\n  room {\n    __typename\n    title\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  parentMessage {\n    __typename\n    ...ParentChatMessageFragment\n  }\n  isEdited\n  isDeleted\n}\nfragment ParentChatMessageFragment on ChatMessage {\n  __typename\n  id\n  chatId\n  ctime\n  text\n  user {\n    __typename\n    ...UserFragment\n  }\n  isEdited\n  isDeleted\n}\nfragment ReactFragment on Reaction {\n  __typename\n  objectClass\n  objectID\n  reactionType\n  user {\n    __typename\n    ... UserFragment\n  }\n  object {\n    __typename\n    id\n    class\n    likeCount\n  }\n}\nfragment BlogPostFragment on BlogPost {\n  __typename\n  id\n  title\n  publicationTime\n  structuredBody {\n    __typename\n    type\n    raw\n    value {\n      __typename\n    }\n  }\n  structuredDescription {\n    __typename\n    type\n    raw\n    value {\n      __typename\n    }\n  }\n  author {\n    __typename\n    ... UserFragment\n  }\n  photo {\n    __typename\n    main\n    resize\n    webp\n    metaInfo {\n      __typename\n      width\n      height\n      size\n    }\n  }\n  application\n  language\n  status\n  tags {\n    __typename\n    title\n    id\n    object {\n      __typename\n      type\n    }\n  }\n  commentsCount\n  likesCount\n  userReaction\n  generatedDescription\n  isLong\n  bodyLength\n  url\n}")

    /**
     * Returns "UserNotification", the same name given after "query" in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME = object : OperationName {
      override fun name(): String  = "UserNotification"
    }
  }
}
