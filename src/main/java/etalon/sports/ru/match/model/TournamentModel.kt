package etalon.sports.ru.match.model

/** A tournament as a match shows it: its name and country flag url (empty when it has none). */
data class TournamentModel(val name: String, val countryFlag: String)
