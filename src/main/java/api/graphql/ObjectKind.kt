package api.graphql

import com.apollographql.apollo.api.EnumValue

// Вид объекта: тэг, игрок, команда или турнир.
enum class ObjectKind(
  override val rawValue: String,
) : EnumValue {
  TAG("TAG"),
  PLAYER("PLAYER"),
  TEAM("TEAM"),
  TOURNAMENT("TOURNAMENT"),
  /**
   * UNKNOWN__ is not a server kind; it holds values absent from this list.
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
