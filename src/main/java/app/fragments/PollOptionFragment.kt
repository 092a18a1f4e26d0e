/*
 * Holds one poll option from a GraphQL response and converts it to and from Apollo's response
 * format. The companion's fields array lists the six response fields in order. map reads them
 * through a ResponseReader, and toMarshaller writes the same fields back through a writer. Both
 * index that array by position, so each property stays paired with its descriptor.
 * fragmentDefinition holds the GraphQL fragment text that these fields mirror.
 */
package app.fragments

import api.graphql.CustomScalar
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class PollOptionFragment(
        val __typename: String,
        val id: String,
        val text: String,
        val votesCount: Int,
        val order: Int,
        val percents: Int
) {
  /**
   * Writes the properties with the same descriptors and in the same order that map reads them, so
   * index i here must stay matched to index i in fields and in map.
   */
  fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(PollOptionFragment.fields[0], __typename)
    // id is declared with forCustomType and CustomScalar.ID, so it needs the cast to
    // CustomTypeField and writeCustom instead of writeString.
    writer.writeCustom(PollOptionFragment.fields[1] as ResponseField.CustomTypeField, id)
    writer.writeString(PollOptionFragment.fields[2], text)
    writer.writeInt(PollOptionFragment.fields[3], votesCount)
    writer.writeInt(PollOptionFragment.fields[4], order)
    writer.writeInt(PollOptionFragment.fields[5], percents)
  }

  companion object {
    /**
     * Index order is the contract shared by map and toMarshaller, and every entry is declared
     * non-optional by the false argument.
     */
    private val fields: Array<ResponseField> = arrayOf(
            ResponseField.run { forString("__typename","__typename",null,false,null) },
            ResponseField.run { forCustomType("id","id",null,false,CustomScalar.ID,null) },
        ResponseField.run { forString("text","text",null,false,null) },
        ResponseField.run { forInt("votesCount","votesCount",null,false,null) },
        ResponseField.run { forInt("order","order",null,false,null) },
        ResponseField.run { forInt("percents","percents",null,false,null) })

    private val fragmentDefinition: String = "fragment PollOptionFragment on Option {\n  __typename\n  id\n  text\n  votesCount\n  order\n  percents\n}"

    fun map(reader: ResponseReader): PollOptionFragment = run {
      // Each read is forced with !!, so a missing or null value for any of the six fields throws
      // NullPointerException instead of producing a partial object.
      val __typename = reader.readString(PollOptionFragment.fields[0])!!
      val id = reader.readCustomType<String>(PollOptionFragment.fields[1] as ResponseField.CustomTypeField)!!
      val text = reader.readString(PollOptionFragment.fields[2])!!
      val votesCount = reader.readInt(PollOptionFragment.fields[3])!!
      val order = reader.readInt(PollOptionFragment.fields[4])!!
      val percents = reader.readInt(PollOptionFragment.fields[5])!!
      PollOptionFragment(__typename,id,text,votesCount,order,percents)
    }
  }
}
