package app.model2

/** A paragraph (or one item of a bullet list): its inline text and link elements. */
data class BulletItem(
    val elements: List<BlockElementModel>,
) : ContentElement {
    val blocks: List<BlockElementModel> get() = elements
}
