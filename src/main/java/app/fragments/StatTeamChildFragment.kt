/*
 * Holds one team entry of a GraphQL response shaped by the StatTeamChildFragment definition, with
 * nested logo, kit and last-five records, and converts it in both directions with the Apollo
 * runtime. Reading goes through the companion map functions, which pull each field from a
 * ResponseReader and pass nested objects to the matching nested map. Writing goes through
 * marshaller, which emits the same fields and hands nested objects to their own marshallers. Each
 * class keeps its own private FIELDS array, and the indices used in map and marshaller must stay
 * in step with it.
 */
package app.fragments

import api.graphql.CustomScalar
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Value type whose equals and hashCode cover every constructor field, so two instances mapped from
 * identical responses compare equal.
 */
class StatTeamChildFragment(
  val __typename: String,
  val id: String,
  val name: String,
  val logo: Logo,
  val kit: Kit,
  val lastFive: List<LastFive?>?
) {
  /**
   * Writes each field by its index in FIELDS. Index 1 is built with forCustomType, which is why
   * the cast to CustomTypeField holds. Reordering FIELDS without updating these indices writes
   * values under the wrong field.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(FIELDS[0], this.__typename)
    writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this.id)
    writer.writeString(FIELDS[2], this.name)
    writer.writeObject(FIELDS[3], this.logo.marshaller())
    writer.writeObject(FIELDS[4], this.kit.marshaller())
    // The lambda iterates only when the list it receives is non-null. A null element is still
    // written, as a null object, because i?.marshaller() yields null, so element positions are
    // preserved.
    writer.writeList(FIELDS[5], this.lastFive) { it, listItemWriter ->
      if (it != null) {
        for (i in it) {
          listItemWriter.writeObject(i?.marshaller())
        }
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StatTeamChildFragment) return false
    if (this.__typename != other.__typename) return false
    if (this.id != other.id) return false
    if (this.name != other.name) return false
    if (this.logo != other.logo) return false
    if (this.kit != other.kit) return false
    // List equality compares elements in order, so the same entries in a different order make the
    // fragments unequal.
    if (this.lastFive != other.lastFive) return false
    return true
  }

  /**
   * Folds the same fields that equals compares, using a multiplier of 31. A null lastFive
   * contributes 0, which matches equals treating two null lists as equal.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = result * 31 + id.hashCode()
    result = result * 31 + name.hashCode()
    result = result * 31 + logo.hashCode()
    result = result * 31 + kit.hashCode()
    result = result * 31 + (lastFive?.hashCode() ?: 0)
    return result
  }

  override fun toString():
      String = "StatTeamChildFragment(__typename=$__typename, id=$id, name=$name, logo=$logo, kit=$kit, lastFive=$lastFive)"

  /**
   * One entry of lastFive. FIELDS marks pointsDiff as non-null, so map rejects a missing value.
   */
  class LastFive(
    val __typename: String,
    val pointsDiff: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], this.__typename)
      writer.writeInt(FIELDS[1], this.pointsDiff)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LastFive) return false
      if (this.__typename != other.__typename) return false
      if (this.pointsDiff != other.pointsDiff) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // pointsDiff is added as its own hash. For example, a typename hash of 10 and a pointsDiff
      // of -2 give 10*31-2 = 308. Int arithmetic wraps on overflow.
      result = result * 31 + pointsDiff
      return result
    }

    override fun toString(): String = "LastFive(__typename=$__typename, pointsDiff=$pointsDiff)"

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
            null, false, null), ResponseField.forInt("pointsDiff", "pointsDiff", null, false, null))

      /**
       * Both fields are declared non-null, so !! turns an absent value into a NullPointerException
       * instead of building a partial object.
       */
      fun map(reader: ResponseReader): LastFive {
        val __typename = reader.readString(FIELDS[0])!!
        val pointsDiff = reader.readInt(FIELDS[1])!!
        return LastFive(
             __typename = __typename, 
             pointsDiff = pointsDiff
            )
      }
    }
  }

  /**
   * Kit and Logo share a shape and FIELDS layout but stay separate types. Because equals checks
   * the exact class, a Kit never equals a Logo, even when their values match.
   */
  class Kit(
    val __typename: String,
    val main: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], this.__typename)
      writer.writeString(FIELDS[1], this.main)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Kit) return false
      if (this.__typename != other.__typename) return false
      if (this.main != other.main) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + main.hashCode()
      return result
    }

    override fun toString(): String = "Kit(__typename=$__typename, main=$main)"

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
            null, false, null), ResponseField.forString("main", "main", null, false, null))

      fun map(reader: ResponseReader): Kit {
        val __typename = reader.readString(FIELDS[0])!!
        val main = reader.readString(FIELDS[1])!!
        return Kit(
             __typename = __typename, 
             main = main
            )
      }
    }
  }

  class Logo(
    val __typename: String,
    val main: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], this.__typename)
      writer.writeString(FIELDS[1], this.main)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Logo) return false
      if (this.__typename != other.__typename) return false
      if (this.main != other.main) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + main.hashCode()
      return result
    }

    override fun toString(): String = "Logo(__typename=$__typename, main=$main)"

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
            null, false, null), ResponseField.forString("main", "main", null, false, null))

      fun map(reader: ResponseReader): Logo {
        val __typename = reader.readString(FIELDS[0])!!
        val main = reader.readString(FIELDS[1])!!
        return Logo(
             __typename = __typename, 
             main = main
            )
      }
    }
  }

  companion object {
    /**
     * The order here fixes the indices that map and marshaller use: 0 typename, 1 id as an ID
     * custom scalar, 2 name, 3 logo, 4 kit and 5 lastFive. Only lastFive is marked optional.
     */
    private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forCustomType("id", "id", null, false,
          CustomScalar.ID, null), ResponseField.forString("name", "name", null, false, null),
        ResponseField.forObject("logo", "logo", null, false, null), ResponseField.forObject("kit",
          "kit", null, false, null), ResponseField.forList("lastFive", "lastFive", null, true,
          null))

    /**
     * Query text for the fragment. Its selections mirror FIELDS and the nested FIELDS arrays, so a
     * field added here needs matching entries there and in map and marshaller.
     */
    val FRAGMENT_DEFINITION: String = "fragment StatTeamChildFragment on statTeam {\n" +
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
        "}"

    /**
     * Reads the fields in FIELDS order. Each required field is forced with !!, so a response
     * missing id, name, logo or kit throws NullPointerException, while lastFive may be null. The
     * inner readObject yields nullable items, giving List<LastFive?>.
     */
    fun map(reader: ResponseReader): StatTeamChildFragment {
      val __typename = reader.readString(FIELDS[0])!!
      val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = reader.readString(FIELDS[2])!!
      val logo = reader.readObject<Logo>(FIELDS[3]) { reader ->
        Logo.map(reader)
      }!!
      val kit = reader.readObject<Kit>(FIELDS[4]) { reader ->
        Kit.map(reader)
      }!!
      val lastFive = reader.readList<LastFive>(FIELDS[5]) { reader ->
        reader.readObject<LastFive> { reader ->
          LastFive.map(reader)
        }
      }
      return StatTeamChildFragment(
          __typename = __typename,
          id = id,
          name = name,
          logo = logo,
          kit = kit,
          lastFive = lastFive
          )
    }
  }
}
