/*
 * Location input object whose marshaller writes a field only when its Input was set.
 */
package api.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

// Местоположение: код страны и город. Записываются только заданные поля.
data class LocationInput(
  // Код страны.
  val countryCode: Input<String?> = Input.absent(),
  // Город.
  val city: Input<String?> = Input.absent(),
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (countryCode.defined) {
      // A defined value may still be null and is passed on as null, while an absent one leaves the
      // key out entirely.
      writer.writeString("countryCode", countryCode.value) 
    }
    if (city.defined) {
      writer.writeString("city", city.value) 
    }
  }
}
