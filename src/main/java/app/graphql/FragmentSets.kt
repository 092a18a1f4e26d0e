package app.graphql

import query.Query.FieldsBuilder

object FragmentSets {
    /**
     * Private building block used for the BodyText branch in paragraphBlock and listBlock.
     */
    private val styledText: (FieldsBuilder) -> Unit = {
        it.scalarField("text")
        it.objectField("format") {
            scalarField("bold")
            scalarField("italic")
            scalarField("color")
        }
    }

    /**
     * styledText plus href, used for the BodyLink branch.
     */
    private val linkWithFormat: (FieldsBuilder) -> Unit = {
        it.scalarField("text")
        it.scalarField("href")
        it.objectField("format") {
            scalarField("bold")
            scalarField("italic")
            scalarField("color")
        }
    }

    val paragraphBlock: (FieldsBuilder) -> Unit = {
        it.objectField("elements") {
            scalarField("type")
            scalarField("raw")
            objectField("value") {
                // Names in "... on Type" form select fields per concrete type of value: the
                // BodyText branch gets text and format, and the BodyLink branch also gets href.
                objectField("... on BodyText", block = styledText)
                objectField("... on BodyLink", block = linkWithFormat)
            }
        }
    }

    val headingBlock: (FieldsBuilder) -> Unit = {
        it.scalarField("text")
        it.scalarField("level")
    }

    val sizeSelection: (FieldsBuilder) -> Unit = {
        it.scalarField("size")
    }

    val listBlock: (FieldsBuilder) -> Unit = {
        it.scalarField("type")
        it.scalarField("style")
        it.objectField("items") {
            // Same element selection as paragraphBlock. Change both together so list items and
            // paragraphs return elements of the same shape.
            objectField("elements") {
                scalarField("type")
                scalarField("raw")
                objectField("value") {
                    objectField("... on BodyText", block = styledText)
                    objectField("... on BodyLink", block = linkWithFormat)
                }
            }
        }
    }

    val imageWithText: (FieldsBuilder) -> Unit = {
        it.scalarField("source")
        it.scalarField("width")
        it.scalarField("height")
        it.scalarField("text")
    }

    val pollFields: (FieldsBuilder) -> Unit = {
        it.scalarField("id")
        it.scalarField("ctime")
        it.scalarField("title")
        it.objectField("options") { addOptionFields() }
        it.objectField("voteInfo") {
            objectField("votedOption") { addOptionFields() }
        }
    }

    val urlOnly: (FieldsBuilder) -> Unit = {
        it.scalarField("url")
    }

    val urlSelection: (FieldsBuilder) -> Unit = {
        it.scalarField("url")
    }

    /**
     * Shared by options and voteInfo.votedOption, so a voted option carries the same five fields
     * as each entry in options.
     */
    private fun FieldsBuilder.addOptionFields() {
        scalarField("id")
        scalarField("text")
        scalarField("votesCount")
        scalarField("order")
        scalarField("percents")
    }

    val imageDimensions: (FieldsBuilder) -> Unit = {
        it.scalarField("source")
        it.scalarField("width")
        it.scalarField("height")
    }

    val sizedImage: (FieldsBuilder) -> Unit = {
        it.scalarField("source")
        it.scalarField("width")
        it.scalarField("height")
    }

    /**
     * Nests imageWithText under image, so the image brings source, width, height and text.
     */
    val linkWithImage: (FieldsBuilder) -> Unit = {
        it.scalarField("href")
        it.objectField("image", block = imageWithText)
    }

    val userFields: (FieldsBuilder) -> Unit = {
        it.scalarField("id")
        it.objectField("avatar") { scalarField("main") }
        it.scalarField("name")
        it.scalarField("lastName")
    }

    val teamFields: (FieldsBuilder) -> Unit = {
        it.scalarField("id")
        it.objectField("logo") { scalarField("main") }
        it.objectField("kit") { scalarField("main") }
    }

    val teamLogoFields: (FieldsBuilder) -> Unit = {
        it.scalarField("id")
        it.objectField("logo") { scalarField("main") }
    }
}
