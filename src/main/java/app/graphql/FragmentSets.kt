/*
 * Reusable GraphQL selection sets, each a function that adds fields to a Query.Builder, so several
 * queries can ask for the same shape of data. Private pieces, the styled text and link selections
 * and the poll option fields, are composed into the public ones. Paragraph and list elements, for
 * example, pick text or link fields through inline fragments. The lambdas hold no state of their
 * own.
 */
package app.graphql

import query.Query

object FragmentSets {
    private val styledText: (Query.Builder) -> Unit = {
        it.field("text")
        it.field("format") {
            field("bold")
            field("italic")
            field("color")
        }
    }

    private val linkWithFormat: (Query.Builder) -> Unit = {
        it.field("text")
        it.field("href")
        it.field("format") {
            field("bold")
            field("italic")
            field("color")
        }
    }

    val paragraphBlock: (Query.Builder) -> Unit = {
        it.field("elements") {
            field("type")
            field("raw")
            field("value") {
                // A name beginning with "... on" is a GraphQL inline fragment, so each element
                // value gets either the text fields or the link fields, depending on its concrete
                // type.
                field("... on BodyText", selections = styledText)
                field("... on BodyLink", selections = linkWithFormat)
            }
        }
    }

    val headingBlock: (Query.Builder) -> Unit = {
        it.field("text")
        it.field("level")
    }

    val sizeSelection: (Query.Builder) -> Unit = {
        it.field("size")
    }

    val listBlock: (Query.Builder) -> Unit = {
        it.field("type")
        it.field("style")
        it.field("items") {
            // List items repeat the paragraph element selection one level deeper, so a change to
            // element fields has to be made here and in paragraphBlock.
            field("elements") {
                field("type")
                field("raw")
                field("value") {
                    field("... on BodyText", selections = styledText)
                    field("... on BodyLink", selections = linkWithFormat)
                }
            }
        }
    }

    val imageWithText: (Query.Builder) -> Unit = {
        it.field("source")
        it.field("width")
        it.field("height")
        it.field("text")
    }

    val pollFields: (Query.Builder) -> Unit = {
        it.field("id")
        it.field("ctime")
        it.field("title")
        it.field("options") { addOptionFields() }
        it.field("voteInfo") {
            field("votedOption") { addOptionFields() }
        }
    }

    val urlOnly: (Query.Builder) -> Unit = {
        it.field("url")
    }

    val urlSelection: (Query.Builder) -> Unit = {
        it.field("url")
    }

    /**
     * An extension on the builder, so it works inside nested field blocks where the builder is the
     * receiver.
     */
    private fun Query.Builder.addOptionFields() {
        field("id")
        field("text")
        field("votesCount")
        field("order")
        field("percents")
    }

    val imageDimensions: (Query.Builder) -> Unit = {
        it.field("source")
        it.field("width")
        it.field("height")
    }

    val sizedImage: (Query.Builder) -> Unit = {
        it.field("source")
        it.field("width")
        it.field("height")
    }

    val linkWithImage: (Query.Builder) -> Unit = {
        it.field("href")
        it.field("image", selections = imageWithText)
    }

    val userFields: (Query.Builder) -> Unit = {
        it.field("id")
        it.field("avatar") { field("main") }
        it.field("name")
        it.field("lastName")
    }

    val teamFields: (Query.Builder) -> Unit = {
        it.field("id")
        it.field("logo") { field("main") }
        it.field("kit") { field("main") }
    }

    val teamLogoFields: (Query.Builder) -> Unit = {
        it.field("id")
        it.field("logo") { field("main") }
    }
}
