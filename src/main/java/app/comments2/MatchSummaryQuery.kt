/*
 * Builds one GraphQL query for the Apollo runtime that asks for chat messages, season team
 * standings and one match's details in a single request, and turns the JSON reply into nested
 * read-only classes. The constructor values become request variables through variables(). Its
 * marshaller writes an Input only when that Input is marked defined, while chatId, seasonId and
 * linkType are written on every call. A reply goes from parse() through
 * SimpleOperationResponseParser into responseFieldMapper, then Data.invoke, which calls each
 * nested type's invoke with a ResponseReader; each marshaller() walks the same tree back out. Chat
 * message, standing line and match fields are delegated to the ParentChatMessageFragment,
 * StatTeamStandingLine and MatchEvents types.
 */
package app.comments2

import api.graphql.CustomScalar
import api.graphql.WidgetType
import app.fragments.MatchEvents
import app.fragments.ParentChatMessageFragment
import app.fragments.StatTeamStandingLine
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.Transient
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Each Input parameter defaults to Input.absent(), which leaves that variable out of both valueMap
 * and the marshaller. An Input that is defined but holds null is still sent, with a null value.
 * The plain String and WidgetType parameters back the required variables ($chatId: ID!, $seasonId:
 * String!, $linkType: BookmakerLinkType!) in QUERY_DOCUMENT.
 */
data class MatchSummaryQuery(
	val matchId: Input<String> = Input.absent(),
	val limit: Input<Int> = Input.absent(),
	val chatId: String,
	val events: Input<kotlin.collections.List<String>> = Input.absent(),
	val idTeams: Input<kotlin.collections.List<String>> = Input.absent(),
	val seasonId: String,
	val linkType: WidgetType
) : Query<MatchSummaryQuery.Data, MatchSummaryQuery.Data, Operation.Variables> {
	/**
	 * Transient, so Java serialization skips this JVM field. The object stores no copies of the
	 * values; it reads the query's constructor properties each time one of its methods runs.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// Builds the map keyed by GraphQL variable name. For example, with every Input absent and
		// chatId "c1", seasonId "s1" and some linkType, the map has exactly three entries: chatId,
		// seasonId and linkType.
		override fun valueMap(): Map<String, Any?> {
			val result = mutableMapOf<String, Any?>()
			// A defined Input is put in the map even when its value is null, so the key is present
			// with a null value.
			if (matchId.defined) {
				result["matchId"] = matchId.value
			}
			if (limit.defined) {
				result["limit"] = limit.value
			}
			result["chatId"] = chatId
			if (events.defined) {
				result["events"] = events.value
			}
			if (idTeams.defined) {
				result["idTeams"] = idTeams.value
			}
			result["seasonId"] = seasonId
			// The enum object itself is stored here, while the marshaller below sends
			// linkType.rawValue.
			result["linkType"] = linkType
			return result
		}

		// Writes the variables for the request body. Both matchId and chatId go through
		// writeCustom with CustomScalar.ID, so the adapter registered for ID in the
		// ScalarTypeAdapters decides how they are encoded.
		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
			if (matchId.defined) {
				writer.writeCustom("matchId", CustomScalar.ID, matchId.value)
			}
			if (limit.defined) {
				// limit.value may be null when the Input is defined with a null value, and it is
				// passed to writeInt as it is.
				writer.writeInt("limit", limit.value)
			}
			writer.writeCustom("chatId", CustomScalar.ID, chatId)
			if (events.defined) {
				// When events is defined but its value is null, the let block is skipped and
				// writeList receives null instead of a ListWriter. Otherwise each event name is
				// written as a plain string element.
				writer.writeList("events", events.value?.let { value ->
					InputFieldWriter.ListWriter.invoke { listItemWriter ->
						value.forEach {
							listItemWriter.writeString(it)
						}
					}
				})
			}
			if (idTeams.defined) {
				// Handled the same way as events, except for how each element is written.
				writer.writeList("idTeams", idTeams.value?.let { value ->
					InputFieldWriter.ListWriter.invoke { listItemWriter ->
						value.forEach {
							// Team ids go through the ID scalar adapter, unlike events, whose
							// elements are written as plain strings.
							listItemWriter.writeCustom(CustomScalar.ID, it)
						}
					}
				})
			}
			writer.writeString("seasonId", seasonId)
			// Sends the enum's rawValue, the schema string for the BookmakerLinkType variable.
			writer.writeString("linkType", linkType.rawValue)
		}
	}

	/**
	 * Returns the same variables object on every call.
	 */
	override fun variables(): Operation.Variables = variables

	/**
	 * The parser reads the JSON reply and builds Data with this operation's responseFieldMapper.
	 * The scalar adapters decode custom scalars.
	 */
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<MatchSummaryQuery.Data> =
	    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
	/**
	 * Copies the bytes into a new okio Buffer and hands them to the BufferedSource overload.
	 */
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<MatchSummaryQuery.Data> =
	    parse(Buffer().write(byteString), scalarTypeAdapters)
	/**
	 * Uses ScalarTypeAdapters.DEFAULT, so any custom adapters the caller has configured are not
	 * applied on this path.
	 */
	override fun parse(source: BufferedSource): Response<MatchSummaryQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
	override fun parse(byteString: ByteString): Response<MatchSummaryQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
	/**
	 * Given the parameter order of the three-argument overload below, false and true turn off
	 * automatic persisted queries and include the full query document.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
	    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
	/**
	 * Same as the overload above, but with the default scalar adapters.
	 */
	override fun composeRequestBody(): ByteString =
	    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	/**
	 * Returns the shared companion object, whose name() matches the query's declared name,
	 * MatchSummary.
	 */
	override fun name(): OperationName = OPERATION_NAME

	/**
	 * A constant identifier that does not depend on the constructor values, so every instance
	 * reports the same id.
	 */
	override fun operationId(): String = "91c87e0a497be2c78c6fb4d2ca4085b41131eb5cb32983f1f3e7ec9c1ade3d2e"

	/**
	 * Returns the minified text built once in the companion object.
	 */
	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * Data is both the raw and the wrapped type, so the parsed value is returned unchanged.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * The entry point for mapping the root of the reply; each nested type then builds its own
	 * children.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
		Data.invoke(it)
	}

	/**
	 * Lets the caller choose automatic persisted queries and whether to include the document text;
	 * both overloads above call it with false and true.
	 */
	override fun composeRequestBody(
			autoPersistQueries: Boolean,
			withQueryDocument: Boolean,
			scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	/**
	 * The root of the reply. All three top-level fields are declared optional in RESPONSE_FIELDS,
	 * so each may be null. Data is not a data class, so equality and hashing are written by hand
	 * below.
	 */
	class Data(
		val chatMessages: ChatMessages?,
		val statSeason: kotlin.collections.List<Stat_season?>?,
		val statMatch: Stat_match?
	) : Operation.Data {
		// Writes the fields in the same index order as RESPONSE_FIELDS. A null child is passed to
		// writeObject as a null marshaller.
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], chatMessages?.marshaller())
			// Null season entries are written as null objects, so list positions are kept.
			writer.writeList(RESPONSE_FIELDS[1], statSeason) { value, listItemWriter ->
				value?.forEach {
					listItemWriter.writeObject(it?.marshaller())
				}
			}
			writer.writeObject(RESPONSE_FIELDS[2], statMatch?.marshaller())
		}

		// Compares the three fields structurally. For statSeason, list equality compares element
		// by element using the Stat_season data-class equals.
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false

			if (chatMessages != other.chatMessages) return false
			if (statSeason != other.statSeason) return false
			if (statMatch != other.statMatch) return false

			return true
		}

		// Combines the field hashes with the usual multiplier of 31, where null counts as 0. For
		// example, when all three fields are null the result is 31 * (31 * 0 + 0) + 0 = 0.
		override fun hashCode(): Int {
			var result = chatMessages?.hashCode() ?: 0
			result = 31 * result + (statSeason?.hashCode() ?: 0)
			result = 31 * result + (statMatch?.hashCode() ?: 0)
			return result
		}

		// Labels the lists with their GraphQL names, stat_season and stat_match, rather than the
		// property names.
		override fun toString(): String = "Data(chatMessages=$chatMessages, stat_season=$statSeason, stat_match=$statMatch)"

		companion object {
			/**
			 * Each entry gives the response name, the field name, the arguments, the optional flag
			 * and the conditions. Arguments of kind Variable are resolved by name against this
			 * operation's variables. stat_season's id argument is a one-element list that holds
			 * the seasonId variable, matching id: [$seasonId] in the query. Index order must match
			 * invoke and marshaller.
			 */
			private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forObject(
							"chatMessages",
							"chatMessages",
							mapOf(
									"limit" to mapOf(
											"kind" to "Variable",
											"variableName" to "limit"
									),
									"chatId" to mapOf(
											"kind" to "Variable",
											"variableName" to "chatId"
									)
							),
							true,
							null
					),
					ResponseField.forList(
							"stat_season",
							"stat_season",
							mapOf(
									"id" to listOf(
											mapOf(
													"kind" to "Variable",
													"variableName" to "seasonId"
											)
									)
							),
							true,
							null
					),
					ResponseField.forObject(
							"stat_match",
							"stat_match",
							mapOf(
									"id" to mapOf(
											"kind" to "Variable",
											"variableName" to "matchId"
									)
							),
							true,
							null
					)
			)

			/**
			 * Reads the fields with their RESPONSE_FIELDS entries. Each season list item is read
			 * as an object, so a null item in the reply stays null in statSeason.
			 */
			operator fun invoke(reader: ResponseReader): Data = Data(
					chatMessages = reader.readObject<ChatMessages>(RESPONSE_FIELDS[0]) {
						ChatMessages.invoke(it)
					},
					statSeason = reader.readList<Stat_season>(RESPONSE_FIELDS[1]) { listItemReader ->
						listItemReader.readObject<Stat_season> { reader1 ->
							Stat_season.invoke(reader1)
						}
					},
					statMatch = reader.readObject<Stat_match>(RESPONSE_FIELDS[2]) {
						Stat_match.invoke(it)
					}
			)
		}
	}

	/**
	 * Wraps the chat message list. Within this query, the nested class List hides
	 * kotlin.collections.List, which is why every standard list type in the file is written with
	 * its full name.
	 */
	data class ChatMessages(
			val __typename: String,
			val list: kotlin.collections.List<List?>?
	) {
		/**
		 * The field order here must match RESPONSE_FIELDS: __typename first, then list.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeList(RESPONSE_FIELDS[1], list) { value, listItemWriter ->
				value?.forEach {
					listItemWriter.writeObject(it?.marshaller())
				}
			}
		}

		companion object {
			/**
			 * __typename is required (optional is false); the message list is optional and may be
			 * null.
			 */
			private val RESPONSE_FIELDS = arrayOf(ResponseField.forString(
					"__typename",
					"__typename",
					null,
					false,
					null
			), ResponseField.forList(
					"list",
					"list",
					null,
					true,
					null
			))

			/**
			 * The !! throws NullPointerException if the reply has no __typename. List items are
			 * mapped one by one, and null items stay null.
			 */
			operator fun invoke(reader: ResponseReader): ChatMessages = ChatMessages(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					list = reader.readList<List>(RESPONSE_FIELDS[1]) { listItemReader ->
						listItemReader.readObject<List> { reader1 ->
							List.invoke(reader1)
						}
					}
			)
		}
	}

	/**
	 * One chat message entry. Its own fields are only __typename; all message data comes through
	 * Fragments.
	 */
	data class List(
			val __typename: String,
			val fragments: Fragments
	) {
		/**
		 * Writes __typename, then lets the fragment marshaller write its fields into the same
		 * writer, so they end up flat in the same JSON object.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			fragments.marshaller().marshal(writer)
		}

		companion object {
			/**
			 * Index 0 describes the required __typename that invoke reads and marshaller writes.
			 */
			private val RESPONSE_FIELDS = arrayOf(ResponseField.forString(
					"__typename",
					"__typename",
					null,
					false,
					null
			), ResponseField.forString(
					"__typename",
					"__typename",
					null,
					false,
					null
			))

			/**
			 * Fragments.invoke gets the same reader, so fragment fields are read from this
			 * message's own object level, not from a nested object.
			 */
			operator fun invoke(reader: ResponseReader): List = List(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					fragments = Fragments.invoke(reader)
			)
		}

		/**
		 * Holds the ParentChatMessageFragment data for one message; equality and hashing depend
		 * only on that value.
		 */
		class Fragments(
				val parentChatMessageFragment: ParentChatMessageFragment
		) {
			/**
			 * Writes the fragment's fields through its marshaller.
			 */
			fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
				writer.writeFragment(parentChatMessageFragment.marshaller)
			}

			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is Fragments) return false

				if (parentChatMessageFragment != other.parentChatMessageFragment) return false

				return true
			}

			override fun hashCode(): Int {
				return parentChatMessageFragment.hashCode()
			}

			override fun toString(): String = "Fragments(parentChatMessageFragment=$parentChatMessageFragment)"

			companion object {
				/**
				 * A single forFragment entry keyed on __typename with no conditions; it is handed
				 * to readFragment below.
				 */
				private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment(
						"__typename",
						"__typename",
						null
				))

				/**
				 * The fragment is mapped by ParentChatMessageFragment.map. The !! makes it
				 * required: a null result throws NullPointerException.
				 */
				operator fun invoke(reader: ResponseReader): Fragments = Fragments(
						parentChatMessageFragment = reader.readFragment<ParentChatMessageFragment>(RESPONSE_FIELDS[0]) { reader1 ->
							ParentChatMessageFragment.map(reader1)
						}!!
				)
			}
		}
	}

	/**
	 * One entry of the stat_season list. teamStanding is a non-null property, so a reply that
	 * lacks it fails while parsing.
	 */
	data class Stat_season(
			val __typename: String,
			val teamStanding: TeamStanding
	) {
		/**
		 * Field order must match RESPONSE_FIELDS, and teamStanding is always written as an object.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeObject(RESPONSE_FIELDS[1], teamStanding.marshaller())
		}

		companion object {
			/**
			 * teamStanding is declared non-optional and gets its idTeams argument from the idTeams
			 * variable, matching teamStanding(idTeams:$idTeams) in the query.
			 */
			private val RESPONSE_FIELDS = arrayOf(ResponseField.forString(
					"__typename",
					"__typename",
					null,
					false,
					null
			), ResponseField.forObject(
					"teamStanding",
					"teamStanding",
					mapOf(
							"idTeams" to mapOf(
									"kind" to "Variable",
									"variableName" to "idTeams"
							)
					),
					false,
					null
			))

			/**
			 * The !! on readObject throws NullPointerException when the reply has a null
			 * teamStanding.
			 */
			operator fun invoke(reader: ResponseReader): Stat_season = Stat_season(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					teamStanding = reader.readObject<TeamStanding>(RESPONSE_FIELDS[1]) {
						TeamStanding.invoke(it)
					}!!
			)
		}
	}

	/**
	 * The standing table. total cannot be null, but its elements can.
	 */
	data class TeamStanding(
			val __typename: String,
			val total: kotlin.collections.List<Total?>
	) {
		/**
		 * Null standing lines are written as null list elements, so positions are kept.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeList(RESPONSE_FIELDS[1], total) { value, listItemWriter ->
				value?.forEach {
					listItemWriter.writeObject(it?.marshaller())
				}
			}
		}

		companion object {
			/**
			 * total is declared non-optional, matching the non-null total property.
			 */
			private val RESPONSE_FIELDS = arrayOf(ResponseField.forString(
					"__typename",
					"__typename",
					null,
					false,
					null
			), ResponseField.forList(
					"total",
					"total",
					null,
					false,
					null
			))

			/**
			 * The !! on the list throws when total is null. Individual null items are kept.
			 */
			operator fun invoke(reader: ResponseReader): TeamStanding = TeamStanding(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					total = reader.readList<Total>(RESPONSE_FIELDS[1]) { listItemReader ->
						listItemReader.readObject<Total> { reader1 ->
							Total.invoke(reader1)
						}
					}!!
			)
		}
	}

	/**
	 * One standing line. Like List, it holds only __typename and passes the line's data to its
	 * Fragments.
	 */
	data class Total(
			val __typename: String,
			val fragments: Fragments
	) {
		/**
		 * Writes __typename, then the StatTeamStandingLine fields, into the same JSON object.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			fragments.marshaller().marshal(writer)
		}

		companion object {
			/**
			 * Index 0 is the required __typename used by invoke and marshaller.
			 */
			private val RESPONSE_FIELDS = arrayOf(ResponseField.forString(
					"__typename",
					"__typename",
					null,
					false,
					null
			), ResponseField.forString(
					"__typename",
					"__typename",
					null,
					false,
					null
			))

			/**
			 * Reads the fragment from the same reader, at this line's own object level.
			 */
			operator fun invoke(reader: ResponseReader): Total = Total(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					fragments = Fragments.invoke(reader)
			)
		}

		/**
		 * Holds the StatTeamStandingLine data; equality and hashing depend only on it.
		 */
		class Fragments(
				val statTeamStandingLine: StatTeamStandingLine
		) {
			/**
			 * Calls marshaller() on the fragment to get the writer it hands to writeFragment.
			 */
			fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
				writer.writeFragment(statTeamStandingLine.marshaller())
			}

			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is Fragments) return false

				if (statTeamStandingLine != other.statTeamStandingLine) return false

				return true
			}

			override fun hashCode(): Int {
				return statTeamStandingLine.hashCode()
			}

			override fun toString(): String = "Fragments(statTeamStandingLine=$statTeamStandingLine)"

			companion object {
				/**
				 * A single fragment entry keyed on __typename with no conditions, passed to
				 * readFragment below.
				 */
				private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment(
						"__typename",
						"__typename",
						null
				))

				/**
				 * The fragment is mapped by StatTeamStandingLine.map. A null result throws through
				 * !!.
				 */
				operator fun invoke(reader: ResponseReader): Fragments = Fragments(
						statTeamStandingLine = reader.readFragment<StatTeamStandingLine>(RESPONSE_FIELDS[0]) { reader1 ->
							StatTeamStandingLine.map(reader1)
						}!!
				)
			}
		}
	}

	/**
	 * The match object. Its data sits in Fragments, which maps the fields through MatchEvents.
	 */
	data class Stat_match(
			val __typename: String,
			val fragments: Fragments
	) {
		/**
		 * Writes __typename, then lets the MatchEvents marshaller add the match fields to the same
		 * object.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			fragments.marshaller().marshal(writer)
		}

		companion object {
			/**
			 * Index 0 is the required __typename that invoke and marshaller use.
			 */
			private val RESPONSE_FIELDS = arrayOf(ResponseField.forString(
					"__typename",
					"__typename",
					null,
					false,
					null
			), ResponseField.forString(
					"__typename",
					"__typename",
					null,
					false,
					null
			))

			/**
			 * Passes the same reader to Fragments, so the match fields are read at this object's
			 * level.
			 */
			operator fun invoke(reader: ResponseReader): Stat_match = Stat_match(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					fragments = Fragments.invoke(reader)
			)
		}

		/**
		 * Holds the match data under the property matchSummaryMainMatch, whose type is
		 * MatchEvents; equality and hashing use only that value.
		 */
		class Fragments(
				val matchSummaryMainMatch: MatchEvents
		) {
			/**
			 * Writes the match fields through MatchEvents' marshaller.
			 */
			fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
				writer.writeFragment(matchSummaryMainMatch.marshaller())
			}

			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is Fragments) return false

				if (matchSummaryMainMatch != other.matchSummaryMainMatch) return false

				return true
			}

			override fun hashCode(): Int {
				return matchSummaryMainMatch.hashCode()
			}

			override fun toString(): String = "Fragments(matchSummaryMainMatch=$matchSummaryMainMatch)"

			companion object {
				/**
				 * A single fragment entry keyed on __typename with no conditions, passed to
				 * readFragment below.
				 */
				private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment(
						"__typename",
						"__typename",
						null
				))

				/**
				 * Built by MatchEvents.invoke. The !! makes the match data required: a null result
				 * throws NullPointerException.
				 */
				operator fun invoke(reader: ResponseReader): Fragments = Fragments(
						matchSummaryMainMatch = reader.readFragment<MatchEvents>(RESPONSE_FIELDS[0]) { reader1 ->
							MatchEvents.invoke(reader1)
						}!!
				)
			}
		}
	}

	/**
	 * Holds state that all instances share: the document text and the operation name.
	 */
	companion object {
		/**
		 * Minified once, when the companion object is first used. Each dollar sign is escaped so
		 * Kotlin does not treat it as a string template. The document declares the variables that
		 * valueMap and the marshaller send, and it carries every fragment definition it spreads,
		 * so the request is complete on its own. Nullable variables here ($matchId, $limit,
		 * $events, $idTeams) correspond to the Input parameters, and the ones marked ! correspond
		 * to the plain parameters.
		 */
		internal val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
				"query MatchSummary(\$matchId: ID, \$limit: Int, \$chatId: ID!, \$events: [String!], \$idTeams: [ID!], \$seasonId: String!, \$linkType: BookmakerLinkType!) {\n" +
						"  chatMessages(limit: \$limit, chatId: \$chatId) {\n" +
						"    __typename\n" +
						"    list {\n" +
						"      __typename\n" +
						"      ...ParentChatMessageFragment\n" +
						"    }\n" +
						"  }\n" +
						"  stat_season(id: [\$seasonId]) {\n" +
						"    __typename\n" +
						"    teamStanding(idTeams:\$idTeams) {\n" +
						"      __typename\n" +
						"      total {\n" +
						"        __typename\n" +
						"        ...StatTeamStandingLine\n" +
						"      }\n" +
						"    }\n" +
						"  }\n" +
						"  stat_match(id: \$matchId) {\n" +
						"    __typename\n" +
						"    ...MatchSummaryMainMatch\n" +
						"  }\n" +
						"}\n" +
						"fragment MatchSummaryMainMatch on statMatch {\n" +
						"  __typename\n" +
						"  id\n" +
						"  status\n" +
						"  currentMinute\n" +
						"  venue {\n" +
						"    __typename\n" +
						"    name\n" +
						"  }\n" +
						"  referees {\n" +
						"    __typename\n" +
						"    name\n" +
						"    type\n" +
						"  }\n" +
						"  season {\n" +
						"    __typename\n" +
						"    tournament {\n" +
						"      __typename\n" +
						"      id\n" +
						"      name\n" +
						"    }\n" +
						"  }\n" +
						"  totalStat:versus(last: 10000) {\n" +
						"    __typename\n" +
						"    stat {\n" +
						"      __typename\n" +
						"      matches\n" +
						"      win\n" +
						"      draw\n" +
						"      loss\n" +
						"    }\n" +
						"  }\n" +
						"  lastMatches:versus {\n" +
						"    __typename\n" +
						"    matches {\n" +
						"      __typename\n" +
						"      home {\n" +
						"        __typename\n" +
						"        ...StatTeamMatchSummaryFragment\n" +
						"      }\n" +
						"      away {\n" +
						"        __typename\n" +
						"        ...StatTeamMatchSummaryFragment\n" +
						"      }\n" +
						"      season {\n" +
						"        __typename\n" +
						"        tournament {\n" +
						"          __typename\n" +
						"          name\n" +
						"        }\n" +
						"      }\n" +
						"    }\n" +
						"  }\n" +
						"  scheduledAtStamp\n" +
						"  events(radarType: \$events) {\n" +
						"    __typename\n" +
						"    id\n" +
						"    type\n" +
						"    unix_time\n" +
						"    value {\n" +
						"      __typename\n" +
						"      ... on statPenaltyShootout {\n" +
						"        team\n" +
						"        status\n" +
						"        player {\n" +
						"          __typename\n" +
						"          ...StatPlayerFragment\n" +
						"        }\n" +
						"      }\n" +
						"      ... on statScoreChange {\n" +
						"        period\n" +
						"        matchTime\n" +
						"        team\n" +
						"        goalScorer {\n" +
						"          __typename\n" +
						"          ...StatPlayerFragment\n" +
						"        }\n" +
						"        assist {\n" +
						"          __typename\n" +
						"          ...StatPlayerFragment\n" +
						"        }\n" +
						"      }\n" +
						"      ... on statYellowCard {\n" +
						"        matchTime\n" +
						"        team\n" +
						"        player {\n" +
						"          __typename\n" +
						"          ...StatPlayerFragment\n" +
						"        }\n" +
						"      }\n" +
						"      ... on statRedCard {\n" +
						"        matchTime\n" +
						"        team\n" +
						"        player {\n" +
						"          __typename\n" +
						"          ...StatPlayerFragment\n" +
						"        }\n" +
						"      }\n" +
						"      ... on statYellowRedCard {\n" +
						"        matchTime\n" +
						"        team\n" +
						"        player {\n" +
						"          __typename\n" +
						"          ...StatPlayerFragment\n" +
						"        }\n" +
						"      }\n" +
						"      ... on statSubstitution {\n" +
						"        matchTime\n" +
						"        team\n" +
						"        playerIn {\n" +
						"          __typename\n" +
						"          ...StatPlayerFragment\n" +
						"        }\n" +
						"        playerOut {\n" +
						"          __typename\n" +
						"          ...StatPlayerFragment\n" +
						"        }\n" +
						"      }\n" +
						"      ... on statBreakStart {\n" +
						"        time\n" +
						"        period\n" +
						"        periodType\n" +
						"        homeScore\n" +
						"        awayScore\n" +
						"      }\n" +
						"      ... on statCornerKick {\n" +
						"        matchTime\n" +
						"        team\n" +
						"        player {\n" +
						"          __typename\n" +
						"          ...StatPlayerFragment\n" +
						"        }\n" +
						"      }\n" +
						"      ... on statInjury {\n" +
						"        matchTime\n" +
						"        team\n" +
						"        player {\n" +
						"          __typename\n" +
						"          ...StatPlayerFragment\n" +
						"        }\n" +
						"      }\n" +
						"      ... on statInjuryReturn {\n" +
						"        matchTime\n" +
						"        team\n" +
						"        player {\n" +
						"          __typename\n" +
						"          ...StatPlayerFragment\n" +
						"        }\n" +
						"      }\n" +
						"      ... on statMatchEnded {\n" +
						"        time\n" +
						"      }\n" +
						"      ... on statOffside {\n" +
						"        matchTime\n" +
						"        team\n" +
						"        player {\n" +
						"          __typename\n" +
						"          ...StatPlayerFragment\n" +
						"        }\n" +
						"      }\n" +
						"      ... on statPeriodStart {\n" +
						"        period\n" +
						"        periodType\n" +
						"      }\n" +
						"      ... on statShotOnTarget {\n" +
						"        matchTime\n" +
						"        team\n" +
						"        player {\n" +
						"          __typename\n" +
						"          ...StatPlayerFragment\n" +
						"        }\n" +
						"      }\n" +
						"      ... on statShotOffTarget {\n" +
						"        matchTime\n" +
						"        team\n" +
						"        player {\n" +
						"          __typename\n" +
						"          ...StatPlayerFragment\n" +
						"        }\n" +
						"      }\n" +
						"      ... on statVideoAssistantReferee {\n" +
						"        matchTime\n" +
						"      }\n" +
						"    }\n" +
						"  }\n" +
						"  home {\n" +
						"    __typename\n" +
						"    ...StatTeamMatchSummaryFragment\n" +
						"  }\n" +
						"  away {\n" +
						"    __typename\n" +
						"    ...StatTeamMatchSummaryFragment\n" +
						"  }\n" +
						"  tournamentRound {\n" +
						"    __typename\n" +
						"    number\n" +
						"  }\n" +
						"  tourMatches {\n" +
						"    __typename\n" +
						"    id\n" +
						"    status\n" +
						"    scheduledAtStamp\n" +
						"    home {\n" +
						"      __typename\n" +
						"      ...StatTeamMatchSummaryFragment\n" +
						"    }\n" +
						"    away {\n" +
						"      __typename\n" +
						"      ...StatTeamMatchSummaryFragment\n" +
						"    }\n" +
						"  }\n" +
						"  bettingOdds {\n" +
						"    __typename\n" +
						"    ...BettingMatchOddsEntryFragment\n" +
						"  }\n" +
						"}\n" +
						"fragment StatTeamMatchSummaryFragment on statTeamMatch {\n" +
						"  __typename\n" +
						"  score\n" +
						"  penaltyScore\n" +
						"  team {\n" +
						"    __typename\n" +
						"    ...StatTeamChildFragment\n" +
						"  }\n" +
						"  stat {\n" +
						"    __typename\n" +
						"    shotsOnTarget\n" +
						"    shotsOffTarget\n" +
						"    ballPossession\n" +
						"  }\n" +
						"}\n" +
						"fragment StatTeamChildFragment on statTeam {\n" +
						"  __typename\n" +
						"  id\n" +
						"  name\n" +
						"  logo {\n" +
						"    __typename\n" +
						"    main\n" +
						"  }\n" +
						"  kit {\n" +
						"    __typename\n" +
						"    main\n" +
						"  }\n" +
						"  lastFive {\n" +
						"    __typename\n" +
						"    pointsDiff\n" +
						"  }\n" +
						"}\n" +
						"fragment BettingMatchOddsEntryFragment on BettingMatchOddsEntry {\n" +
						"  __typename\n" +
						"  hxa {\n" +
						"    __typename\n" +
						"    ...BettingMatchOdsHXAFramgent\n" +
						"  }\n" +
						"  bookmaker {\n" +
						"    __typename\n" +
						"    ...BettingBookmakerFragment\n" +
						"  }\n" +
						"}\n" +
						"fragment BettingMatchOdsHXAFramgent on BettingMatchOddsHXA {\n" +
						"  __typename\n" +
						"  h\n" +
						"  x\n" +
						"  a\n" +
						"}\n" +
						"fragment BettingBookmakerFragment on BettingBookmaker {\n" +
						"  __typename\n" +
						"  id\n" +
						"  matchWidget {\n" +
						"    __typename\n" +
						"    logo {\n" +
						"      __typename\n" +
						"      url\n" +
						"      width\n" +
						"      height\n" +
						"    }\n" +
						"    url(linkType: \$linkType)\n" +
						"    bonusButton\n" +
						"    bonusButtonText\n" +
						"    bonusNoOddsText\n" +
						"    primaryColor\n" +
						"    secondaryColor\n" +
						"  }\n" +
						"}\n" +
						"fragment StatPlayerFragment on statPlayer {\n" +
						"  __typename\n" +
						"  id\n" +
						"  firstName\n" +
						"  lastName\n" +
						"  avatar {\n" +
						"    __typename\n" +
						"    main\n" +
						"  }\n" +
						"  careers {\n" +
						"    __typename\n" +
						"    team {\n" +
						"      __typename\n" +
						"      id\n" +
						"      type\n" +
						"    }\n" +
						"    active\n" +
						"  }\n" +
						"}\n" +
						"fragment ParentChatMessageFragment on ChatMessage {\n" +
						"  __typename\n" +
						"  id\n" +
						"  chatId\n" +
						"  ctime\n" +
						"  text\n" +
						"  user {\n" +
						"    __typename\n" +
						"    ...UserFragment\n" +
						"  }\n" +
						"  isEdited\n" +
						"  isDeleted\n" +
						"}\n" +
						"fragment UserFragment on User {\n" +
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
						"}\n" +
						"fragment UserLocationFragment on UserLocation {\n" +
						"  __typename\n" +
						"  country {\n" +
						"    __typename\n" +
						"    ... CountryFragment\n" +
						"  }\n" +
						"  city\n" +
						"}\n" +
						"fragment CountryFragment on statCountry {\n" +
						"  __typename\n" +
						"  name\n" +
						"  code\n" +
						"  iso2\n" +
						"  actual\n" +
						"  picture(productType: TRIBUNA, format: PNG) {\n" +
						"    __typename\n" +
						"    main\n" +
						"    metaInfo {\n" +
						"      __typename\n" +
						"      width\n" +
						"      height\n" +
						"      size\n" +
						"    }\n" +
						"  }\n" +
						"}\n" +
						"fragment StatTeamStandingLine on statTeamStandingLine {\n" +
						"  __typename\n" +
						"  rank\n" +
						"  played\n" +
						"  win\n" +
						"  draw\n" +
						"  loss\n" +
						"  goalsFor\n" +
						"  goalsAgainst\n" +
						"  points\n" +
						"  current_outcome\n" +
						"  team {\n" +
						"    __typename\n" +
						"    ...StatTeamStandingFragment\n" +
						"  }\n" +
						"}\n" +
						"fragment StatTeamStandingFragment on statTeam {\n" +
						"  __typename\n" +
						"  id\n" +
						"  name\n" +
						"  logo: picture(format: LOGO, productType: TRIBUNA) {\n" +
						"    __typename\n" +
						"    main\n" +
						"  }\n" +
						"  kit: picture(format: KIT, productType: TRIBUNA) {\n" +
						"    __typename\n" +
						"    main\n" +
						"  }\n" +
						"  lastFive {\n" +
						"    __typename\n" +
						"    pointsDiff\n" +
						"  }\n" +
						"}"
		)

		/**
		 * One shared OperationName whose name() returns MatchSummary, the same name the query
		 * declares in QUERY_DOCUMENT.
		 */
		private val OPERATION_NAME = object : OperationName {
			override fun name(): String = "MatchSummary"
		}
	}
}
