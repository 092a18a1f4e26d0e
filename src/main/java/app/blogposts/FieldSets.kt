/*
 * Defines reusable field selections for queries built with Query.Builder, each written as a
 * receiver lambda that adds its listed fields to whatever builder block it runs in. Nested blocks
 * become subselections, and "... on X" entries select fields that apply only when a value has type
 * X. The private pieces for formatted text, links and poll options are shared by several public
 * selections, so those selections stay alike.
 */
package app.blogposts

import query.Query

object FieldSets {

    private val formattedText: Query.Builder.() -> Unit = {
        field("text")
        field("format") {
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
        field("elements") {
            field("type")
            field("raw")
            field("value") {
                // Passing this runs the private lambda on the nested builder, so the text fields
                // go inside the BodyText fragment and not at the value level.
                field("... on BodyText") { formattedText(this) }
                field("... on BodyLink") { textLink(this) }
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
        field("items") {
            // Each item repeats the element shape used in contentBlocks, so a change to one of
            // these selections usually needs the same change in the other.
            field("elements") {
                field("type")
                field("raw")

                field("value") {
                    field("... on BodyText") { formattedText(this) }
                    field("... on BodyLink") { textLink(this) }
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
        field("options") { addCommonFields(this) }
        field("voteInfo") {
            field("votedOption") { addCommonFields(this) }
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
        field("image") { imageWithText(this) }
    }

    val author: Query.Builder.() -> Unit = {
        field("id")
        field("avatar") {
            field("main")
        }
        field("name")
        field("lastName")
    }

    val brand: Query.Builder.() -> Unit = {
        field("id")
        field("logo") {
            field("main")
        }
        field("kit") {
            field("main")
        }
    }

    val organization: Query.Builder.() -> Unit = {
        field("id")
        field("logo") {
            field("main")
        }
    }

    // Fields of a poll option, shared by the options list and the voted option
    private fun addCommonFields(builder: Query.Builder) {
        // This is a plain function rather than a receiver lambda, so each field call goes through
        // the builder parameter.
        builder.field("id")
        builder.field("text")
        builder.field("votesCount")
        builder.field("order")
        builder.field("percents")
    }
}
