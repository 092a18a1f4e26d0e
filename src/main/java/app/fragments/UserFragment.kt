/*
 * Converts the user fragment of a GraphQL response into typed Kotlin values and back, using
 * Apollo's ResponseReader and ResponseWriter. Each data class holds one part of the response. Its
 * companion keeps a fixed array of ResponseField descriptors and a map function that reads those
 * fields in array order, and its marshaller writes the same descriptors back in the same order.
 * The top-level map calls the nested mappers for avatar, roles, ban, rating and location, building
 * the whole tree in one pass, and marshalling walks that tree from the top down. Fields whose
 * descriptor is marked non-null are asserted with !!, so a null there throws NullPointerException
 * while reading.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import api.graphql.BanType
import api.graphql.CustomScalar

/**
 * Each nullable property matches a descriptor whose fourth argument is true, and each non-null
 * property matches one marked false; keep the two in step when adding a field.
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
    /**
     * Holds the descriptors shared by map and by the instance marshaller. Both index into fields
     * by position, so reordering the array means changing both places together.
     */
    companion object UserFragmentMapper {
        /**
         * Positions 0 to 9 follow the constructor order. For example, avatar at index 3 is created
         * with nullable true and may read as null, while rating at index 8 is created with false
         * and is asserted non-null in map.
         */
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forObject("avatar", "avatar", null, true, null),
            ResponseField.forList("roles", "roles", null, false, null),
            ResponseField.forInt("daysRegistered", "daysRegistered", null, true, null),
            ResponseField.forObject("banned", "banned", null, true, null),
            ResponseField.forString("bio", "bio", null, true, null),
            ResponseField.forObject("rating", "rating", null, false, null),
            ResponseField.forObject("location", "location", null, true, null)
        )

        /**
         * The fragment's query text, written out as a string. It lists the same selections the
         * descriptors describe, including the two inline ban variants and the UserLocationFragment
         * spread under location.
         */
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

        /**
         * Reads fields strictly in descriptor order. Each nested object is handed to its own
         * mapper through a lambda that receives a reader scoped to that object.
         */
        fun map(reader: ResponseReader): UserFragment {
            // The descriptor marks __typename as non-null, so a missing value fails here with
            // NullPointerException.
            val __typename = reader.readString(fields[0])!!
            // This cast assumes entry 1 is an ResponseField.CustomTypeField. If that entry is built another way, the
            // cast fails here and in the marshaller with a ClassCastException.
            val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
            val name = reader.readString(fields[2])!!
            // When the avatar field is null, readObject returns null without calling the lambda,
            // so avatar stays null.
            val avatar = reader.readObject(fields[3]) { Avatar.AvatarMapper.map(it) }
            // Each list item is read as an object with RoleMapper. The list and then every element
            // are asserted non-null, so a null role entry throws instead of being dropped.
            val roles = reader.readList(fields[4]) {
                it.readObject { Role.RoleMapper.map(it) }
            }!!.map { it!! }
            // readInt returns Int?, so an absent value becomes null rather than zero.
            val daysRegistered = reader.readInt(fields[5])
            val banned = reader.readObject(fields[6]) { Banned.BannedMapper.map(it) }
            val bio = reader.readString(fields[7])
            // Rating is required by its descriptor, so a null rating object throws here.
            val rating = reader.readObject(fields[8]) { Rating.RatingMapper.map(it) }!!
            val location = reader.readObject(fields[9]) { Location.LocationMapper.map(it) }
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
     * Captures this instance and writes every field with the same descriptor index that map reads
     * it from. This keeps the written shape readable again by map.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(UserFragment.fields[0], __typename)
                // The id goes through the custom-scalar path with the same CustomScalar.ID
                // descriptor, mirroring readCustomType in map.
                writer.writeCustom(UserFragment.fields[1] as ResponseField.CustomTypeField, id)
                writer.writeString(UserFragment.fields[2], name)
                // A null avatar passes a null marshaller, which is how the field is written as
                // null.
                writer.writeObject(UserFragment.fields[3], avatar?.marshaller())
                // Each role is written through its own marshaller in list order. The null check is
                // there because the lambda's value parameter is nullable, even though roles itself
                // is declared non-null.
                writer.writeList(UserFragment.fields[4], roles) { value, listItemWriter ->
                    if (value != null) {
                        for (value_ in value) {
                            listItemWriter.writeObject(value_.marshaller())
                        }
                    }
                }
                writer.writeInt(UserFragment.fields[5], daysRegistered)
                writer.writeObject(UserFragment.fields[6], banned?.marshaller())
                writer.writeString(UserFragment.fields[7], bio)
                writer.writeObject(UserFragment.fields[8], rating.marshaller())
                writer.writeObject(UserFragment.fields[9], location?.marshaller())
            }
        }
    }

    data class Avatar(
        val __typename: String,
        val main: String?
    ) {
        companion object AvatarMapper {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("main", "main", null, true, null)
            )

            /**
             * Reads __typename as required and main as optional, matching the flags in the two
             * descriptors.
             */
            fun map(reader: ResponseReader): Avatar {
                val __typename = reader.readString(fields[0])!!
                val main = reader.readString(fields[1])
                return Avatar(__typename, main)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Avatar.fields[0], __typename)
                    writer.writeString(Avatar.fields[1], main)
                }
            }
        }
    }

    /**
     * The ID field is a custom scalar of type CustomScalar.ID, held here as a String.
     */
    data class Role(
        val __typename: String,
        val iD: String
    ) {
        companion object RoleMapper {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("ID", "ID", null, false, CustomScalar.ID, null)
            )

            fun map(reader: ResponseReader): Role {
                val __typename = reader.readString(fields[0])!!
                // The ID is read through the custom-scalar descriptor and asserted non-null, as in
                // the top-level id.
                val iD = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
                return Role(__typename, iD)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Role.fields[0], __typename)
                    writer.writeCustom(Role.fields[1] as ResponseField.CustomTypeField, iD)
                }
            }
        }
    }

    /**
     * Wraps a ban: a required enum type plus a required value whose concrete shape depends on the
     * ban kind.
     */
    data class Banned(
        val __typename: String,
        val type: BanType,
        val value: Value
    ) {
        companion object BannedMapper {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forObject("value", "value", null, false, null)
            )

            fun map(reader: ResponseReader): Banned {
                val __typename = reader.readString(fields[0])!!
                // The enum arrives as its raw string and is converted by BanType.fromRawValue. The
                // marshaller writes type.rawValue back, so the two must round-trip.
                val type = BanType.Companion.fromRawValue(reader.readString(fields[1])!!)
                // The value object is required, so a null there throws after mapping.
                val value = reader.readObject(fields[2]) {
                    Value.ValueMapper.map(
                        it
                    )
                }!!
                return Banned(__typename, type, value)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Banned.fields[0], __typename)
                    // Writes the enum as its raw string, the form map reads it in.
                    writer.writeString(Banned.fields[1], type.rawValue)
                    writer.writeObject(Banned.fields[2], value.marshaller())
                }
            }
        }
    }

    /**
     * Holds whichever ban variant the server returned. The type conditions on the fragment
     * descriptors decide which of the two properties gets filled.
     */
    data class Value(
        val __typename: String,
        val asTemporaryUserBan: AsTemporaryUserBan?,
        val asPermanentUserBan: AsPermanentUserBan?
    ) {
        companion object ValueMapper {
            /**
             * Entries 1 and 2 are fragment descriptors, each carrying a type condition that names
             * one concrete type. For example, when __typename reads TemporaryUserBan, the expected
             * result is asTemporaryUserBan set and asPermanentUserBan null.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("TemporaryUserBan")))
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("PermanentUserBan")))
                )
            )

            /**
             * Both fragments are read from the same reader as __typename, so their fields live on
             * the value object itself rather than in nested objects.
             */
            fun map(reader: ResponseReader): Value {
                val __typename = reader.readString(fields[0])!!
                val asTemporaryUserBan = reader.readFragment(fields[1]) {
                    AsTemporaryUserBan.AsTemporaryUserBanMapper.map(it)
                }
                val asPermanentUserBan = reader.readFragment(fields[2]) {
                    AsPermanentUserBan.AsPermanentUserBanMapper.map(it)
                }
                return Value(__typename, asTemporaryUserBan, asPermanentUserBan)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Value.fields[0], __typename)
                    // Fragment fields are written into the same writer right after __typename,
                    // mirroring how readFragment read them from the same object.
                    writer.writeFragment(asTemporaryUserBan?.marshaller())
                    writer.writeFragment(asPermanentUserBan?.marshaller())
                }
            }
        }
    }

    /**
     * Temporary ban variant. The until field is a TIMESECOND custom scalar held as Any, so its
     * runtime type is whatever the client's adapter for that scalar produces.
     */
    data class AsTemporaryUserBan(
        val __typename: String,
        val until: Any
    ) {
        companion object AsTemporaryUserBanMapper {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("until", "until", null, false, CustomScalar.TIMESECOND, null)
            )

            fun map(reader: ResponseReader): AsTemporaryUserBan {
                val __typename = reader.readString(fields[0])!!
                // The until field is required by its descriptor, so a missing end time throws
                // here.
                val until = reader.readCustomType<Any>(fields[1] as ResponseField.CustomTypeField)!!
                return AsTemporaryUserBan(__typename, until)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(AsTemporaryUserBan.fields[0], __typename)
                    writer.writeCustom(AsTemporaryUserBan.fields[1] as ResponseField.CustomTypeField, until)
                }
            }
        }
    }

    /**
     * Permanent ban variant, carrying its own BanType that is read and written by raw value just
     * as in Banned.
     */
    data class AsPermanentUserBan(
        val __typename: String,
        val type: BanType
    ) {
        companion object AsPermanentUserBanMapper {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null)
            )

            fun map(reader: ResponseReader): AsPermanentUserBan {
                val __typename = reader.readString(fields[0])!!
                // Converts the raw enum string with BanType.fromRawValue, the same path Banned
                // uses for its type.
                val type = BanType.Companion.fromRawValue(reader.readString(fields[1])!!)
                return AsPermanentUserBan(__typename, type)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(AsPermanentUserBan.fields[0], __typename)
                    writer.writeString(AsPermanentUserBan.fields[1], type.rawValue)
                }
            }
        }
    }

    /**
     * All three fields are required strings, and each is asserted non-null in map.
     */
    data class Rating(
        val __typename: String,
        val rating: String,
        val position: String
    ) {
        companion object RatingMapper {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("rating", "rating", null, false, null),
                ResponseField.forString("position", "position", null, false, null)
            )

            /**
             * Reads __typename, rating and position in descriptor order, asserting each one.
             */
            fun map(reader: ResponseReader): Rating {
                val __typename = reader.readString(fields[0])!!
                val rating = reader.readString(fields[1])!!
                val position = reader.readString(fields[2])!!
                return Rating(__typename, rating, position)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Rating.fields[0], __typename)
                    writer.writeString(Rating.fields[1], rating)
                    writer.writeString(Rating.fields[2], position)
                }
            }
        }
    }

    /**
     * Holds only __typename plus the fields brought in by the UserLocationFragment spread, which
     * are wrapped in Fragments.
     */
    data class Location(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object LocationMapper {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Map reads only entry 0 of fields directly. The spread is parsed afterward from the
             * same reader.
             */
            fun map(reader: ResponseReader): Location {
                val __typename = reader.readString(fields[0])!!
                // The same reader is passed on, so UserLocationFragment reads its fields from this
                // location object and not from a nested one.
                val fragments = Fragments.FragmentsMapper.map(reader)
                return Location(__typename, fragments)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Location.fields[0], __typename)
                    // The fragment's fields are written into the same writer after __typename,
                    // keeping the flat shape that map expects.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        /**
         * Groups the fragment spreads selected on location. Here that is UserLocationFragment
         * only, and it is required.
         */
        data class Fragments(
            val userLocationFragment: UserLocationFragment
        ) {
            companion object FragmentsMapper {
                /**
                 * A single fragment descriptor with no type conditions given.
                 */
                private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The parsed fragment is asserted non-null, so a location that yields no
                 * UserLocationFragment throws here.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val userLocationFragment = reader.readFragment(fields[0]) {
                        UserLocationFragment.parse(it)
                    }!!
                    return Fragments(userLocationFragment)
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // Delegates entirely to UserLocationFragment's own marshaller, writing
                        // into the writer supplied by Location's marshaller.
                        writer.writeFragment(userLocationFragment.marshaller())
                    }
                }
            }
        }
    }
}
