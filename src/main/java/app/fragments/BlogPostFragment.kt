/*
 * Converts a blog post between Apollo's response reader and writer and a tree of immutable Kotlin
 * data classes: the post itself, its body and description blocks, author, photo and tags. Each
 * class pairs a companion responseFields array, which gives the name, kind and nullability of each
 * selected field, with a Mapper that reads those fields in array order and a marshaller() that
 * writes them back by the same indexes. Nested objects are read by handing the reader to the
 * child's Mapper and written by nesting the child's marshaller. The index order in each array is
 * therefore the contract that reading, writing and fragmentSource all share. Fields marked
 * non-nullable are unwrapped with !!, so a missing value throws instead of producing a partial
 * object.
 */
package app.fragments

import api.graphql.Club
import api.graphql.CustomScalar
import api.graphql.Language
import api.graphql.PublishState
import api.graphql.SubjectType
import api.graphql.VoteType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Root model of one post. Constructor order mirrors responseFields, and the nullable Kotlin types
 * appear exactly where the matching ResponseField is marked optional: publicationTime,
 * structuredDescription, photo and bodyLength.
 */
data class BlogPostFragment(
  val __typename: String,
  val id: String,
  val title: String,
  val publicationTime: Any?,
  val structuredBody: List<StructuredBody>,
  val structuredDescription: List<StructuredDescription>?,
  val author: Author,
  val photo: Photo?,
  val application: Club,
  val language: Language,
  val status: PublishState,
  val tags: List<Tag>,
  val commentsCount: Any,
  val likesCount: Int,
  val userReaction: VoteType,
  val generatedDescription: String,
  val isLong: Boolean,
  val bodyLength: Int?,
  val url: String
) {
  /**
   * Writes every property back through the writer using responseFields, index by index, as the
   * inverse of Mapper.map. Index k here must name the same field as index k in the array, or
   * values end up under the wrong response keys.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(responseFields[0], this.__typename)
    // id is an ID custom scalar, so its array entry is cast to CustomTypeField for writeCustom.
    // The cast throws ClassCastException if that entry is ever declared as a plain string field.
    writer.writeCustom(responseFields[1] as ResponseField.CustomTypeField, this.id)
    writer.writeString(responseFields[2], this.title)
    // publicationTime may be null and is passed through as Any, leaving its concrete form to the
    // handling of the TIMESECOND scalar.
    writer.writeCustom(responseFields[3] as ResponseField.CustomTypeField, this.publicationTime)
    // Each block writes itself as a nested object through its own marshaller. The value?.forEach
    // guard only matters for a null list, and structuredBody itself is non-null.
    writer.writeList(responseFields[4], this.structuredBody) { value, listItemWriter ->
      value?.forEach {
          listItemWriter.writeObject(it.marshaller())}
    }
    // Same shape as structuredBody, but structuredDescription may be null. The ?. guard then
    // writes nothing for the items rather than failing.
    writer.writeList(responseFields[5], this.structuredDescription) { value, listItemWriter ->
      value?.forEach {
          listItemWriter.writeObject(it.marshaller())}
    }
    writer.writeObject(responseFields[6], this.author.marshaller())
    // A null photo passes a null marshaller, so the field is written as null rather than as an
    // empty object.
    writer.writeObject(responseFields[7], this.photo?.marshaller())
    // Enum-valued fields are written as their rawValue strings. This matches Mapper, which reads
    // them as strings before converting them.
    writer.writeString(responseFields[8], this.application.rawValue)
    writer.writeString(responseFields[9], this.language.rawValue)
    writer.writeString(responseFields[10], this.status.rawValue)
    writer.writeList(responseFields[11], this.tags) { value, listItemWriter ->
      value?.forEach {
          listItemWriter.writeObject(it.marshaller())}
    }
    writer.writeCustom(responseFields[12] as ResponseField.CustomTypeField, this.commentsCount)
    writer.writeInt(responseFields[13], this.likesCount)
    writer.writeString(responseFields[14], this.userReaction.rawValue)
    writer.writeString(responseFields[15], this.generatedDescription)
    writer.writeBoolean(responseFields[16], this.isLong)
    // bodyLength is nullable, so a null is written through unchanged.
    writer.writeInt(responseFields[17], this.bodyLength)
    writer.writeString(responseFields[18], this.url)
  }

  /**
   * One block of the post body: a type label, its raw text, and an optional value object that
   * carries only __typename in this selection.
   */
  data class StructuredBody(
    val __typename: String,
    val type: String,
    val raw: String,
    val value: Value?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], this.__typename)
      writer.writeString(responseFields[1], this.type)
      writer.writeString(responseFields[2], this.raw)
      writer.writeObject(responseFields[3], this.value?.marshaller())
    }

    /**
     * The default __typename applies only when a Value is built directly, because Mapper always
     * passes the string read from the response.
     */
    data class Value(
      val __typename: String = "BodyTopElementValue"
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(responseFields[0], this.__typename)
      }

      companion object  {
        /**
         * Single entry. The false argument marks __typename as non-nullable, which is why Mapper
         * unwraps it with !!.
         */
        val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forString(
            "__typename",
            "__typename",
            null,
            false,
            null
          )
        )
      }

      object Mapper {
        fun map(reader: ResponseReader): Value {
          val __typename = reader.readString(responseFields[0])!!
          return Value(
            __typename = __typename
          )
        }
      }
    }

    companion object  {
      /**
       * This order fixes the indexes that both marshaller and Mapper use: 0 __typename, 1 type, 2
       * raw, 3 value. Only value is optional.
       */
      val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "type",
          "type",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "raw",
          "raw",
          null,
          false,
          null
        ),
        ResponseField.forObject(
          "value",
          "value",
          null,
          true,
          null
        )
      )
    }

    object Mapper {
      /**
       * Reads the four fields in index order. The three strings are required and throw
       * NullPointerException when absent, while a missing value object just gives value = null.
       * The reader passed to the lambda is scoped to the value object.
       */
      fun map(reader: ResponseReader): StructuredBody {
        val __typename = reader.readString(responseFields[0])!!
        val type = reader.readString(responseFields[1])!!
        val raw = reader.readString(responseFields[2])!!
        val value = reader.readObject<Value>(responseFields[3]) { reader ->
          Value.Mapper.map(reader)
        }
        return StructuredBody(
          __typename = __typename,
          type = type,
          raw = raw,
          value = value
        )
      }
    }
  }

  /**
   * Same structure as StructuredBody, but a separate type with Value1 as its value, so a
   * StructuredBody list cannot be assigned to structuredDescription.
   */
  data class StructuredDescription(
    val __typename: String,
    val type: String,
    val raw: String,
    val value: Value1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], this.__typename)
      writer.writeString(responseFields[1], this.type)
      writer.writeString(responseFields[2], this.raw)
      writer.writeObject(responseFields[3], this.value?.marshaller())
    }

    data class Value1(
      val __typename: String = "BodyTopElementValue"
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(responseFields[0], this.__typename)
      }

      companion object  {
        val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forString(
            "__typename",
            "__typename",
            null,
            false,
            null
          )
        )
      }

      object Mapper {
        fun map(reader: ResponseReader): Value1 {
          val __typename = reader.readString(responseFields[0])!!
          return Value1(
            __typename = __typename
          )
        }
      }
    }

    companion object  {
      val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "type",
          "type",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "raw",
          "raw",
          null,
          false,
          null
        ),
        ResponseField.forObject(
          "value",
          "value",
          null,
          true,
          null
        )
      )
    }

    object Mapper {
      /**
       * Same read order and null rules as StructuredBody.Mapper.map. Absent type, raw or
       * __typename throws, and an absent value gives null.
       */
      fun map(reader: ResponseReader): StructuredDescription {
        val __typename = reader.readString(responseFields[0])!!
        val type = reader.readString(responseFields[1])!!
        val raw = reader.readString(responseFields[2])!!
        val value = reader.readObject<Value1>(responseFields[3]) { reader ->
          Value1.Mapper.map(reader)
        }
        return StructuredDescription(
          __typename = __typename,
          type = type,
          raw = raw,
          value = value
        )
      }
    }
  }

  /**
   * The author holds only its own __typename. Its user fields come from the UserFragment spread
   * kept in fragments.
   */
  data class Author(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], this.__typename)
      // Fragment fields are written with the same writer, right after __typename, so they appear
      // inline in the author object and not under a nested key.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(userFragment.marshaller())
      }

      companion object  {
        /**
         * A fragment entry keyed on __typename, which readFragment uses to read the UserFragment
         * spread from the author object's own fields.
         */
        val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
          "__typename",
          "__typename",
          null
        ))
      }

      object Mapper {
        fun map(reader: ResponseReader): Fragments {
                // A null result from readFragment becomes a NullPointerException through !!, so an
                // author is only accepted when its UserFragment data is present.
                return Fragments(
                userFragment = reader.readFragment(responseFields[0]) { reader ->
                  UserFragment.map(reader)
                }!!)
        }
      }
    }

    companion object  {
      val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        )
      )
    }

    object Mapper {
      fun map(reader: ResponseReader): Author {
                // Index 0 supplies the author's own __typename, and it is required.
                val __typename = reader.readString(responseFields[0])!!
                // The same reader, still positioned on the author object, is passed on. The
                // fragment's fields are therefore read from the author's own fields rather than
                // from a child object.
                val fragments = Fragments.Mapper.map(reader)
        return Author(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Image variants for the post. The three URL strings and metaInfo are all optional, and only
   * __typename is required.
   */
  data class Photo(
    val __typename: String,
    val main: String?,
    val resize: String?,
    val webp: String?,
    val metaInfo: MetaInfo?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], this.__typename)
      writer.writeString(responseFields[1], this.main)
      writer.writeString(responseFields[2], this.resize)
      writer.writeString(responseFields[3], this.webp)
      // metaInfo is nullable, so a null marshaller writes the field as null.
      writer.writeObject(responseFields[4], this.metaInfo?.marshaller())
    }

    /**
     * Image dimensions and size. All four fields are required Ints in the selection.
     */
    data class MetaInfo(
      val __typename: String,
      val width: Int,
      val height: Int,
      val size: Int
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(responseFields[0], this.__typename)
        writer.writeInt(responseFields[1], this.width)
        writer.writeInt(responseFields[2], this.height)
        writer.writeInt(responseFields[3], this.size)
      }

      companion object  {
        val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forString(
            "__typename",
            "__typename",
            null,
            false,
            null
          ),
          ResponseField.forInt(
            "width",
            "width",
            null,
            false,
            null
          ),
          ResponseField.forInt(
            "height",
            "height",
            null,
            false,
            null
          ),
          ResponseField.forInt(
            "size",
            "size",
            null,
            false,
            null
          )
        )
      }

      object Mapper {
        /**
         * Every Int is unwrapped with !!. A metaInfo with any missing dimension fails the whole
         * read rather than yielding zeros.
         */
        fun map(reader: ResponseReader): MetaInfo {
          val __typename = reader.readString(responseFields[0])!!
          val width = reader.readInt(responseFields[1])!!
          val height = reader.readInt(responseFields[2])!!
          val size = reader.readInt(responseFields[3])!!
          return MetaInfo(
            __typename = __typename,
            width = width,
            height = height,
            size = size
          )
        }
      }
    }

    companion object  {
      val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "main",
          "main",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "resize",
          "resize",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "webp",
          "webp",
          null,
          true,
          null
        ),
        ResponseField.forObject(
          "metaInfo",
          "metaInfo",
          null,
          true,
          null
        )
      )
    }

    object Mapper {
      fun map(reader: ResponseReader): Photo {
        // Only __typename is forced. For example, a photo that carries only main maps to resize =
        // null, webp = null and, if absent, metaInfo = null.
        val __typename = reader.readString(responseFields[0])!!
        val main = reader.readString(responseFields[1])
        val resize = reader.readString(responseFields[2])
        val webp = reader.readString(responseFields[3])
        val metaInfo = reader.readObject<MetaInfo>(responseFields[4]) { reader ->
          MetaInfo.Mapper.map(reader)
        }
        return Photo(
          __typename = __typename,
          main = main,
          resize = resize,
          webp = webp,
          metaInfo = metaInfo
        )
      }
    }
  }

  /**
   * A tag with its title, ID and the object it points to, and object_ is required. The response
   * key is object, which is a Kotlin keyword, so the property carries a trailing underscore.
   */
  data class Tag(
    val __typename: String,
    val title: String,
    val id: String,
    val object_: Object_
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], this.__typename)
      writer.writeString(responseFields[1], this.title)
      writer.writeCustom(responseFields[2] as ResponseField.CustomTypeField, this.id)
      // object_ is non-null, so its marshaller is always written, unlike photo or value.
      writer.writeObject(responseFields[3], this.object_.marshaller())
    }

    data class Object_(
      val __typename: String,
      val type: SubjectType
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(responseFields[0], this.__typename)
        // The SubjectType is written back as its raw string, matching the string read in Mapper.
        writer.writeString(responseFields[1], this.type.rawValue)
      }

      companion object  {
        val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forString(
            "__typename",
            "__typename",
            null,
            false,
            null
          ),
          ResponseField.forEnum(
            "type",
            "type",
            null,
            false,
            null
          )
        )
      }

      object Mapper {
        fun map(reader: ResponseReader): Object_ {
          val __typename = reader.readString(responseFields[0])!!
          // type is read as a plain string, required, and converted by SubjectType.fromRawValue in
          // the constructor call.
          val type = reader.readString(responseFields[1])!!
          return Object_(
            __typename = __typename,
            type = SubjectType.fromRawValue(type)
          )
        }
      }
    }

    companion object  {
      /**
       * Indexes 0 __typename, 1 title, 2 id as an ID scalar, 3 object. All are required, and index
       * 3 uses the key object while the Kotlin property is object_.
       */
      val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "title",
          "title",
          null,
          false,
          null
        ),
        ResponseField.forCustomType(
          "id",
          "id",
          null,
          false,
          CustomScalar.ID,
          null
        ),
        ResponseField.forObject(
          "object",
          "object",
          null,
          false,
          null
        )
      )
    }

    object Mapper {
      fun map(reader: ResponseReader): Tag {
        val __typename = reader.readString(responseFields[0])!!
        val title = reader.readString(responseFields[1])!!
        // The tag ID is read through the ID scalar as a String and is required.
        val id = reader.readCustomType<String>(responseFields[2] as ResponseField.CustomTypeField)!!
        // A tag without its object fails here through !!.
        val object_ = reader.readObject<Object_>(responseFields[3]) { reader ->
          Object_.Mapper.map(reader)
        }!!
        return Tag(
          __typename = __typename,
          title = title,
          id = id,
          object_ = object_
        )
      }
    }
  }

  object Mapper {
    /**
     * Reads the post's fields in responseFields order and then builds the post. Any missing
     * required field aborts the whole mapping with NullPointerException.
     */
    fun map(reader: ResponseReader): BlogPostFragment {
      val __typename = reader.readString(responseFields[0])!!
      // The ID scalar is read as a String, using the same cast to CustomTypeField as in
      // marshaller.
      val id = reader.readCustomType<String>(responseFields[1] as ResponseField.CustomTypeField)!!
      val title = reader.readString(responseFields[2])!!
      // Read as Any and kept nullable, because the array marks publicationTime optional.
      val publicationTime = reader.readCustomType<Any>(responseFields[3] as ResponseField.CustomTypeField)
      // The list itself is required through !!, and map { it!! } also rejects null entries. A list
      // of [block, null] throws on the second element, while an empty list yields an empty
      // structuredBody.
      val structuredBody = reader.readList<StructuredBody>(responseFields[4]) { reader ->
        reader.readObject<StructuredBody> { reader ->
          StructuredBody.Mapper.map(reader)
        }
      }!!.map { it!! }
      // Here a missing list stays null through ?.map, but a list that is present still may not
      // contain null entries.
      val structuredDescription = reader.readList<StructuredDescription>(responseFields[5]) { reader ->
        reader.readObject<StructuredDescription> { reader ->
          StructuredDescription.Mapper.map(reader)
        }
      }?.map { it!! }
      // Each author must be present, and it is mapped by Author.Mapper, including its
      // UserFragment.
      val author = reader.readObject<Author>(responseFields[6]) { reader ->
        Author.Mapper.map(reader)
      }!!
      // photo is optional, so no !! is applied.
      val photo = reader.readObject<Photo>(responseFields[7]) { reader ->
        Photo.Mapper.map(reader)
      }
      // These enum fields are first read as raw strings. Their conversion to Club, Language and
      // PublishState happens in the constructor call below.
      val application = reader.readString(responseFields[8])!!
      val language = reader.readString(responseFields[9])!!
      val status = reader.readString(responseFields[10])!!
      // Same null rules as structuredBody: the list and every entry are required, and an empty
      // list is accepted.
      val tags = reader.readList<Tag>(responseFields[11]) { reader ->
        reader.readObject<Tag> { reader ->
          Tag.Mapper.map(reader)
        }
      }!!.map { it!! }
      // commentsCount comes through the NONNEGATIVEINT scalar as Any and is required, unlike
      // likesCount, which is read as a plain Int.
      val commentsCount = reader.readCustomType<Any>(responseFields[12] as ResponseField.CustomTypeField)!!
      val likesCount = reader.readInt(responseFields[13])!!
      val userReaction = reader.readString(responseFields[14])!!
      val generatedDescription = reader.readString(responseFields[15])!!
      val isLong = reader.readBoolean(responseFields[16])!!
      // bodyLength is the only nullable Int on the post, so it is not unwrapped.
      val bodyLength = reader.readInt(responseFields[17])
      val url = reader.readString(responseFields[18])!!
      // The enum strings are converted here. Club and VoteType go through safeValueOf, and
      // Language and PublishState go through fromRawValue.
      return BlogPostFragment(
        __typename = __typename,
        id = id,
        title = title,
        publicationTime = publicationTime,
        structuredBody = structuredBody,
        structuredDescription = structuredDescription,
        author = author,
        photo = photo,
        application = Club.safeValueOf(application),
        language = Language.fromRawValue(language),
        status = PublishState.fromRawValue(status),
        tags = tags,
        commentsCount = commentsCount,
        likesCount = likesCount,
        userReaction = VoteType.safeValueOf(userReaction),
        generatedDescription = generatedDescription,
        isLong = isLong,
        bodyLength = bodyLength,
        url = url
      )
    }
  }

  companion object  {
    /**
     * Field descriptors in the exact order that Mapper and marshaller index them, from 0
     * __typename to 18 url. The true flag marks publicationTime, structuredDescription, photo and
     * bodyLength as optional, and forEnum entries are read and written as strings.
     */
    val responseFields: Array<ResponseField> = arrayOf(
      ResponseField.forString(
        "__typename",
        "__typename",
        null,
        false,
        null
      ),
      ResponseField.forCustomType(
        "id",
        "id",
        null,
        false,
        CustomScalar.ID,
        null
      ),
      ResponseField.forString(
        "title",
        "title",
        null,
        false,
        null
      ),
      ResponseField.forCustomType(
        "publicationTime",
        "publicationTime",
        null,
        true,
        CustomScalar.TIMESECOND,
        null
      ),
      ResponseField.forList(
        "structuredBody",
        "structuredBody",
        null,
        false,
        null
      ),
      ResponseField.forList(
        "structuredDescription",
        "structuredDescription",
        null,
        true,
        null
      ),
      ResponseField.forObject(
        "author",
        "author",
        null,
        false,
        null
      ),
      ResponseField.forObject(
        "photo",
        "photo",
        null,
        true,
        null
      ),
      ResponseField.forEnum(
        "application",
        "application",
        null,
        false,
        null
      ),
      ResponseField.forEnum(
        "language",
        "language",
        null,
        false,
        null
      ),
      ResponseField.forEnum(
        "status",
        "status",
        null,
        false,
        null
      ),
      ResponseField.forList(
        "tags",
        "tags",
        null,
        false,
        null
      ),
      ResponseField.forCustomType(
        "commentsCount",
        "commentsCount",
        null,
        false,
        CustomScalar.NONNEGATIVEINT,
        null
      ),
      ResponseField.forInt(
        "likesCount",
        "likesCount",
        null,
        false,
        null
      ),
      ResponseField.forEnum(
        "userReaction",
        "userReaction",
        null,
        false,
        null
      ),
      ResponseField.forString(
        "generatedDescription",
        "generatedDescription",
        null,
        false,
        null
      ),
      ResponseField.forBoolean(
        "isLong",
        "isLong",
        null,
        false,
        null
      ),
      ResponseField.forInt(
        "bodyLength",
        "bodyLength",
        null,
        true,
        null
      ),
      ResponseField.forString(
        "url",
        "url",
        null,
        false,
        null
      )
    )

    /**
     * GraphQL fragment text that selects the same fields as the descriptors. Because of its ...
     * UserFragment spread, any document that includes this text must also include the UserFragment
     * definition to be valid GraphQL.
     */
    val fragmentSource: String =
          "fragment BlogPostFragment on BlogPost {\n" +
          "  __typename\n" +
          "  id\n" +
          "  title\n" +
          "  publicationTime\n" +
          "  structuredBody {\n" +
          "    __typename\n" +
          "    type\n" +
          "    raw\n" +
          "    value {\n" +
          "      __typename\n" +
          "    }\n" +
          "  }\n" +
          "  structuredDescription {\n" +
          "    __typename\n" +
          "    type\n" +
          "    raw\n" +
          "    value {\n" +
          "      __typename\n" +
          "    }\n" +
          "  }\n" +
          "  author {\n" +
          "    __typename\n" +
          "    ... UserFragment\n" +
          "  }\n" +
          "  photo {\n" +
          "    __typename\n" +
          "    main\n" +
          "    resize\n" +
          "    webp\n" +
          "    metaInfo {\n" +
          "      __typename\n" +
          "      width\n" +
          "      height\n" +
          "      size\n" +
          "    }\n" +
          "  }\n" +
          "  application\n" +
          "  language\n" +
          "  status\n" +
          "  tags {\n" +
          "    __typename\n" +
          "    title\n" +
          "    id\n" +
          "    object {\n" +
          "      __typename\n" +
          "      type\n" +
          "    }\n" +
          "  }\n" +
          "  commentsCount\n" +
          "  likesCount\n" +
          "  userReaction\n" +
          "  generatedDescription\n" +
          "  isLong\n" +
          "  bodyLength\n" +
          "  url\n" +
          "}"
  }
}
