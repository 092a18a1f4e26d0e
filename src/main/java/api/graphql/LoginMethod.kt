package api.graphql

import com.apollographql.apollo.api.EnumValue

// Способ входа: по ссылке в письме или по телефону.
enum class LoginMethod(
  override val rawValue: String,
) : EnumValue {
  EMAIL_LINK("EMAIL_LINK"),
  PHONE("PHONE"),
  /**
   * Holds any login method name not listed above.
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
