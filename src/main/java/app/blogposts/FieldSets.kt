package app.blogposts

import query.Query

object FieldSets {

    /**
     * Calling formattedText(this) inside a fieldObject adds these fields to that nested object,
     * not to the top level.
     */
    private val formattedText: Query.Builder.() -> Unit = {
        field("text")
        fieldObject("format") {
            field("bold")
            field("italic")
            field("color")
        }
    }

    private val textLink: Query.Builder.() -> Unit = {
        field("text")
        field("href")
    }

    val contentBlocks: Query.Builder.() -> Unit = {
        fieldObject("elements") {
            field("type")
            field("raw")
            fieldObject("value") {
                // Each "... on" name is a GraphQL inline fragment, so these fields are asked for
                // only when value is of that type. A value of any other type gets none of them.
                fieldObject("... on BodyText") { formattedText(this) }
                fieldObject("... on BodyLink") { textLink(this) }
            }
        }
    }

    val heading: Query.Builder.() -> Unit = {
        field("text")
        field("level")
    }

    val imageSize: Query.Builder.() -> Unit = {
        field("size")
    }

    val listBlock: Query.Builder.() -> Unit = {
        field("type")
        field("style")
        fieldObject("items") {
            // This is the same element selection as contentBlocks. Keep the two in step so list
            // items and body blocks come back in the same shape.
            fieldObject("elements") {
                field("type")
                field("raw")

                fieldObject("value") {
                    fieldObject("... on BodyText") { formattedText(this) }
                    fieldObject("... on BodyLink") { textLink(this) }
                }
            }
        }
    }

    val imageWithText: Query.Builder.() -> Unit = {
        field("source")
        field("width")
        field("height")
        field("text")
    }

    val poll: Query.Builder.() -> Unit = {
        field("id")
        field("ctime")
        field("title")
        fieldObject("options") { addCommonFields(this) }
        fieldObject("voteInfo") {
            // This uses the same fields as options, so a voted option has the id to match it
            // against the list.
            fieldObject("votedOption") { addCommonFields(this) }
        }
    }

    val link: Query.Builder.() -> Unit = {
        field("url")
    }

    val url: Query.Builder.() -> Unit = {
        field("url")
    }

    val image: Query.Builder.() -> Unit = {
        field("source")
        field("width")
        field("height")
    }

    val sizedImage: Query.Builder.() -> Unit = {
        field("source")
        field("width")
        field("height")
    }

    val linkImage: Query.Builder.() -> Unit = {
        field("href")
        fieldObject("image") { imageWithText(this) }
    }

    val author: Query.Builder.() -> Unit = {
        field("id")
        fieldObject("avatar") {
            field("main")
        }
        field("name")
        field("lastName")
    }

    val brand: Query.Builder.() -> Unit = {
        field("id")
        fieldObject("logo") {
            field("main")
        }
        fieldObject("kit") {
            field("main")
        }
    }

    val organization: Query.Builder.() -> Unit = {
        field("id")
        fieldObject("logo") {
            field("main")
        }
    }

    // Fields of a poll option, shared by the options list and the voted option
    private fun addCommonFields(builder: Query.Builder) {
        builder.field("id")
        builder.field("text")
        builder.field("votesCount")
        builder.field("order")
        builder.field("percents")
    }
}
