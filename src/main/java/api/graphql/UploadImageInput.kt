package api.graphql

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

// Входные данные для загрузки изображения.
data class UploadImageInput(
  // Тип изображения: AVATAR, STAT или CONTENT.
  val imageType: ImageType,
) : InputType {
  /**
   * imageType is required and always written; UNKNOWN__ would be sent as its raw string.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("imageType", imageType.rawValue) 
  }
}
