package app.fragments

import api.graphql.BanType
import api.graphql.CustomScalar
import f2.s_2
import h2.n_2
import h2.o_2
import h2.p_2

data class UserShortInfoFragment (
    val __typename: String,
    val id: String,
    val name: String,
    val daysRegistered: Int?,
    val avatar: Avatar?,
    val roles: List<Role>,
    val banned: Banned?
) {
    fun marshaller():n_2 {
        return object : n_2 {
            override fun a(writer:p_2) {
                writer.c(fields[0], this@UserShortInfoFragment.__typename)
                // The cast is required because id is declared through the custom-scalar builder
                // (CustomScalar.ID); it fails if that entry is changed to a plain field.
                writer.h(fields[1] as s_2.d_2, this@UserShortInfoFragment.id)
                writer.c(fields[2], this@UserShortInfoFragment.name)
                writer.g(fields[3], this@UserShortInfoFragment.daysRegistered)
                writer.d(fields[4], this@UserShortInfoFragment.avatar?.marshaller())
                writer.f(fields[5], this@UserShortInfoFragment.roles, fun (list:List<Role>?, listItemWriter: p_2.b_2) {
                    if (list!=null) {
                        for (_item in list) {
                            listItemWriter.a(_item.marshaller())
                        }
                    }
                })
                writer.d(fields[6], this@UserShortInfoFragment.banned?.marshaller())
            }
        }
    }

    data class Role (
        val __typename: String,
        val iD: String
    ) {
        fun marshaller():n_2 {
            return object : n_2 {
                override fun a(writer:p_2) {
                    writer.c(fields[0], this@Role.__typename)
                    writer.h(fields[1] as s_2.d_2, this@Role.iD)
                }
            }
        }

        /**
         * "ID" is upper-case because it is the field name as selected under roles; the Kotlin
         * property is iD.
         */
        companion object RoleMapper {
            val fields:Array<s_2> = arrayOf (
                s_2.g.i ("__typename", "__typename", null, false, null),
                s_2.g.b ("ID", "ID", null, false, CustomScalar.ID, null)
            )
            fun map (reader: o_2) : Role {
                val typename:String = reader.f (this.fields[0])!!
                val id:String = reader.b<String> (this.fields[1] as s_2.d_2)!!
                return Role (typename, id)
            }
        }
    }

    data class AsTemporaryUserBan (
        val __typename: String,
        val until: Any
    ) {
        fun marshaller():n_2 {
            return object : n_2 {
                override fun a(writer:p_2) {
                    writer.c(fields[0], this@AsTemporaryUserBan.__typename)
                    writer.h(fields[1] as s_2.d_2, this@AsTemporaryUserBan.until)
                }
            }
        }

        companion object AsTemporaryUserBanMapper {
            val fields:Array<s_2> = arrayOf (
                s_2.g.i ("__typename", "__typename", null, false, null),
                s_2.g.b ("until", "until", null, false, CustomScalar.TIMESECOND, null)
            )
            fun map (reader: o_2) : AsTemporaryUserBan {
                val typename:String = reader.f (this.fields[0])!!
                // The scalar's Kotlin type depends on the adapter registered for
                // CustomScalar.TIMESECOND, hence Any.
                val until:Any = reader.b<Any> (this.fields[1] as s_2.d_2)!!
                return AsTemporaryUserBan (typename, until)
            }
        }
    }

    data class AsPermanentUserBan (
        val __typename: String,
        val type: BanType
    ) {
        fun marshaller():n_2 {
            return object : n_2 {
                override fun a(writer:p_2) {
                    writer.c(fields[0], this@AsPermanentUserBan.__typename)
                    writer.c(fields[1], this@AsPermanentUserBan.type.rawValue)
                }
            }
        }

        companion object AsPermanentUserBanMapper {
            val fields:Array<s_2> = arrayOf (
                s_2.g.i ("__typename", "__typename", null, false, null),
                s_2.g.d ("type", "type", null, false, null)
            )
            fun map (reader: o_2) : AsPermanentUserBan {
                val typename:String = reader.f (this.fields[0])!!
                val type:BanType = BanType.fromRawValue (reader.f (this.fields[1])!!)
                return AsPermanentUserBan (typename, type)
            }
        }
    }

    data class Value (
        val __typename: String,
        val asTemporaryUserBan: AsTemporaryUserBan?,
        val asPermanentUserBan: AsPermanentUserBan?
    ) {
        fun marshaller():n_2 {
            return object : n_2 {
                override fun a(writer:p_2) {
                    writer.c(fields[0], this@Value.__typename)
                    // A null fragment is passed straight to the writer, so only the branch that
                    // was read back is written out again.
                    writer.i(this@Value.asTemporaryUserBan?.marshaller())
                    writer.i(this@Value.asPermanentUserBan?.marshaller())
                }
            }
        }

        /**
         * Both inline-fragment entries share the response name "__typename" and differ only by
         * type condition, so at most one of them matches a given ban object; any other concrete
         * type leaves both null.
         */
        companion object ValueMapper {
            // inline fragments, selected by the concrete __typename
            val fields:Array<s_2> = arrayOf (
                s_2.g.i ("__typename", "__typename", null, false, null),
                s_2.g.e ("__typename", "__typename", listOf (s_2.c_2.a.a (arrayOf(
                    "TemporaryUserBan"
                ) ))),
                s_2.g.e ("__typename", "__typename", listOf (s_2.c_2.a.a (arrayOf(
                    "PermanentUserBan"
                ) )))
            )
            fun map (reader: o_2) : Value {
                val typename:String = reader.f (this.fields[0])!!
                // reader.c is given the fragment entry, so this yields null unless the object's
                // __typename is "TemporaryUserBan"; the line below works the same way for
                // "PermanentUserBan".
                val asTemporaryUserBan = reader.c(this.fields[1]) { r -> AsTemporaryUserBan.map (r) }
                val asPermanentUserBan = reader.c(this.fields[2]) { r -> AsPermanentUserBan.map (r) }
                return Value (typename, asTemporaryUserBan, asPermanentUserBan)
            }
        }
    }

    data class Banned (
        val __typename: String,
        val type: BanType,
        val value: Value
    ) {
        fun marshaller():n_2 {
            return object : n_2 {
                override fun a(writer:p_2) {
                    writer.c(fields[0], this@Banned.__typename)
                    writer.c(fields[1], this@Banned.type.rawValue)
                    writer.d(fields[2], this@Banned.value.marshaller())
                }
            }
        }

        companion object BannedMapper {
            val fields:Array<s_2> = arrayOf (
                s_2.g.i ("__typename", "__typename", null, false, null),
                s_2.g.d ("type", "type", null, false, null),
                s_2.g.h (
                    "value", "value", null, false, null
                )
            )
            fun map (reader: o_2) : Banned {
                val typename:String = reader.f (this.fields[0])!!
                val type:BanType = BanType.fromRawValue (reader.f (this.fields[1])!!)
                // value is non-nullable in the selection, so a banned object without it throws.
                val value:Value =
                    reader.h (this.fields[2]) { r -> Value.map (r) }!!
                return Banned (typename, type, value)
            }
        }
    }

    data class Avatar (
        val __typename: String,
        val main: String?
    ) {
        fun marshaller():n_2 {
            return object : n_2 {
                override fun a(writer:p_2) {
                    writer.c(fields[0], this@Avatar.__typename)
                    writer.c(fields[1], this@Avatar.main)
                }
            }
        }

        companion object AvatarMapper {
            val fields:Array<s_2> = arrayOf (
                s_2.g.i ("__typename", "__typename", null, false, null),
                s_2.g.i ("main", "main", null, true, null)
            )
            fun map (reader: o_2) : Avatar {
                val typename:String = reader.f (this.fields[0])!!
                // main is the only nullable scalar in Avatar, so it is read without !!.
                val main = reader.f (this.fields[1])
                return Avatar (typename, main)
            }
        }
    }

    companion object UserShortInfoFragmentMapper {
        /**
         * Entries are looked up by index in both map and marshaller, so their order must match
         * those calls and the selection set in fragmentDefinition; reordering one without the
         * others pairs values with the wrong field.
         */
        val fields:Array<s_2> = arrayOf (
            s_2.g.i ("__typename", "__typename", null, false, null),
            s_2.g.b ("id", "id", null, false, CustomScalar.ID, null),
            s_2.g.i ("name", "name", null, false, null),
            s_2.g.f ("daysRegistered", "daysRegistered", null, true, null),
            s_2.g.h (
                "avatar", "avatar", null, true, null
            ),
            s_2.g.g ("roles", "roles", null, false, null),
            s_2.g.h (
                "banned", "banned", null, true, null
            )
        )
        /**
         * This text and the fields arrays describe the same selection; a field added to one needs
         * adding to the other.
         */
        val fragmentDefinition:String = "fragment UserShortInfoFragment on User {\n" +
            "  __typename\n" +
            "  id\n" +
            "  name\n" +
            "  daysRegistered\n" +
            "  avatar {\n" +
            "    __typename\n" +
            "    main\n" +
            "  }\n" +
            "  roles {\n" +
            "    __typename\n" +
            "    ID\n" +
            "  }\n" +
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
            "}"
        fun map (reader: o_2) : UserShortInfoFragment {
            // Each !! marks a field declared non-nullable; a response that omits one throws a
            // NullPointerException here instead of producing a partial fragment.
            val typename:String = reader.f (this.fields[0])!!
            val id:String = reader.b<String> (this.fields[1] as s_2.d_2)!!
            val name:String = reader.f (this.fields[2])!!
            // daysRegistered, avatar and banned are declared nullable, so an absent value maps to
            // null without failing.
            val daysRegistered = reader.d (this.fields[3])
            val avatar = reader.h(this.fields[4]) { r -> Avatar.map (r) }
            // The list and each of its items are non-nullable in the selection, so a missing list
            // or any null role throws a NullPointerException instead of yielding a shorter list.
            val roles = reader.g (this.fields[5]) { listItemReader: o_2.b_2 ->
                listItemReader.a { r: o_2 -> Role.map (r) }
            }!!.map { it!! }
            val banned = reader.h(this.fields[6]) { r -> Banned.map (r) }
            return UserShortInfoFragment (typename, id, name, daysRegistered, avatar, roles, banned)
        }
    }
}
