/*
 * Maps a tournament fragment result, with its name, an optional country and that country's
 * picture, into nested immutable Kotlin objects and serializes them back. Reading starts at the
 * companion's map, which reads __typename and name and, when the response has a country object,
 * builds it through Country's mapper, which in turn reads a required Picture through Picture's
 * mapper. Each class keeps its own fields array that both its map and its marshaller index, so
 * reading and writing follow the same order. The picture field carries fixed arguments that match
 * the picture selection in the query text.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class TournamentSeasonMatchFragment (
    val __typename: String,
    val name: String,
    val country: Country?) {

    override fun toString(): String {
        return "TournamentSeasonMatchFramgnet(__typename=$__typename, name=$name, country=$country)"
    }

    /**
     * Compares all three properties; country is compared by its own equals, which in turn compares
     * the pictures.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TournamentSeasonMatchFragment) return false
        if (__typename != other.__typename) return false
        if (name != other.name) return false
        if (country != other.country) return false
        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + name.hashCode()
        // A null country contributes 0, so two fragments with equal __typename and name and no
        // country hash alike.
        result = 31 * result + (country?.hashCode() ?: 0)
        return result
    }


    data class Country(
        val __typename: String,
        val picture: Picture
    ) {
        override fun toString(): String {
            return "Country(__typename=$__typename, picture=$picture)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Country) return false
            if (__typename != other.__typename) return false
            if (picture != other.picture) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + picture.hashCode()
            return result
        }


        companion object tournamentCountryMapper {
            /**
             * The picture entry carries the same two arguments as the picture selection in
             * queryDocument and is declared non-optional (false), matching the non-null picture
             * property.
             */
            private val fields =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("picture", "picture", mapOf(
                        "productType" to "TRIBUNA", "format" to "PNG"
                    ), false, null)
                )

            /**
             * Both values are forced non-null, so a country object without __typename or picture
             * makes mapping throw.
             */
            fun map(reader: ResponseReader): Country {
                val __typename = reader.readString(fields[0])!!
                val picture = reader.readObject<Picture>(fields[1]) { reader ->
                    Picture.mapper.map(reader)
                }!!

                return Country(__typename, picture)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)

                // The picture is written as a nested object under fields[1], so its marshaller
                // writes __typename and main one level down, matching how map reads it with
                // readObject.
                writer.writeObject(fields[1], picture.marshaller())
            }
        }

    }


    data class Picture(
        val __typename: String,
        val main: String
    ) {
        override fun toString(): String {
            return "Picture(__typename=$__typename, main=$main)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Picture) return false
            if (__typename != other.__typename) return false
            if (main != other.main) return false
            return true
        }

        /**
         * If __typename hashes to 1 and main to 3, the result is 31*1+3 = 34.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + main.hashCode()
            return result
        }


        companion object mapper {
            private val fields =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("main", "main", null, false, null)
                )

            /**
             * Constructor arguments follow field order, __typename from index 0 then main from
             * index 1; either one missing throws.
             */
            fun map(reader: ResponseReader): Picture {
                return Picture(reader.readString(fields[0])!!, reader.readString(fields[1])!!)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeString(fields[1], main)
            }
        }

    }


    companion object TournamentSeasonMapper {
        /**
         * Only country is marked optional (true), matching the nullable property; map and
         * marshaller both rely on index 2 being that entry.
         */
        val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forObject("country", "country", null, true, null)
            )
        val queryDocument : String = "fragment TournamentSeasonMatchFramgnet on statTournament {\n  __typename\n  name\n  country {\n    __typename\n    picture(productType: TRIBUNA, format: PNG) {\n      __typename\n      main\n    }\n  }\n}"

        /**
         * country is read without !!, so an absent country leaves the property null while
         * __typename and name must be present.
         */
        fun map(reader: ResponseReader) = TournamentSeasonMatchFragment(reader.readString(fields[0])!!,
            reader.readString(fields[1])!!,
            reader.readObject<TournamentSeasonMatchFragment.Country>(fields[2]){ reader -> TournamentSeasonMatchFragment.Country.tournamentCountryMapper.map(reader) })
    }

    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], __typename)
            writer.writeString(fields[1], name)

            // For a null country a null marshaller is passed, the writing counterpart of map
            // leaving country null.
            writer.writeObject(fields[2], country?.marshaller())
        }
    }

}
