package etalon.sports.ru.complaint

/**
 * Texts of the complaint flow that the screens show in their notices.
 */
object NewsType {
    @JvmField
    val complaintSent: Int = R.string.complaint_sent
}
