package app.comments2

/**
 * Implementations must supply every member; the interface gives no defaults.
 */
interface NotificationFields {
    val label: fq.v_2<String>
    val description: fq.v_2<String>
    val title: fq.v_2<String>
    val priority: fq.v_2<Int>
    val isEnabled: fq.v_2<Boolean>
    fun subscribe(isSet: Boolean): fq.b_2
}
