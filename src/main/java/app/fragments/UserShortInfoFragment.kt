/*
 * Converts a GraphQL user summary between Apollo response readers and writers and typed Kotlin
 * data classes, in both directions. Each nested class keeps its ResponseField descriptors in a
 * companion array. Its map reads those descriptors by index to build an instance, and its
 * marshaller writes the same indices back, so both must stay aligned with the array order. Nested
 * objects are handled by calling the child class's map or marshaller. The ban value is resolved
 * through two inline fragments keyed on __typename, and fragmentDefinition holds the query text
 * that the descriptors mirror.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import api.graphql.BanType
import api.graphql.CustomScalar

/**
 * Non-null properties here match descriptors declared non-optional. daysRegistered, avatar and
 * banned are nullable to match the descriptors marked optional in
 * UserShortInfoFragmentMapper.fields.
 */
data class UserShortInfoFragment (
    val __typename: String,
    val id: String,
    val name: String,
    val daysRegistered: Int?,
    val avatar: Avatar?,
    val roles: List<Role>,
    val banned: Banned?
) {
    /**
     * Inside marshal, fields resolves to the outer companion's array, so index i writes the i-th
     * descriptor of UserShortInfoFragmentMapper.fields.
     */
    fun marshaller():ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
            override fun marshal(writer:ResponseWriter) {
                writer.writeString(fields[0], this@UserShortInfoFragment.__typename)
                // The id goes through the custom-scalar path because its descriptor declares
                // CustomScalar.ID. The cast throws ClassCastException if that descriptor is ever
                // changed to a plain field.
                writer.writeCustom(fields[1] as ResponseField.CustomTypeField, this@UserShortInfoFragment.id)
                writer.writeString(fields[2], this@UserShortInfoFragment.name)
                writer.writeInt(fields[3], this@UserShortInfoFragment.daysRegistered)
                // The safe call turns a missing avatar into a null marshaller, which matches the
                // optional avatar descriptor.
                writer.writeObject(fields[4], this@UserShortInfoFragment.avatar?.marshaller())
                // The callback receives the list as nullable. Each Role is written in list order
                // as a nested object through its own marshaller.
                writer.writeList(fields[5], this@UserShortInfoFragment.roles, fun (list:List<Role>?, listItemWriter: ResponseWriter.ListItemWriter) {
                    if (list!=null) {
                        for (_item in list) {
                            listItemWriter.writeObject(_item.marshaller())
                        }
                    }
                })
                writer.writeObject(fields[6], this@UserShortInfoFragment.banned?.marshaller())
            }
        }
    }

    /**
     * A role carries its identifier under the capitalised GraphQL field ID, which is separate from
     * the user's lowercase id.
     */
    data class Role (
        val __typename: String,
        val iD: String
    ) {
        fun marshaller():ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer:ResponseWriter) {
                    writer.writeString(fields[0], this@Role.__typename)
                    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, this@Role.iD)
                }
            }
        }

        /**
         * The named companion doubles as the mapper: fields[0] is __typename and fields[1] is the
         * ID custom scalar.
         */
        companion object RoleMapper {
            val fields:Array<ResponseField> = arrayOf (
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("ID", "ID", null, false, CustomScalar.ID, null)
            )
            fun map (reader: ResponseReader) : Role {
                // The !! throws NullPointerException when the response has no value, which
                // enforces the non-optional descriptor.
                val typename:String = reader.readString (this.fields[0])!!
                val id:String = reader.readCustomType<String> (this.fields[1] as ResponseField.CustomTypeField)!!
                return Role (typename, id)
            }
        }
    }

    /**
     * These fields are filled only when the ban value's concrete type is TemporaryUserBan. until
     * is typed Any, so its runtime type depends on how the reader converts the TIMESECOND scalar.
     */
    data class AsTemporaryUserBan (
        val __typename: String,
        val until: Any
    ) {
        fun marshaller():ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer:ResponseWriter) {
                    writer.writeString(fields[0], this@AsTemporaryUserBan.__typename)
                    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, this@AsTemporaryUserBan.until)
                }
            }
        }

        companion object AsTemporaryUserBanMapper {
            val fields:Array<ResponseField> = arrayOf (
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("until", "until", null, false, CustomScalar.TIMESECOND, null)
            )
            fun map (reader: ResponseReader) : AsTemporaryUserBan {
                val typename:String = reader.readString (this.fields[0])!!
                // Because until is read as Any, callers must cast it before use.
                val until:Any = reader.readCustomType<Any> (this.fields[1] as ResponseField.CustomTypeField)!!
                return AsTemporaryUserBan (typename, until)
            }
        }
    }

    /**
     * This branch is filled when the concrete type is PermanentUserBan. Its type is a BanType enum
     * carried on the wire as a string.
     */
    data class AsPermanentUserBan (
        val __typename: String,
        val type: BanType
    ) {
        fun marshaller():ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer:ResponseWriter) {
                    writer.writeString(fields[0], this@AsPermanentUserBan.__typename)
                    // The enum is written as the same string form that map hands to
                    // BanType.fromRawValue.
                    writer.writeString(fields[1], this@AsPermanentUserBan.type.rawValue)
                }
            }
        }

        companion object AsPermanentUserBanMapper {
            val fields:Array<ResponseField> = arrayOf (
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null)
            )
            fun map (reader: ResponseReader) : AsPermanentUserBan {
                val typename:String = reader.readString (this.fields[0])!!
                // The enum descriptor is read as a plain string and then converted, and a null
                // value throws before conversion.
                val type:BanType = BanType.fromRawValue (reader.readString (this.fields[1])!!)
                return AsPermanentUserBan (typename, type)
            }
        }
    }

    /**
     * For a given __typename, only the fragment whose type condition lists it is filled. For
     * example, TemporaryUserBan fills asTemporaryUserBan and leaves asPermanentUserBan null, and
     * an unlisted type leaves both null.
     */
    data class Value (
        val __typename: String,
        val asTemporaryUserBan: AsTemporaryUserBan?,
        val asPermanentUserBan: AsPermanentUserBan?
    ) {
        fun marshaller():ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer:ResponseWriter) {
                    writer.writeString(fields[0], this@Value.__typename)
                    // Fragment marshallers write their fields into the current object instead of
                    // under a key. The absent branch passes null.
                    writer.writeFragment(this@Value.asTemporaryUserBan?.marshaller())
                    writer.writeFragment(this@Value.asPermanentUserBan?.marshaller())
                }
            }
        }

        companion object ValueMapper {
            // inline fragments, selected by the concrete __typename
            val fields:Array<ResponseField> = arrayOf (
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf (ResponseField.Condition.typeCondition(arrayOf(
                    "TemporaryUserBan"
                ) ))),
                ResponseField.forFragment("__typename", "__typename", listOf (ResponseField.Condition.typeCondition(arrayOf(
                    "PermanentUserBan"
                ) )))
            )
            fun map (reader: ResponseReader) : Value {
                val typename:String = reader.readString (this.fields[0])!!
                // Both fragment reads run for every value, and readFragment yields null when the
                // type condition does not match the object's __typename.
                val asTemporaryUserBan = reader.readFragment(this.fields[1]) { r -> AsTemporaryUserBan.map (r) }
                val asPermanentUserBan = reader.readFragment(this.fields[2]) { r -> AsPermanentUserBan.map (r) }
                return Value (typename, asTemporaryUserBan, asPermanentUserBan)
            }
        }
    }

    /**
     * Banned pairs a top-level ban type with a value whose shape depends on its concrete type. The
     * PermanentUserBan branch selects type again inside value.
     */
    data class Banned (
        val __typename: String,
        val type: BanType,
        val value: Value
    ) {
        fun marshaller():ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer:ResponseWriter) {
                    writer.writeString(fields[0], this@Banned.__typename)
                    writer.writeString(fields[1], this@Banned.type.rawValue)
                    // value is non-null, so its marshaller is always written, unlike the optional
                    // avatar and banned in the outer class.
                    writer.writeObject(fields[2], this@Banned.value.marshaller())
                }
            }
        }

        companion object BannedMapper {
            val fields:Array<ResponseField> = arrayOf (
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forObject(
                    "value", "value", null, false, null
                )
            )
            fun map (reader: ResponseReader) : Banned {
                val typename:String = reader.readString (this.fields[0])!!
                val type:BanType = BanType.fromRawValue (reader.readString (this.fields[1])!!)
                // value is a required object. Value.map resolves its inline fragments, and !!
                // rejects a missing value.
                val value:Value =
                    reader.readObject (this.fields[2]) { r -> Value.map (r) }!!
                return Banned (typename, type, value)
            }
        }
    }

    /**
     * main is the only optional field here. It is read without !!, so a missing main becomes null
     * instead of throwing.
     */
    data class Avatar (
        val __typename: String,
        val main: String?
    ) {
        fun marshaller():ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer:ResponseWriter) {
                    writer.writeString(fields[0], this@Avatar.__typename)
                    writer.writeString(fields[1], this@Avatar.main)
                }
            }
        }

        companion object AvatarMapper {
            val fields:Array<ResponseField> = arrayOf (
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("main", "main", null, true, null)
            )
            fun map (reader: ResponseReader) : Avatar {
                val typename:String = reader.readString (this.fields[0])!!
                val main = reader.readString (this.fields[1])
                return Avatar (typename, main)
            }
        }
    }

    /**
     * The seven descriptors are indexed 0 to 6 in the same order as the constructor parameters,
     * and both map and marshaller rely on that order.
     */
    companion object UserShortInfoFragmentMapper {
        val fields:Array<ResponseField> = arrayOf (
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forInt("daysRegistered", "daysRegistered", null, true, null),
            ResponseField.forObject(
                "avatar", "avatar", null, true, null
            ),
            ResponseField.forList("roles", "roles", null, false, null),
            ResponseField.forObject(
                "banned", "banned", null, true, null
            )
        )
        /**
         * This is the query text for the fragment, and its selections must match the descriptors
         * in each companion. For example, avatar { __typename main } corresponds to
         * AvatarMapper.fields.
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
        /**
         * Reads each descriptor in array order and assembles the fragment. Required fields throw
         * through !! when null, and optional ones pass null through.
         */
        fun map (reader: ResponseReader) : UserShortInfoFragment {
            val typename:String = reader.readString (this.fields[0])!!
            val id:String = reader.readCustomType<String> (this.fields[1] as ResponseField.CustomTypeField)!!
            val name:String = reader.readString (this.fields[2])!!
            val daysRegistered = reader.readInt (this.fields[3])
            val avatar = reader.readObject(this.fields[4]) { r -> Avatar.map (r) }
            // The roles list itself is required, so a null list throws at the !!. Then map { it!!
            // } turns List<Role?> into List<Role> and throws on any null item, while an empty
            // array yields an empty roles list.
            val roles = reader.readList (this.fields[5]) { listItemReader: ResponseReader.ListItemReader ->
                listItemReader.readObject { r: ResponseReader -> Role.map (r) }
            }!!.map { it!! }
            // banned stays null for a user with no ban. Otherwise Banned.map reads the type and
            // the nested value.
            val banned = reader.readObject(this.fields[6]) { r -> Banned.map (r) }
            return UserShortInfoFragment (typename, id, name, daysRegistered, avatar, roles, banned)
        }
    }
}
