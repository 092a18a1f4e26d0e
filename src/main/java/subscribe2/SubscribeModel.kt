package subscribe2

class SubscribeModel {
    /**
     * The button's label, set where the feed creates the card.
     */
    var text: String? = null
}
