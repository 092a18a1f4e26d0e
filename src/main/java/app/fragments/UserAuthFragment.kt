package app.fragments

import f2.s_2
import api.graphql.BanType
import api.graphql.CustomScalar
import h2.n_2
import h2.o_2
import h2.p_2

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
   * Writes fields in FIELDS index order, the same order map reads them.
   */
  fun marshaller(): n_2 = object : n_2 {
    override fun a(writer: p_2) {
      writer.c(FIELDS[0], __typename)
      // The cast depends on index 1 still holding the entry built with CustomScalar.ID. Any other
      // kind of entry there throws ClassCastException.
      writer.h(FIELDS[1] as s_2.d_2, id)
      writer.c(FIELDS[2], name)
      writer.c(FIELDS[3], nickname)
      writer.c(FIELDS[4], realname)
      writer.d(FIELDS[5], avatar?.marshaller())
      // A null list writes no items, since forEach only runs on a non-null value.
      writer.f(FIELDS[6], roles, { value, listItemWriter ->
        value?.forEach { listItemWriter.a(it.marshaller()) }
      })
      writer.g(FIELDS[7], daysRegistered)
      writer.d(FIELDS[8], banned?.marshaller())
      writer.c(FIELDS[9], bio)
      writer.d(FIELDS[10], rating.marshaller())
      writer.d(FIELDS[11], location?.marshaller())
      writer.c(FIELDS[12], createTime)
      writer.c(FIELDS[13], email)
      writer.g(FIELDS[14], commentsCount)
      writer.g(FIELDS[15], likesReceivedCount)
      writer.g(FIELDS[16], likesGivenCount)
    }
  }

  companion object {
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

    val FACTORY: UserAuthFragmentMapper = UserAuthFragmentMapper()

    /**
     * Order matters here. The marshaller and mapper look up entries only by index, and the indices
     * follow the selection order in FRAGMENT_DEFINITION, so inserting an entry shifts every later
     * index. The fourth argument is true exactly where the matching property is nullable.
     */
    val FIELDS: Array<s_2> = arrayOf(
      s_2.g.i("__typename", "__typename", null, false, null),
      s_2.g.b("id", "id", null, false, CustomScalar.ID, null),
      s_2.g.i("name", "name", null, false, null),
      s_2.g.i("nickname", "nickname", null, true, null),
      s_2.g.i("realname", "realname", null, true, null),
      s_2.g.h("avatar", "avatar", null, true, null),
      s_2.g.g("roles", "roles", null, false, null),
      s_2.g.f("daysRegistered", "daysRegistered", null, true, null),
      s_2.g.h("banned", "banned", null, true, null),
      s_2.g.i("bio", "bio", null, true, null),
      s_2.g.h("rating", "rating", null, false, null),
      s_2.g.h("location", "location", null, true, null),
      s_2.g.i("createTime", "createTime", null, true, null),
      s_2.g.i("email", "email", null, true, null),
      s_2.g.f("commentsCount", "commentsCount", null, false, null),
      s_2.g.f("likesReceivedCount", "likesReceivedCount", null, false, null),
      s_2.g.f("likesGivenCount", "likesGivenCount", null, false, null)
    )
  }

  class UserAuthFragmentMapper {
    /**
     * Every non-null property is read with !!. A response lacking __typename, id, name, roles,
     * rating or any of the counts fails with NullPointerException instead of producing a partial
     * object.
     */
    fun map(reader: o_2): UserAuthFragment {
      val __typename = reader.f(FIELDS[0])!!
      val id = reader.b<String>(FIELDS[1] as s_2.d_2)!!
      val name = reader.f(FIELDS[2])!!
      val nickname = reader.f(FIELDS[3])
      val realname = reader.f(FIELDS[4])
      val avatar = reader.h(FIELDS[5], { reader ->
        Avatar.FACTORY.map(reader)
      })
      // Every list item must be present; a null entry fails the read
      val roles = reader.g(FIELDS[6], { listItemReader ->
        listItemReader.a({ reader ->
          Role.FACTORY.map(reader)
        })
      })!!.map { it!! }
      val daysRegistered = reader.d(FIELDS[7])
      val banned = reader.h(FIELDS[8], { reader ->
        Banned.FACTORY.map(reader)
      })
      val bio = reader.f(FIELDS[9])
      // rating is the only nested object that is required, and a missing one fails the read.
      val rating = reader.h(FIELDS[10], { reader ->
        Rating.FACTORY.map(reader)
      })!!
      val location = reader.h(FIELDS[11], { reader ->
        Location.FACTORY.map(reader)
      })
      val createTime = reader.f(FIELDS[12])
      val email = reader.f(FIELDS[13])
      // The three counts are required, while daysRegistered above is the only nullable int.
      val commentsCount = reader.d(FIELDS[14])!!
      val likesReceivedCount = reader.d(FIELDS[15])!!
      val likesGivenCount = reader.d(FIELDS[16])!!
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

  data class Avatar(
    val __typename: String,
    val main: String?
  ) {
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(FIELDS[0], __typename)
        writer.c(FIELDS[1], main)
      }
    }

    companion object {
      val FACTORY: AvatarMapper = AvatarMapper()

      val FIELDS: Array<s_2> = arrayOf(
        s_2.g.i("__typename", "__typename", null, false, null),
        s_2.g.i("main", "main", null, true, null)
      )
    }

    class AvatarMapper {
      fun map(reader: o_2): Avatar {
        val __typename = reader.f(FIELDS[0])!!
        val main = reader.f(FIELDS[1])
        return Avatar(
          __typename = __typename,
          main = main
        )
      }
    }
  }

  data class Role(
    val __typename: String,
    val iD: String
  ) {
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(FIELDS[0], __typename)
        // Same index-1 cast rule as the outer id: this entry must stay the CustomScalar.ID one.
        writer.h(FIELDS[1] as s_2.d_2, iD)
      }
    }

    companion object {
      val FACTORY: RoleMapper = RoleMapper()

      val FIELDS: Array<s_2> = arrayOf(
        s_2.g.i("__typename", "__typename", null, false, null),
        s_2.g.b("ID", "ID", null, false, CustomScalar.ID, null)
      )
    }

    class RoleMapper {
      fun map(reader: o_2): Role {
        val __typename = reader.f(FIELDS[0])!!
        val iD = reader.b<String>(FIELDS[1] as s_2.d_2)!!
        return Role(
          __typename = __typename,
          iD = iD
        )
      }
    }
  }

  data class Banned(
    val __typename: String,
    val type: BanType,
    val value: Value
  ) {
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(FIELDS[0], __typename)
        writer.c(FIELDS[1], type.rawValue)
        writer.d(FIELDS[2], value.marshaller())
      }
    }

    companion object {
      val FACTORY: BannedMapper = BannedMapper()

      val FIELDS: Array<s_2> = arrayOf(
        s_2.g.i("__typename", "__typename", null, false, null),
        s_2.g.d("type", "type", null, false, null),
        s_2.g.h("value", "value", null, false, null)
      )
    }

    class BannedMapper {
      fun map(reader: o_2): Banned {
        val __typename = reader.f(FIELDS[0])!!
        val type = reader.f(FIELDS[1])!!
        val value = reader.h<Value>(FIELDS[2], { reader ->
          Value.FACTORY.map(reader)
        })!!
        // The type is read as a raw string and converted here. The marshaller writes rawValue
        // back, so a round trip passes through BanType in both directions.
        return Banned(
          __typename = __typename,
          type = BanType.safeValueOf(type),
          value = value
        )
      }
    }
  }

  data class Value(
    val __typename: String,
    val asTemporaryUserBan: AsTemporaryUserBan?,
    val asPermanentUserBan: AsPermanentUserBan?
  ) {
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(FIELDS[0], __typename)
        writer.i(asTemporaryUserBan?.marshaller())
        writer.i(asPermanentUserBan?.marshaller())
      }
    }

    companion object {
      val FACTORY: ValueMapper = ValueMapper()

      val FIELDS: Array<s_2> = arrayOf(
        s_2.g.i("__typename", "__typename", null, false, null),
        s_2.g.e("__typename", "__typename",
            listOf(s_2.c_2.a.a(arrayOf("TemporaryUserBan")))),
        s_2.g.e("__typename", "__typename",
            listOf(s_2.c_2.a.a(arrayOf("PermanentUserBan"))))
      )
    }

    class ValueMapper {
      fun map(reader: o_2): Value {
        val __typename = reader.f(FIELDS[0])!!
        val asTemporaryUserBan = reader.c(FIELDS[1], { reader ->
          AsTemporaryUserBan.FACTORY.map(reader)
        })
        val asPermanentUserBan = reader.c(FIELDS[2], { reader ->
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

  data class AsTemporaryUserBan(
    val __typename: String,
    val until: Any
  ) {
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(FIELDS[0], __typename)
        writer.h(FIELDS[1] as s_2.d_2, until)
      }
    }

    companion object {
      val FACTORY: TemporaryUserBanMapper = TemporaryUserBanMapper()

      val FIELDS: Array<s_2> = arrayOf(
        s_2.g.i("__typename", "__typename", null, false, null),
        s_2.g.b("until", "until", null, false, CustomScalar.TIMESECOND, null)
      )
    }

    class TemporaryUserBanMapper {
      fun map(reader: o_2): AsTemporaryUserBan {
        val __typename = reader.f(FIELDS[0])!!
        // until stays typed as Any. It is whatever the CustomScalar.TIMESECOND entry yields, and
        // no conversion happens here.
        val until = reader.b<Any>(FIELDS[1] as s_2.d_2)!!
        return AsTemporaryUserBan(
          __typename = __typename,
          until = until
        )
      }
    }
  }

  data class AsPermanentUserBan(
    val __typename: String,
    val type: BanType
  ) {
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(FIELDS[0], __typename)
        writer.c(FIELDS[1], type.rawValue)
      }
    }

    companion object {
      val FACTORY: PermanentUserBanMapper = PermanentUserBanMapper()

      val FIELDS: Array<s_2> = arrayOf(
        s_2.g.i("__typename", "__typename", null, false, null),
        s_2.g.d("type", "type", null, false, null)
      )
    }

    class PermanentUserBanMapper {
      fun map(reader: o_2): AsPermanentUserBan {
        val __typename = reader.f(FIELDS[0])!!
        val type = reader.f(FIELDS[1])!!
        return AsPermanentUserBan(
          __typename = __typename,
          type = BanType.safeValueOf(type)
        )
      }
    }
  }

  data class Rating(
    val __typename: String,
    val rating: String,
    val position: String
  ) {
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(FIELDS[0], __typename)
        writer.c(FIELDS[1], rating)
        writer.c(FIELDS[2], position)
      }
    }

    companion object {
      val FACTORY: RatingMapper = RatingMapper()

      val FIELDS: Array<s_2> = arrayOf(
        s_2.g.i("__typename", "__typename", null, false, null),
        s_2.g.i("rating", "rating", null, false, null),
        s_2.g.i("position", "position", null, false, null)
      )
    }

    class RatingMapper {
      fun map(reader: o_2): Rating {
        val __typename = reader.f(FIELDS[0])!!
        val rating = reader.f(FIELDS[1])!!
        val position = reader.f(FIELDS[2])!!
        return Rating(
          __typename = __typename,
          rating = rating,
          position = position
        )
      }
    }
  }

  data class Location(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(FIELDS[0], __typename)
        // Writes into the same writer rather than a nested object, which mirrors how
        // LocationMapper reads the fragment.
        fragments.marshaller().a(writer)
      }
    }

    companion object {
      val FACTORY: LocationMapper = LocationMapper()

      val FIELDS: Array<s_2> = arrayOf(
        s_2.g.i("__typename", "__typename", null, false, null),
        s_2.g.i("__typename", "__typename", null, false, null)
      )
    }

    data class Fragments(
      val userLocationFragment: UserLocationFragment
    ) {
      fun marshaller(): n_2 = object : n_2 {
        override fun a(writer: p_2) {
          writer.i(userLocationFragment.marshaller())
        }
      }

      companion object {
        val FACTORY: FragmentsMapper = FragmentsMapper()

        val FIELDS: Array<s_2> = arrayOf(
          s_2.g.e("__typename", "__typename", null)
        )
      }

      class FragmentsMapper {
        fun map(reader: o_2): Fragments {
          val userLocationFragment = reader.c(FIELDS[0], { reader ->
            UserLocationFragment.FACTORY.map(reader)
          })
          return Fragments(
            userLocationFragment = userLocationFragment!!
          )
        }
      }
    }

    class LocationMapper {
      fun map(reader: o_2): Location {
        val __typename = reader.f(FIELDS[0])!!
        // The fragment is read from this location's own reader, not from a child object, because
        // the spread sits directly inside location.
        val fragments = Fragments.FACTORY.map(reader)
        return Location(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }
}
