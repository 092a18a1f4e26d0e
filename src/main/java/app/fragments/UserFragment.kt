package app.fragments

import f2.s_2
import api.graphql.BanType
import api.graphql.CustomScalar
import h2.n_2
import h2.o_2
import h2.p_2

/**
 * Holds one decoded UserFragment selection. Properties follow the selection order in the document
 * below, and the nullable ones match the entries flagged true in the fields array.
 */
data class UserFragment(
    val __typename: String,
    val id: String,
    val name: String,
    val avatar: Avatar?,
    val roles: List<Role>,
    val daysRegistered: Int?,
    val banned: Banned?,
    val bio: String?,
    val rating: Rating,
    val location: Location?
) {
    companion object UserFragmentMapper {
        /**
         * Order is load-bearing: map and the marshaller address these entries only by index 0 to
         * 9, so inserting or reordering an entry shifts both sides and pairs values with the wrong
         * field.
         */
        private val fields: Array<s_2> = arrayOf(
            s_2.i("__typename", "__typename", null, false, null),
            s_2.b("id", "id", null, false, CustomScalar.ID, null),
            s_2.i("name", "name", null, false, null),
            s_2.h("avatar", "avatar", null, true, null),
            s_2.g("roles", "roles", null, false, null),
            s_2.f("daysRegistered", "daysRegistered", null, true, null),
            s_2.h("banned", "banned", null, true, null),
            s_2.i("bio", "bio", null, true, null),
            s_2.h("rating", "rating", null, false, null),
            s_2.h("location", "location", null, true, null)
        )

        private val document: String = "fragment UserFragment on User {\n" +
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
                "}"

        fun map(reader: o_2): UserFragment {
            // Non-null properties are forced with !!, so a missing value throws
            // NullPointerException here instead of yielding a partial object.
            val __typename = reader.f(fields[0])!!
            // This cast assumes entry 1 is an s_2.d_2. If that entry is built another way, the
            // cast fails here and in the marshaller with a ClassCastException.
            val id = reader.b<String>(fields[1] as s_2.d_2)!!
            val name = reader.f(fields[2])!!
            val avatar = reader.h(fields[3]) { Avatar.AvatarMapper.map(it) }
            // Both the list and each element are forced with !!, so a null list or a single null
            // role fails the whole user rather than being dropped.
            val roles = reader.g(fields[4]) {
                it.a { Role.RoleMapper.map(it) }
            }!!.map { it!! }
            val daysRegistered = reader.d(fields[5])
            val banned = reader.h(fields[6]) { Banned.BannedMapper.map(it) }
            val bio = reader.f(fields[7])
            // Rating is required even though avatar, banned and location are not, so a null rating
            // aborts mapping.
            val rating = reader.h(fields[8]) { Rating.RatingMapper.map(it) }!!
            val location = reader.h(fields[9]) { Location.LocationMapper.map(it) }
            return UserFragment(
                __typename,
                id,
                name,
                avatar,
                roles,
                daysRegistered,
                banned,
                bio,
                rating,
                location
            )
        }
    }

    /**
     * Writes the same indices in the same order that map reads them, so a written user maps back
     * to an equal UserFragment. Absent optional children are passed as null rather than skipped.
     */
    fun marshaller(): n_2 {
        return object : n_2 {
            override fun a(writer: p_2) {
                writer.c(UserFragment.fields[0], __typename)
                writer.h(UserFragment.fields[1] as s_2.d_2, id)
                writer.c(UserFragment.fields[2], name)
                writer.d(UserFragment.fields[3], avatar?.marshaller())
                writer.f(UserFragment.fields[4], roles) { value, listItemWriter ->
                    if (value != null) {
                        for (value_ in value) {
                            listItemWriter.a(value_.marshaller())
                        }
                    }
                }
                // daysRegistered stays Int?, and a null is written as null, not as 0.
                writer.g(UserFragment.fields[5], daysRegistered)
                writer.d(UserFragment.fields[6], banned?.marshaller())
                writer.c(UserFragment.fields[7], bio)
                writer.d(UserFragment.fields[8], rating.marshaller())
                writer.d(UserFragment.fields[9], location?.marshaller())
            }
        }
    }

    data class Avatar(
        val __typename: String,
        val main: String?
    ) {
        companion object AvatarMapper {
            private val fields: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.i("main", "main", null, true, null)
            )

            fun map(reader: o_2): Avatar {
                val __typename = reader.f(fields[0])!!
                val main = reader.f(fields[1])
                return Avatar(__typename, main)
            }
        }

        fun marshaller(): n_2 {
            return object : n_2 {
                override fun a(writer: p_2) {
                    writer.c(Avatar.fields[0], __typename)
                    writer.c(Avatar.fields[1], main)
                }
            }
        }
    }

    data class Role(
        val __typename: String,
        val iD: String
    ) {
        companion object RoleMapper {
            private val fields: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.b("ID", "ID", null, false, CustomScalar.ID, null)
            )

            fun map(reader: o_2): Role {
                val __typename = reader.f(fields[0])!!
                val iD = reader.b<String>(fields[1] as s_2.d_2)!!
                return Role(__typename, iD)
            }
        }

        fun marshaller(): n_2 {
            return object : n_2 {
                override fun a(writer: p_2) {
                    writer.c(Role.fields[0], __typename)
                    writer.h(Role.fields[1] as s_2.d_2, iD)
                }
            }
        }
    }

    data class Banned(
        val __typename: String,
        val type: BanType,
        val value: Value
    ) {
        companion object BannedMapper {
            private val fields: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.d("type", "type", null, false, null),
                s_2.h("value", "value", null, false, null)
            )

            fun map(reader: o_2): Banned {
                val __typename = reader.f(fields[0])!!
                // Read as text and converted, and written back as rawValue, so the stored form is
                // always the raw string.
                val type = BanType.Companion.safeValueOf(reader.f(fields[1])!!)
                val value = reader.h(fields[2]) {
                    Value.ValueMapper.map(
                        it
                    )
                }!!
                return Banned(__typename, type, value)
            }
        }

        fun marshaller(): n_2 {
            return object : n_2 {
                override fun a(writer: p_2) {
                    writer.c(Banned.fields[0], __typename)
                    writer.c(Banned.fields[1], type.rawValue)
                    writer.d(Banned.fields[2], value.marshaller())
                }
            }
        }
    }

    /**
     * Holds the ban payload. Both branch properties are nullable and passed through as read, so a
     * Value may carry only __typename with neither branch set.
     */
    data class Value(
        val __typename: String,
        val asTemporaryUserBan: AsTemporaryUserBan?,
        val asPermanentUserBan: AsPermanentUserBan?
    ) {
        companion object ValueMapper {
            /**
             * Entries 1 and 2 share the __typename key and differ only in the listed type name,
             * TemporaryUserBan or PermanentUserBan.
             */
            private val fields: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.e(
                    "__typename",
                    "__typename",
                    listOf(s_2.c_2.a("TemporaryUserBan"))
                ),
                s_2.e(
                    "__typename",
                    "__typename",
                    listOf(s_2.c_2.a("PermanentUserBan"))
                )
            )

            fun map(reader: o_2): Value {
                val __typename = reader.f(fields[0])!!
                val asTemporaryUserBan = reader.c(fields[1]) {
                    AsTemporaryUserBan.AsTemporaryUserBanMapper.map(it)
                }
                val asPermanentUserBan = reader.c(fields[2]) {
                    AsPermanentUserBan.AsPermanentUserBanMapper.map(it)
                }
                return Value(__typename, asTemporaryUserBan, asPermanentUserBan)
            }
        }

        fun marshaller(): n_2 {
            return object : n_2 {
                override fun a(writer: p_2) {
                    writer.c(Value.fields[0], __typename)
                    // Either marshaller may be null here when that branch was not set on this
                    // Value.
                    writer.i(asTemporaryUserBan?.marshaller())
                    writer.i(asPermanentUserBan?.marshaller())
                }
            }
        }
    }

    /**
     * until is typed Any because its class comes from whatever is read for
     * CustomScalar.TIMESECOND, so callers must check it before use.
     */
    data class AsTemporaryUserBan(
        val __typename: String,
        val until: Any
    ) {
        companion object AsTemporaryUserBanMapper {
            private val fields: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.b("until", "until", null, false, CustomScalar.TIMESECOND, null)
            )

            fun map(reader: o_2): AsTemporaryUserBan {
                val __typename = reader.f(fields[0])!!
                val until = reader.b<Any>(fields[1] as s_2.d_2)!!
                return AsTemporaryUserBan(__typename, until)
            }
        }

        fun marshaller(): n_2 {
            return object : n_2 {
                override fun a(writer: p_2) {
                    writer.c(AsTemporaryUserBan.fields[0], __typename)
                    writer.h(AsTemporaryUserBan.fields[1] as s_2.d_2, until)
                }
            }
        }
    }

    data class AsPermanentUserBan(
        val __typename: String,
        val type: BanType
    ) {
        companion object AsPermanentUserBanMapper {
            private val fields: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.d("type", "type", null, false, null)
            )

            fun map(reader: o_2): AsPermanentUserBan {
                val __typename = reader.f(fields[0])!!
                val type = BanType.Companion.safeValueOf(reader.f(fields[1])!!)
                return AsPermanentUserBan(__typename, type)
            }
        }

        fun marshaller(): n_2 {
            return object : n_2 {
                override fun a(writer: p_2) {
                    writer.c(AsPermanentUserBan.fields[0], __typename)
                    writer.c(AsPermanentUserBan.fields[1], type.rawValue)
                }
            }
        }
    }

    /**
     * rating and position are kept as Strings, so any numeric use needs parsing by the caller.
     */
    data class Rating(
        val __typename: String,
        val rating: String,
        val position: String
    ) {
        companion object RatingMapper {
            private val fields: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.i("rating", "rating", null, false, null),
                s_2.i("position", "position", null, false, null)
            )

            fun map(reader: o_2): Rating {
                val __typename = reader.f(fields[0])!!
                val rating = reader.f(fields[1])!!
                val position = reader.f(fields[2])!!
                return Rating(__typename, rating, position)
            }
        }

        fun marshaller(): n_2 {
            return object : n_2 {
                override fun a(writer: p_2) {
                    writer.c(Rating.fields[0], __typename)
                    writer.c(Rating.fields[1], rating)
                    writer.c(Rating.fields[2], position)
                }
            }
        }
    }

    data class Location(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object LocationMapper {
            private val fields: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.i("__typename", "__typename", null, false, null)
            )

            fun map(reader: o_2): Location {
                val __typename = reader.f(fields[0])!!
                // The fragment is read from this same reader, not from a nested object. Its fields
                // sit alongside __typename in the location object.
                val fragments = Fragments.FragmentsMapper.map(reader)
                return Location(__typename, fragments)
            }
        }

        fun marshaller(): n_2 {
            return object : n_2 {
                override fun a(writer: p_2) {
                    writer.c(Location.fields[0], __typename)
                    // Writes the fragment straight into this writer, flattening it into the
                    // location object to mirror how map reads it.
                    fragments.marshaller().a(writer)
                }
            }
        }

        data class Fragments(
            val userLocationFragment: UserLocationFragment
        ) {
            companion object FragmentsMapper {
                private val fields: Array<s_2> = arrayOf(
                    s_2.e("__typename", "__typename", null)
                )

                fun map(reader: o_2): Fragments {
                    // The entry has no type-name list, and the result is forced with !!, so every
                    // present location must yield a UserLocationFragment or mapping throws.
                    val userLocationFragment = reader.c(fields[0]) {
                        UserLocationFragment.map(it)
                    }!!
                    return Fragments(userLocationFragment)
                }
            }

            fun marshaller(): n_2 {
                return object : n_2 {
                    override fun a(writer: p_2) {
                        writer.i(userLocationFragment.marshaller())
                    }
                }
            }
        }
    }
}
