/*
 * Maps a statTeamMatch fragment, made of a typename, a score and an optional team, from a
 * ResponseReader into data classes and back. The team object's reader goes to Team.Mapper.map,
 * which reads the team's typename and then hands that same reader to Fragments.Mapper.map. As a
 * result, PlayerTeamFragment is parsed from the team object's own fields rather than from a nested
 * object. Marshalling follows the same path: Team writes its typename, then Fragments writes
 * PlayerTeamFragment into the same writer.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class PlayerStatTeamMatchFragment(
	val __typename: String,
	val score: Int,
	val team: Team?
) {
	companion object Mapper {
		private const val QUERY_DOCUMENT =
			"fragment PlayerStatTeamMatchFragment on statTeamMatch {\n" +
			"  __typename\n" +
			"  score\n" +
			"  team {\n" +
			"    __typename\n" +
			"    ...PlayerTeamFragment\n" +
			"  }\n" +
			"}"

		val FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forInt("score", "score", null, false, null),
			ResponseField.forObject("team", "team", null, true, null)
		)

		/**
		 * score is declared non-null in FIELDS, so a missing value makes `!!` throw instead of
		 * defaulting to zero.
		 */
		fun map(reader: ResponseReader) = PlayerStatTeamMatchFragment(
			__typename = reader.readString(FIELDS[0])!!,
			score = reader.readInt(FIELDS[1])!!,
			team = reader.readObject(FIELDS[2]) {
			reader2 -> Team.Mapper.map(reader2)
		}
		)
	}

	fun getMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {writer ->
		writer.writeString(FIELDS[0], __typename)
		writer.writeInt(FIELDS[1], score)
		writer.writeObject(FIELDS[2], team?.getMarshaller())
	}

	data class Team(
		val __typename: String,
		val fragments: Fragments
	) {
		fun getMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {writer ->
			writer.writeString(FIELDS[0], __typename)
			val f_fragments = fragments
			// Writes the fragment's fields with the team's writer, which keeps them at the team
			// object's level.
			f_fragments.getMarshaller().marshal(writer)
		}

		companion object Mapper {
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)

			fun map(reader: ResponseReader): Team {
				//preserve order
				val f__typename = reader.readString(FIELDS[0])!!
				return Team(
					__typename = f__typename,
					fragments = Fragments.Mapper.map(reader)
				)
			}
		}

		data class Fragments(
			val playerTeamFragment: PlayerTeamFragment
		) {
			fun getMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {writer ->
				writer.writeFragment(playerTeamFragment.marshaller)
			}

			companion object Mapper {
				val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)

				fun map(reader3: ResponseReader): Fragments {
					return Fragments(
						playerTeamFragment = reader3.readFragment(FIELDS[0]) {
							reader -> PlayerTeamFragment.map(reader)
						}!!
					)
				}
			}
		}
	}
}
