/*
 * Converts a GraphQL user response to and from immutable Kotlin values, using Apollo's response
 * reader and writer. Each class pairs a FIELDS array, a mapper that builds an instance by reading
 * those fields from a ResponseReader, and a marshaller that writes the instance back through a
 * ResponseWriter. Nested objects are read and written by handing off to the nested class's FACTORY
 * and marshaller, so the top-level mapper drives the whole tree. The mapper and the marshaller
 * must use the same FIELDS index for each property. Every FIELDS array must describe the same
 * selections as FRAGMENT_DEFINITION.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import api.graphql.BanType
import api.graphql.CustomScalar

/**
 * Holds one user as selected by FRAGMENT_DEFINITION. Nullable properties match FIELDS entries
 * whose optional flag is true, and non-null ones match entries marked false.
 */
data class UserAuthFragment(
  val __typename: String,
  val id: String,
  val name: String,
  val nickname: String?,
  val realname: String?,
  val avatar: Avatar?,
  val roles: List<Role>,
  val daysRegistered: Int?,
  val banned: Banned?,
  val bio: String?,
  val rating: Rating,
  val location: Location?,
  val createTime: String?,
  val email: String?,
  val commentsCount: Int,
  val likesReceivedCount: Int,
  val likesGivenCount: Int
) {
  /**
   * Writes the properties with the same FIELDS indexes, in the same order, that
   * UserAuthFragmentMapper uses to read them.
   */
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(FIELDS[0], __typename)
      // id is a custom scalar (CustomScalar.ID), so it is written with writeCustom and needs the
      // cast to CustomTypeField. The cast fails if FIELDS[1] is ever changed to a plain field.
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(FIELDS[2], name)
      writer.writeString(FIELDS[3], nickname)
      writer.writeString(FIELDS[4], realname)
      // Nested objects are written with their own marshaller. When avatar is null, null is passed
      // in place of a marshaller.
      writer.writeObject(FIELDS[5], avatar?.marshaller())
      // The list callback writes each Role as an object item, in list order, using that role's own
      // marshaller.
      writer.writeList(FIELDS[6], roles, { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      })
      writer.writeInt(FIELDS[7], daysRegistered)
      writer.writeObject(FIELDS[8], banned?.marshaller())
      writer.writeString(FIELDS[9], bio)
      // rating is non-null, which matches its optional=false entry, so no safe call is used here.
      writer.writeObject(FIELDS[10], rating.marshaller())
      writer.writeObject(FIELDS[11], location?.marshaller())
      writer.writeString(FIELDS[12], createTime)
      writer.writeString(FIELDS[13], email)
      writer.writeInt(FIELDS[14], commentsCount)
      writer.writeInt(FIELDS[15], likesReceivedCount)
      writer.writeInt(FIELDS[16], likesGivenCount)
    }
  }

  companion object {
    /**
     * GraphQL text for this fragment. It spreads UserLocationFragment inside location, so any
     * query document that uses this fragment must also include that fragment's definition. The
     * selections here must stay in step with the FIELDS arrays of this class and its nested
     * classes.
     */
    val FRAGMENT_DEFINITION: String = "fragment UserAuthFragment on User {\n" +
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
        "}"

    /**
     * Shared mapper with no state of its own. Call FACTORY.map with a reader for a User object.
     */
    val FACTORY: UserAuthFragmentMapper = UserAuthFragmentMapper()

    /**
     * Each entry gives the response name, the field name, no arguments, whether the field may be
     * absent, and no conditions. For example, entry 3 (nickname) is optional, so the mapper reads
     * it without !!. Entry 2 (name) is not optional, so a null name fails with a
     * NullPointerException.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("nickname", "nickname", null, true, null),
      ResponseField.forString("realname", "realname", null, true, null),
      ResponseField.forObject("avatar", "avatar", null, true, null),
      ResponseField.forList("roles", "roles", null, false, null),
      ResponseField.forInt("daysRegistered", "daysRegistered", null, true, null),
      ResponseField.forObject("banned", "banned", null, true, null),
      ResponseField.forString("bio", "bio", null, true, null),
      ResponseField.forObject("rating", "rating", null, false, null),
      ResponseField.forObject("location", "location", null, true, null),
      ResponseField.forString("createTime", "createTime", null, true, null),
      ResponseField.forString("email", "email", null, true, null),
      ResponseField.forInt("commentsCount", "commentsCount", null, false, null),
      ResponseField.forInt("likesReceivedCount", "likesReceivedCount", null, false, null),
      ResponseField.forInt("likesGivenCount", "likesGivenCount", null, false, null)
    )
  }

  class UserAuthFragmentMapper {
    /**
     * Reads each field through its FIELDS entry and builds nested objects through their own
     * FACTORY mappers. Every field whose entry is not optional is asserted present with !!, so the
     * first missing required field aborts the whole map.
     */
    fun map(reader: ResponseReader): UserAuthFragment {
      val __typename = reader.readString(FIELDS[0])!!
      // readCustomType requires the cast to CustomTypeField. String is the type this property
      // expects from the ID scalar.
      val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = reader.readString(FIELDS[2])!!
      val nickname = reader.readString(FIELDS[3])
      val realname = reader.readString(FIELDS[4])
      // Inside the lambda, reader refers to the nested reader and shadows the outer one, so
      // Avatar.FACTORY reads the avatar's own fields.
      val avatar = reader.readObject(FIELDS[5], { reader ->
        Avatar.FACTORY.map(reader)
      })
      // Every list item must be present; a null entry fails the read
      val roles = reader.readList(FIELDS[6], { listItemReader ->
        listItemReader.readObject({ reader ->
          Role.FACTORY.map(reader)
        })
      })!!.map { it!! }
      // daysRegistered is optional, so a missing value stays null. The three counters read at the
      // end behave differently.
      val daysRegistered = reader.readInt(FIELDS[7])
      val banned = reader.readObject(FIELDS[8], { reader ->
        Banned.FACTORY.map(reader)
      })
      val bio = reader.readString(FIELDS[9])
      // rating is required, so the readObject result is asserted non-null after Rating.FACTORY
      // builds it.
      val rating = reader.readObject(FIELDS[10], { reader ->
        Rating.FACTORY.map(reader)
      })!!
      val location = reader.readObject(FIELDS[11], { reader ->
        Location.FACTORY.map(reader)
      })
      val createTime = reader.readString(FIELDS[12])
      val email = reader.readString(FIELDS[13])
      // The counters are required Ints. A null for any of them throws, while zero is accepted as
      // an ordinary value.
      val commentsCount = reader.readInt(FIELDS[14])!!
      val likesReceivedCount = reader.readInt(FIELDS[15])!!
      val likesGivenCount = reader.readInt(FIELDS[16])!!
      return UserAuthFragment(
        __typename = __typename,
        id = id,
        name = name,
        nickname = nickname,
        realname = realname,
        avatar = avatar,
        roles = roles,
        daysRegistered = daysRegistered,
        banned = banned,
        bio = bio,
        rating = rating,
        location = location,
        createTime = createTime,
        email = email,
        commentsCount = commentsCount,
        likesReceivedCount = likesReceivedCount,
        likesGivenCount = likesGivenCount
      )
    }
  }

  /**
   * Carries only the main field. main may be null, but __typename may not.
   */
  data class Avatar(
    val __typename: String,
    val main: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeString(FIELDS[1], main)
      }
    }

    companion object {
      val FACTORY: AvatarMapper = AvatarMapper()

      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("main", "main", null, true, null)
      )
    }

    class AvatarMapper {
      fun map(reader: ResponseReader): Avatar {
        val __typename = reader.readString(FIELDS[0])!!
        val main = reader.readString(FIELDS[1])
        return Avatar(
          __typename = __typename,
          main = main
        )
      }
    }
  }

  /**
   * Exposes the response field ID as the property iD. The FIELDS entry keeps the name ID, and that
   * name is what gets read and written.
   */
  data class Role(
    val __typename: String,
    val iD: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        // ID is a custom scalar, so it is written with writeCustom, just like the top-level id.
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, iD)
      }
    }

    companion object {
      val FACTORY: RoleMapper = RoleMapper()

      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("ID", "ID", null, false, CustomScalar.ID, null)
      )
    }

    class RoleMapper {
      fun map(reader: ResponseReader): Role {
        val __typename = reader.readString(FIELDS[0])!!
        val iD = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        return Role(
          __typename = __typename,
          iD = iD
        )
      }
    }
  }

  /**
   * Pairs a ban type with a value whose concrete kind is told apart by the typename fragments in
   * Value.
   */
  data class Banned(
    val __typename: String,
    val type: BanType,
    val value: Value
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        // The enum is written as its raw string, and BannedMapper turns it back with
        // BanType.fromRawValue, so both sides rely on the same raw values.
        writer.writeString(FIELDS[1], type.rawValue)
        writer.writeObject(FIELDS[2], value.marshaller())
      }
    }

    companion object {
      val FACTORY: BannedMapper = BannedMapper()

      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forObject("value", "value", null, false, null)
      )
    }

    class BannedMapper {
      fun map(reader: ResponseReader): Banned {
        val __typename = reader.readString(FIELDS[0])!!
        // The enum arrives as a string and is converted to BanType only when the instance is built
        // below.
        val type = reader.readString(FIELDS[1])!!
        val value = reader.readObject<Value>(FIELDS[2], { reader ->
          Value.FACTORY.map(reader)
        })!!
        return Banned(
          __typename = __typename,
          type = BanType.fromRawValue(type),
          value = value
        )
      }
    }
  }

  /**
   * Holds one optional sub-object for each possible ban kind. The two type conditions in FIELDS
   * name different types, so at most one can match a given __typename. For example,
   * TemporaryUserBan fills only asTemporaryUserBan.
   */
  data class Value(
    val __typename: String,
    val asTemporaryUserBan: AsTemporaryUserBan?,
    val asPermanentUserBan: AsPermanentUserBan?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        // Each variant writes its fields through writeFragment onto this same object rather than
        // into a nested one. A missing variant passes null.
        writer.writeFragment(asTemporaryUserBan?.marshaller())
        writer.writeFragment(asPermanentUserBan?.marshaller())
      }
    }

    companion object {
      val FACTORY: ValueMapper = ValueMapper()

      /**
       * Entries 1 and 2 are fragment fields keyed on __typename. Each is limited by a type
       * condition that names one concrete type.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("TemporaryUserBan")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("PermanentUserBan"))))
      )
    }

    class ValueMapper {
      fun map(reader: ResponseReader): Value {
        val __typename = reader.readString(FIELDS[0])!!
        // Each readFragment call works through the same reader as the enclosing value, so the
        // variant mappers read fields of this object, such as until or type.
        val asTemporaryUserBan = reader.readFragment(FIELDS[1], { reader ->
          AsTemporaryUserBan.FACTORY.map(reader)
        })
        val asPermanentUserBan = reader.readFragment(FIELDS[2], { reader ->
          AsPermanentUserBan.FACTORY.map(reader)
        })
        return Value(
          __typename = __typename,
          asTemporaryUserBan = asTemporaryUserBan,
          asPermanentUserBan = asPermanentUserBan
        )
      }
    }
  }

  /**
   * Holds the fields of a temporary ban. until is typed Any because its Kotlin type comes from the
   * handling of the CustomScalar.TIMESECOND scalar, not from this class.
   */
  data class AsTemporaryUserBan(
    val __typename: String,
    val until: Any
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, until)
      }
    }

    companion object {
      val FACTORY: TemporaryUserBanMapper = TemporaryUserBanMapper()

      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("until", "until", null, false, CustomScalar.TIMESECOND, null)
      )
    }

    class TemporaryUserBanMapper {
      fun map(reader: ResponseReader): AsTemporaryUserBan {
        val __typename = reader.readString(FIELDS[0])!!
        // until is required, so a temporary ban without it fails the read, and so does the
        // enclosing user read.
        val until = reader.readCustomType<Any>(FIELDS[1] as ResponseField.CustomTypeField)!!
        return AsTemporaryUserBan(
          __typename = __typename,
          until = until
        )
      }
    }
  }

  /**
   * Holds the fields of a permanent ban. Its type is read and written the same way as Banned.type:
   * a raw string converted through BanType.
   */
  data class AsPermanentUserBan(
    val __typename: String,
    val type: BanType
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeString(FIELDS[1], type.rawValue)
      }
    }

    companion object {
      val FACTORY: PermanentUserBanMapper = PermanentUserBanMapper()

      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null)
      )
    }

    class PermanentUserBanMapper {
      fun map(reader: ResponseReader): AsPermanentUserBan {
        val __typename = reader.readString(FIELDS[0])!!
        val type = reader.readString(FIELDS[1])!!
        return AsPermanentUserBan(
          __typename = __typename,
          type = BanType.fromRawValue(type)
        )
      }
    }
  }

  /**
   * Holds rating and position as Strings, exactly as received. Both are required.
   */
  data class Rating(
    val __typename: String,
    val rating: String,
    val position: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeString(FIELDS[1], rating)
        writer.writeString(FIELDS[2], position)
      }
    }

    companion object {
      val FACTORY: RatingMapper = RatingMapper()

      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("rating", "rating", null, false, null),
        ResponseField.forString("position", "position", null, false, null)
      )
    }

    class RatingMapper {
      fun map(reader: ResponseReader): Rating {
        val __typename = reader.readString(FIELDS[0])!!
        // A null rating or position throws here, which fails the enclosing UserAuthFragment read
        // as well.
        val rating = reader.readString(FIELDS[1])!!
        val position = reader.readString(FIELDS[2])!!
        return Rating(
          __typename = __typename,
          rating = rating,
          position = position
        )
      }
    }
  }

  /**
   * Wraps the fields selected through the UserLocationFragment spread. Its only field of its own
   * is __typename.
   */
  data class Location(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        // The fragment writes into this same writer, so its fields sit at the same level as
        // __typename instead of being nested.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      val FACTORY: LocationMapper = LocationMapper()

      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * Groups the named fragments spread into location. Here that is only UserLocationFragment.
     */
    data class Fragments(
      val userLocationFragment: UserLocationFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(userLocationFragment.marshaller())
        }
      }

      companion object {
        val FACTORY: FragmentsMapper = FragmentsMapper()

        /**
         * No type condition is given, unlike the fragment fields in Value, because the spread sits
         * directly on location.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }

      class FragmentsMapper {
        fun map(reader: ResponseReader): Fragments {
          // UserLocationFragment.parse builds the nested fragment from the location reader. The
          // result is asserted non-null below, so a location without those fields fails the read.
          val userLocationFragment = reader.readFragment(FIELDS[0], { reader ->
            UserLocationFragment.parse(reader)
          })
          return Fragments(
            userLocationFragment = userLocationFragment!!
          )
        }
      }
    }

    class LocationMapper {
      fun map(reader: ResponseReader): Location {
        val __typename = reader.readString(FIELDS[0])!!
        // Fragments are read from the same reader as __typename, not from a nested object, which
        // is why there is no readObject call here.
        val fragments = Fragments.FACTORY.map(reader)
        return Location(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }
}
