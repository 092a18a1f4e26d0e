/*
 * Profile update input whose marshaller writes only defined fields, nesting location via the
 * marshaller of LocationInput.
 */
package api.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

// Частичное обновление профиля пользователя: записываются только заданные поля.
data class UserProfileInput(
  // Никнейм.
  val nickname: Input<String> = Input.absent(),
  // URL-адрес аватара.
  val avatarUrl: Input<String?> = Input.absent(),
  // Био.
  val bio: Input<String?> = Input.absent(),
  // Местоположение.
  val location: Input<LocationInput?> = Input.absent(),
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (nickname.defined) {
      // Absent fields are omitted, so an input with only nickname set sends just the nickname key.
      writer.writeString("nickname", nickname.value) 
    }
    if (avatarUrl.defined) {
      writer.writeString("avatarUrl", avatarUrl.value) 
    }
    if (bio.defined) {
      writer.writeString("bio", bio.value) 
    }
    if (location.defined) {
      // A null location yields a null marshaller; otherwise LocationInput writes its own defined
      // fields inside the object.
      writer.writeObject("location", location.value?.marshaller()) 
    }
  }
}
