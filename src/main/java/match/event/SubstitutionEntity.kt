package match.event

/** A substitution under the name the summary rows give it. */
typealias SubstitutionEntity = EventSubstitutionEntity
