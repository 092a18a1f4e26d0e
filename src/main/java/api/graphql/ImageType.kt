package api.graphql

import com.apollographql.apollo.api.EnumValue

// Тип загружаемого изображения: AVATAR, STAT или CONTENT.
enum class ImageType(
  override val rawValue: String,
) : EnumValue {
  AVATAR("AVATAR"),
  STAT("STAT"),
  CONTENT("CONTENT"),
  /**
   * UploadImageInput writes rawValue as is, so UNKNOWN__ would be sent literally.
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
