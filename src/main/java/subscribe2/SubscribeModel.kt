package subscribe2

class SubscribeModel {
    /**
     * Never assigned, so always null, and bind writes null text.
     */
    val text: String? = null
}
