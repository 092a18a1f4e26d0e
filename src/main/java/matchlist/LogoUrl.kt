package matchlist

import etalon.sports.ru.match.model.SideModel

/** The side's crest, or its kit when [useKit] is set. */
fun SideModel.logoUrl(useKit: Boolean): String? = converter.SportConverter.getLogoUrl(this, useKit)
