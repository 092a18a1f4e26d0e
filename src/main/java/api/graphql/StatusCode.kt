/*
 * Status codes as GraphQL enum values, resolved from raw strings by fromRawValue.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

// Коды статуса.
enum class StatusCode(
  override val rawValue: String,
) : EnumValue {
  OK("OK"),
  CANCELED("CANCELED"),
  /**
   * UNKNOWN is a real status code, distinct from the UNKNOWN__ fallback that fromRawValue returns
   * for unmatched strings.
   */
  UNKNOWN("UNKNOWN"),
  INVALID_ARGUMENT("INVALID_ARGUMENT"),
  DEADLINE_EXCEEDED("DEADLINE_EXCEEDED"),
  NOT_FOUND("NOT_FOUND"),
  ALREADY_EXISTS("ALREADY_EXISTS"),
  PERMISSION_DENIED("PERMISSION_DENIED"),
  UNAUTHENTICATED("UNAUTHENTICATED"),
  RESOURCE_EXHAUSTED("RESOURCE_EXHAUSTED"),
  FAILED_PRECONDITION("FAILED_PRECONDITION"),
  ABORTED("ABORTED"),
  OUT_OF_RANGE("OUT_OF_RANGE"),
  UNIMPLEMENTED("UNIMPLEMENTED"),
  INTERNAL("INTERNAL"),
  UNAVAILABLE("UNAVAILABLE"),
  DATA_LOSS("DATA_LOSS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * "UNKNOWN" resolves to UNKNOWN, while an unlisted string such as "unknown" falls back to
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): StatusCode = values().find {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
