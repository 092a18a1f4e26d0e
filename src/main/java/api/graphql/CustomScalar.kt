/*
 * Binds the schema name of each custom GraphQL scalar to the Kotlin class used for its values.
 */
package api.graphql

import com.apollographql.apollo.api.ScalarType

// Пользовательские скаляры GraphQL и соответствующие им классы Kotlin.
internal enum class CustomScalar : ScalarType {
  COLORHEX {
    override fun typeName(): String = "ColorHex"

    // kotlin.Any leaves the value untyped; COLORHEX, NONNEGATIVEINT, TIMESECOND and URL all use
    // it.
    override fun className(): String = "kotlin.Any"
  },
  ID {
    override fun typeName(): String = "ID"

    // The one scalar given a concrete class.
    override fun className(): String = "kotlin.String"
  },
  NONNEGATIVEINT {
    override fun typeName(): String = "NonNegativeInt"

    override fun className(): String = "kotlin.Any"
  },
  TIMESECOND {
    override fun typeName(): String = "TimeSecond"

    override fun className(): String = "kotlin.Any"
  },
  URL {
    override fun typeName(): String = "URL"

    override fun className(): String = "kotlin.Any"
  };
}
