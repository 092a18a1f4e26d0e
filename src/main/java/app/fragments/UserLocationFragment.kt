/*
 * Converts a GraphQL user-location fragment between Apollo's reader and writer interfaces and
 * Kotlin objects holding a type name, an optional country and an optional city string. The
 * companion Parser reads the three fields in the order of its `$responseFields` array. Country
 * reads its __typename and passes the same reader to CountryFragments, which maps the spread
 * CountryFragment. marshaller writes the same descriptors by index, so reads, writes and array
 * order must stay aligned.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class UserLocationFragment(
  val __typename: String,
  val country: Country?,
  val city: String?
) { 
  /**
   * A null country gives writeObject a null marshaller, and a null city is written as is, matching
   * the nullable descriptors at indices 1 and 2.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], __typename)
      writer.writeObject(`$responseFields`[1], country?.marshaller())
      writer.writeString(`$responseFields`[2], city)
    }
  }


  /**
   * Compares the type name, country and city; the nested Country compares its fragments through
   * their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserLocationFragment) return false 

    if (__typename != other.__typename) return false
    if (country != other.country) return false
    if (city != other.city) return false
    return true
  }

  /**
   * A missing country or city contributes 0 before the 31 multiply, so instances equal under
   * equals share a hash.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (country?.hashCode() ?: 0)
    result = 31 * result + (city?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "UserLocationFragment(__typename=$__typename, country=$country, city=$city)" 
  }



  class Country(
    val __typename: String,
    val fragments: CountryFragments
  ) { 
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(`$responseFields`[0], __typename)
        // Writes the CountryFragment fields into the same writer after __typename, so they sit at
        // the country level rather than nested beneath it.
        fragments.marshaller().marshal(writer)
      }
    }


    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Country) return false 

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
      return "Country(__typename=$__typename, fragments=$fragments)" 
    }



    companion object Parser {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename","__typename", null , false, null ),
        ResponseField.forString("__typename","__typename", null , false, null )
      )
      /**
       * Needs a reader positioned on the country object; __typename is required, and !! throws if
       * it is absent.
       */
      fun parse(reader: ResponseReader): Country {
        val typename = reader.readString(`$responseFields`[0])!!
        val fragments = CountryFragments.parse(reader)
        return Country(typename, fragments)
      }
    }

    class CountryFragments(
      val countryFragment: CountryFragment
    ) { 
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(countryFragment.marshaller())
        }
      }


      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryFragments) return false 

        if (countryFragment != other.countryFragment) return false
        return true
      }

      override fun hashCode(): Int {
        var result = countryFragment.hashCode()
        return result
      }

      override fun toString(): String {
        return "Fragments(countryFragment=$countryFragment)" 
      }



      companion object Parser {
        private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename","__typename", null)
        )
        fun parse(reader: ResponseReader): CountryFragments {
          // !! makes a null mapping result throw, so every CountryFragments holds a non-null
          // CountryFragment.
          val countryFragment = reader.readFragment(`$responseFields`[0]) { reader -> CountryFragment.map(reader)}!!
          return CountryFragments(countryFragment)
        }
      }
    }
  }

  companion object Parser {
    private val `$responseFields`: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename","__typename", null , false, null ),
      ResponseField.forObject("country","country", null , true, null ),
      ResponseField.forString("city","city", null , true, null )
    )
    /**
     * GraphQL text of the fragment modelled here; the CountryFragment spread under country is the
     * part CountryFragments holds.
     */
    private val fragmentText: String = "fragment UserLocationFragment on UserLocation {\n"+
        "  __typename\n"+
        "  country {\n"+
        "    __typename\n"+
        "    ... CountryFragment\n"+
        "  }\n"+
        "  city\n"+
        "}"
    /**
     * A missing country object or city value parses as null because both descriptors are nullable;
     * only __typename is required.
     */
    fun parse(reader: ResponseReader): UserLocationFragment {
      val typename = reader.readString(`$responseFields`[0])!!
      val country = reader.readObject<Country>(`$responseFields`[1]) { reader -> Country.parse(reader)}
      val city = reader.readString(`$responseFields`[2])
      return UserLocationFragment(typename, country, city)
    }
  }
}
