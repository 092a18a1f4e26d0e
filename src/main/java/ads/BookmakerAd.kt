package ads

import v8.c_2

/**
 * Day defaults to 0 and every string to null, so readers must handle nulls.
 */
class BookmakerAd {
    @c_2("day")
    val day = 0

    @c_2("amount")
    val amount: String? = null

    @c_2("sponsorLogo")
    val sponsorLogo: String? = null

    @c_2("sponsorText")
    val sponsorText: String? = null

    @c_2("backgroundColor")
    val backgroundColor: String? = null

    @c_2("buttonColor")
    val buttonColor: String? = null

    @c_2("url")
    val url: String? = null

    @c_2("bookmaker")
    val bookmaker: String? = null
}
