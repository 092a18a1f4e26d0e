package converter

import etalon.sports.ru.match.model.SideModel

/** The crest a match teaser shows for the side: its kit when [useKit] is set and the team has one. */
fun SideModel.logo(useKit: Boolean): String? = SportConverter.getLogoUrl(this, useKit)
