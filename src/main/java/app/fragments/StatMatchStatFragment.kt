/*
 * Converts a GraphQL match-statistics fragment between Apollo response readers and writers and
 * immutable Kotlin objects. The companion Parser reads __typename, the custom ID scalar and the
 * optional home and away objects in the order of its `$responseFields` array. Home and Away each
 * read their own __typename, then hand the same reader to a Fragments holder that maps the nested
 * StatTeamMatchStatParentFragment. Each marshaller walks the same descriptors by index in the
 * opposite direction, so an array entry and the reads and writes that use its index must change
 * together. Equality and hashing compare every property, giving value semantics down the nested
 * tree.
 */
package app.fragments

import api.graphql.CustomScalar
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class StatMatchStatFragment(
  val __typename: String,
  val id: String,
  val home: Home?,
  val away: Away?
) { 
  /**
   * Writes fields in the same index order that parse reads them. A null home or away passes a null
   * marshaller, so the writer records that optional field as null.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], __typename)
      // The cast holds only while index 1 is the forCustomType descriptor; reordering the array
      // would make this line fail with a ClassCastException.
      writer.writeCustom(`$responseFields`[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(`$responseFields`[2], home?.marshaller())
      writer.writeObject(`$responseFields`[3], away?.marshaller())
    }
  }


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StatMatchStatFragment) return false 

    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (home != other.home) return false
    if (away != other.away) return false
    return true
  }

  /**
   * Combines fields with the usual 31 multiplier, and an absent home or away adds 0, so two
   * instances that are equal under equals also hash equally.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + (home?.hashCode() ?: 0)
    result = 31 * result + (away?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "StatMatchStatFragment(__typename=$__typename, id=$id, home=$home, away=$away)" 
  }



  class Home(
    val __typename: String,
    val fragments: HomeFragments
  ) { 
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(`$responseFields`[0], __typename)
        // The fragment fields are written through the same writer right after __typename, so they
        // appear flat at the home level rather than as a nested object.
        fragments.marshaller().marshal(writer)
      }
    }


    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Home) return false 

      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "Home(__typename=$__typename, fragments=$fragments)" 
    }



    companion object Parser {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename","__typename", null , false, null ),
        ResponseField.forString("__typename","__typename", null , false, null )
      )
      /**
       * Expects a reader positioned on the home object; __typename is required, and !! throws if
       * the response omits it.
       */
      fun parse(reader: ResponseReader): Home {
        val typename = reader.readString(`$responseFields`[0])!!
        // HomeFragments reads from the same reader, so the team fragment fields come from the home
        // object itself.
        val fragments = HomeFragments.parse(reader)
        return Home(typename, fragments)
      }
    }

    class HomeFragments(
      val statTeamMatchStatParentFragment: StatTeamMatchStatParentFragment
    ) { 
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(statTeamMatchStatParentFragment.marshaller())
        }
      }


      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeFragments) return false 

        if (statTeamMatchStatParentFragment != other.statTeamMatchStatParentFragment) return false
        return true
      }

      override fun hashCode(): Int {
        var result = statTeamMatchStatParentFragment.hashCode()
        return result
      }

      override fun toString(): String {
        return "Fragments(statTeamMatchStatParentFragment=$statTeamMatchStatParentFragment)" 
      }



      companion object Parser {
        private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename","__typename", null)
        )
        fun parse(reader: ResponseReader): HomeFragments {
          // readFragment runs the mapper on the current object, and !! turns a null result into a
          // NullPointerException, so every HomeFragments holds a non-null team fragment.
          val statTeamMatchStatParentFragment = reader.readFragment(`$responseFields`[0]) { reader -> StatTeamMatchStatParentFragment.map(reader)}!!
          return HomeFragments(statTeamMatchStatParentFragment)
        }
      }
    }
  }

  /**
   * Mirrors Home field for field on the away side; a change to one side's parsing or writing needs
   * the same change on the other to keep the two symmetric.
   */
  class Away(
    val __typename: String,
    val fragments: AwayFragments
  ) { 
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(`$responseFields`[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }


    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Away) return false 

      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "Away(__typename=$__typename, fragments=$fragments)" 
    }



    companion object Parser {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename","__typename", null , false, null ),
        ResponseField.forString("__typename","__typename", null , false, null )
      )
      fun parse(reader: ResponseReader): Away {
        val typename = reader.readString(`$responseFields`[0])!!
        val fragments = AwayFragments.parse(reader)
        return Away(typename, fragments)
      }
    }

    class AwayFragments(
      val statTeamMatchStatParentFragment: StatTeamMatchStatParentFragment
    ) { 
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(statTeamMatchStatParentFragment.marshaller())
        }
      }


      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AwayFragments) return false 

        if (statTeamMatchStatParentFragment != other.statTeamMatchStatParentFragment) return false
        return true
      }

      override fun hashCode(): Int {
        var result = statTeamMatchStatParentFragment.hashCode()
        return result
      }

      override fun toString(): String {
        return "Fragments(statTeamMatchStatParentFragment=$statTeamMatchStatParentFragment)" 
      }



      companion object Parser {
        private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename","__typename", null)
        )
        fun parse(reader: ResponseReader): AwayFragments {
          val statTeamMatchStatParentFragment = reader.readFragment(`$responseFields`[0]) { reader -> StatTeamMatchStatParentFragment.map(reader)}!!
          return AwayFragments(statTeamMatchStatParentFragment)
        }
      }
    }
  }

  companion object Parser {
    private val `$responseFields`: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename","__typename", null , false, null ),
      ResponseField.forCustomType("id",  "id",  null, false, CustomScalar.ID, null ),
      ResponseField.forObject("home","home", null , true, null ),
      ResponseField.forObject("away","away", null , true, null )
    )
    /**
     * Holds the GraphQL text of the fragment these classes model; the
     * ...StatTeamMatchStatParentFragment spreads under home and away are what HomeFragments and
     * AwayFragments hold.
     */
    private val fragmentText: String = "fragment StatMatchStatFragment on statMatch {\n"+
        "  __typename\n"+
        "  id\n"+
        "  home {\n"+
        "    __typename\n"+
        "    ...StatTeamMatchStatParentFragment\n"+
        "  }\n"+
        "  away {\n"+
        "    __typename\n"+
        "    ...StatTeamMatchStatParentFragment\n"+
        "  }\n"+
        "}"
    /**
     * Reads the four top-level fields in array order; __typename and id are marked non-null in
     * their descriptors, so !! fails fast if either is missing.
     */
    fun parse(reader: ResponseReader): StatMatchStatFragment {
      val typename = reader.readString(`$responseFields`[0])!!
      val id = reader.readCustomType<String>(`$responseFields`[1] as ResponseField.CustomTypeField)!!
      // home and away are declared nullable, so a response without either object leaves that
      // property null instead of failing.
      val home = reader.readObject<Home>(`$responseFields`[2]) { reader -> Home.parse(reader)}
      val away = reader.readObject<Away>(`$responseFields`[3]) { reader -> Away.parse(reader)}
      return StatMatchStatFragment(typename, id, home, away)
    }
  }
}
