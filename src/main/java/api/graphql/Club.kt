package api.graphql

import f2.f_2

/**
 * Each raw value equals its constant name, so valueOf and safeValueOf agree on known strings. Only
 * unknown strings differ.
 */
enum class Club(private val rawValue: String) : f_2 {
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
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    /**
     * This is a linear scan per call. Unmatched or differently cased input returns UNKNOWN__,
     * where valueOf would throw.
     */
    fun safeValueOf(rawValue: String): Club = values().find { it.a() == rawValue }
        ?: UNKNOWN__
  }
}
