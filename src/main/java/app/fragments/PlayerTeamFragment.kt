/*
 * Holds a PlayerTeamFragment result with nested Logo and Kit objects and moves it between Apollo's
 * ResponseReader and ResponseWriter. map reads each field by index from the private companion
 * selections array, and marshaller writes them back by the same indexes; nested objects go to
 * their own map and marshaller. Logo and Kit have the same shape, a __typename and a String main,
 * but they are separate types.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import api.graphql.CustomScalar

/**
 * type is read as a plain String with forString, unlike id, which goes through CustomScalar.ID.
 */
class PlayerTeamFragment(
        val __typename: String,
        val id: String,
        val name: String,
        val logo: Logo,
        val kit: Kit,
        val type: String
) {
    /**
     * Every access returns a fresh marshaller that closes over this instance. It writes in
     * selections order from 0 to 5.
     */
    val marshaller: ResponseFieldMarshaller
        get() {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(selections[0], __typename)
                    writer.writeCustom(selections[1] as ResponseField.CustomTypeField, id)
                    writer.writeString(selections[2], name)
                    // Logo and Kit each write under their own key using their own two-entry
                    // selections arrays, not this one.
                    writer.writeObject(selections[3], logo.marshaller)
                    writer.writeObject(selections[4], kit.marshaller)
                    writer.writeString(selections[5], type)
                }
            }
        }

    companion object FragmentFactory {
        /**
         * Requests main under both logo and kit. Those two selections must match the nested
         * selections arrays, or map will read fields the query never asked for.
         */
        val fragmentDefinition = "fragment PlayerTeamFragment on statTeam {\n  __typename\n  id\n  name\n  logo {\n    __typename\n    main\n  }\n  kit {\n    __typename\n    main\n  }\n  type\n}"
        /**
         * Array order fixes the indexes that marshaller and map use. Entry 1 is built with
         * CustomScalar.ID and is cast to ResponseField.CustomTypeField at each use.
         */
        private val selections = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forObject("logo", "logo", null, false, null),
            ResponseField.forObject("kit", "kit", null, false, null),
            ResponseField.forString("type", "type", null, false, null)
        )
        fun map(reader: ResponseReader): PlayerTeamFragment {
            // A null string or id throws at !!, and a null logo or kit fails its as cast. Each
            // lambda receives a reader scoped to that nested object and passes it to the child's
            // map.
            return PlayerTeamFragment(reader.readString(selections[0])!!, reader.readCustomType<String>(selections[1] as ResponseField.CustomTypeField)!!, reader.readString(selections[2])!!, reader.readObject(selections[3]) { reader -> Logo.map(reader) } as Logo, reader.readObject(selections[4]) { reader -> Kit.map(reader) } as Kit, reader.readString(selections[5])!!)
        }
    }

    /**
     * Identical in fields to Logo. It is a separate class, so Kit values can't be passed where a
     * Logo is expected.
     */
    class Kit(
            val __typename: String,
            val main: String
    ) {
        val marshaller: ResponseFieldMarshaller
            get() {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(selections[0], __typename)
                        writer.writeString(selections[1], main)
                    }
                }
            }

        companion object FragmentFactory {
            private val selections = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("main", "main", null, false, null)
            )
            fun map(reader: ResponseReader): Kit {
                // Both fields are required. A null in either throws at !!.
                return Kit(reader.readString(selections[0])!!, reader.readString(selections[1])!!)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            // The is-check rejects a Logo even when its __typename and main are the same.
            if (other !is Kit)
                return false
            if (__typename != other.__typename)
                return false
            if (main != other.main)
                return false
            return true
        }

        /**
         * Worked example: if __typename hashes to 10 and main hashes to 3, the result is 10 * 31 +
         * 3 = 313. Overflow wraps silently.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + main.hashCode()
            return result
        }

        override fun toString(): String {
            return "Kit(__typename=$__typename, main=$main)"
        }
    }

    class Logo(
            val __typename: String,
            val main: String
    ) {
        val marshaller: ResponseFieldMarshaller
            get() {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(selections[0], __typename)
                        writer.writeString(selections[1], main)
                    }
                }
            }

        companion object FragmentFactory {
            private val selections = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("main", "main", null, false, null)
            )
            fun map(reader: ResponseReader): Logo {
                return Logo(reader.readString(selections[0])!!, reader.readString(selections[1])!!)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is Logo)
                return false
            if (__typename != other.__typename)
                return false
            if (main != other.main)
                return false
            return true
        }

        /**
         * Uses the same formula as Kit.hashCode, so a Logo and a Kit with equal fields hash alike,
         * though equals tells them apart.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + main.hashCode()
            return result
        }

        override fun toString(): String {
            return "Logo(__typename=$__typename, main=$main)"
        }
    }

    /**
     * Compares the nested logo and kit through their own equals, so two teams are equal only if
     * every field in the tree matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is PlayerTeamFragment)
            return false
        if (__typename != other.__typename)
            return false
        if (id != other.id)
            return false
        if (name != other.name)
            return false
        if (logo != other.logo)
            return false
        if (kit != other.kit)
            return false
        if (type != other.type)
            return false
        return true
    }

    /**
     * Folds six field hashes in constructor order. Reordering fields here changes every hash
     * value, though instances that are equal still hash alike.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + logo.hashCode()
        result = result * 31 + kit.hashCode()
        result = result * 31 + type.hashCode()
        return result
    }

    override fun toString(): String {
        // Includes the nested Logo and Kit strings, for example logo=Logo(__typename=...,
        // main=...).
        return "PlayerTeamFragment(__typename=$__typename, id=$id, name=$name, logo=$logo, kit=$kit, type=$type)"
    }
}
