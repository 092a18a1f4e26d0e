/*
 * Clubs and broader topics such as tournaments, transfers and football, as constants whose
 * rawValue equals the constant name, with UNKNOWN__ covering any string not listed.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

enum class Club(override val rawValue: String) : EnumValue {
  MANCITY("MANCITY"),
  NAPOLI("NAPOLI"),
  FCBARCELONA("FCBARCELONA"),
  CHELSEA("CHELSEA"),
  FCBAYERN("FCBAYERN"),
  ATLETICO("ATLETICO"),
  PSG("PSG"),
  INTER("INTER"),
  ASROMA("ASROMA"),
  CHAMPIONSLEAGUE("CHAMPIONSLEAGUE"),
  LIVERPOOLFC("LIVERPOOLFC"),
  JUVENTUS("JUVENTUS"),
  RIVERPLATE("RIVERPLATE"),
  BOCAJUNIORS("BOCAJUNIORS"),
  REALMADRID("REALMADRID"),
  ACMILAN("ACMILAN"),
  ARSENAL("ARSENAL"),
  MANUTD("MANUTD"),
  DORTMUND("DORTMUND"),
  MARSEILLE("MARSEILLE"),
  WORLDCUP("WORLDCUP"),
  TRANSFERS("TRANSFERS"),
  TEAMTRACK("TEAMTRACK"),
  FOOTBALL("FOOTBALL"),
  /**
   * Returned by safeValueOf for unlisted names, so an unknown string never throws.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Scans values() in declaration order; "Chelsea" fails the case-sensitive check against
     * "CHELSEA" and yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Club = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
