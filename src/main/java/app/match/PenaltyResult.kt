package app.match

/**
 * NOT_TAKEN_YET marks a penalty with no recorded outcome yet.
 */
enum class PenaltyResult {
    SCORED,  // Пенальтиден гол
    MISSED,  // Пенальтиден огош (блок, багана, тэнгэрт гарсан г.м)
    NOT_TAKEN_YET
}
