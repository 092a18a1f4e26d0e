/*
 * Feeds hand-built news JSON through the generated `NewsBodyFragment` mapping. The result then
 * goes through `PostMapper`, first `toPost` and then `mapNonNull`, and the test checks what the
 * article screen would receive. One test covers a full article with a paragraph, subtitle,
 * valueless gallery, player tag and photo. The other covers a post with a blank title and an empty
 * paragraph.
 */
package app.content.mapper

import app.fragments.NewsBodyFragment
import app.mapper3.UserFragmentMapper
import app.model2.BulletItem
import app.model2.SubtitleNode
import app.model2.TagPlayerModel
import app.model2.TextModel
import app.model2.UnknownBodyModel
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleResponseReader
import com.apollographql.apollo.api.internal.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.internal.json.ResponseJsonStreamReader
import comment.data.mapper.ChildCommentModelDataMapper
import comment.data.mapper.CommentModelDataMapper
import di4.appModule
import feedback.ReactionType
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** A news item as the GetNewsById response's NewsBodyFragment holds it, through entity and Item, as the article screen shows it. */
class ArticleMappersTest {
    // The mappers as the app's content module (di4) joins them, with the comment and user mappers the comment module provides.
    private val posts = koinApplication {
        // `koinApplication` builds a container that is not the global one, so no `stopKoin` is
        // needed.
        modules(appModule, module {
            single { UserFragmentMapper() }
            single { ChildCommentModelDataMapper(get()) }
            single { CommentModelDataMapper(get(), get()) }
        })
    }.koin.get<PostMapper>()

    /**
     * The text is inserted into the JSON unescaped, so it must not contain quotes or backslashes.
     * Bold is set to true, italic and color to null.
     */
    private fun paragraph(text: String) = """{"__typename":"BodyTopElement","type":"paragraph","raw":"","value":{"__typename":"BodyParagraph",
        "elements":[{"__typename":"BodyParagraphElement","type":"text","raw":"","value":{"__typename":"BodyText","text":"$text","format":{"__typename":"Format","bold":true,"italic":null,"color":null}}}]}}"""

    /**
     * Only the title and body vary. Fixed values include 12 likes, the user's LIKE reaction, and a
     * photo with null width and height 480. There is one PLAYER tag whose player has a single
     * active career at a "club" team, and no top-level comments.
     */
    private fun news(title: String, body: String) = """{"__typename":"News","id":"n1","title":"$title","published":1700000000,"source":"Desk",
        "author":"Ann","commentsCount":3,"likesCount":12,"isLikedByUser":false,"link":null,"advertisement":false,"url":"https://news.example/n1",
        "isEditorial":true,"isUGC":false,"UGCType":null,"userReaction":"LIKE","structuredDescription":null,"authorProfile":null,
        "tags":[{"__typename":"Tag","id":"tag1","title":"Kim","object":{"__typename":"TagObject","type":"PLAYER","value":{"__typename":"statPlayer",
          "id":"p1","name":"Lee","lastName":"Kim","avatar":{"__typename":"picture","main":"https://img.example/p1.png"},
          "careers":[{"__typename":"statCareer","active":1,"team":{"__typename":"statTeam","type":"club"}}]}}}],
        "structuredBody":$body,"photo":{"__typename":"Photo","url":"https://img.example/n1.jpg","width":null,"height":480},"topLevelComments":null}"""

    /**
     * The JSON is read into a map by Apollo's stream reader. That map is handed to a
     * `SimpleResponseReader` with empty variables and default scalar adapters. This runs the
     * fragment's mapping without any network response.
     */
    private fun parse(json: String) = NewsBodyFragment.map(SimpleResponseReader(
        ResponseJsonStreamReader(BufferedSourceJsonReader(Buffer().writeUtf8(json))).toMap()!!, Operation.EMPTY_VARIABLES, ScalarTypeAdapters.DEFAULT))

    @Test
    fun articleShowsTitleBodyTagsAndPhoto() {
        val body = """[${paragraph("Kick-off at eight")},
            {"__typename":"BodyTopElement","type":"subtitle","raw":"","value":{"__typename":"BodySubtitle","text":"Line-ups","level":2}},
            {"__typename":"BodyTopElement","type":"gallery","raw":"<gallery/>","value":null}]"""
        // The title is padded with spaces to check trimming.
        val item = posts.mapNonNull(posts.toPost(parse(news("  Derby day ", body))))

        // "  Derby day " comes out trimmed to "Derby day".
        assertEquals("Derby day", item.title)
        // The rating is the response's `likesCount`.
        assertEquals(12, item.rating)
        assertEquals(ReactionType.LIKE, item.reaction)
        assertEquals("https://img.example/n1.jpg", item.photo!!.url)
        // The null width becomes 0.
        assertEquals(0, item.photo!!.imageWidth)
        // The paragraph comes out as a `BulletItem` whose single block holds the text and its
        // format.
        val text = (item.body[0] as BulletItem).blocks.single().values as TextModel
        assertEquals("Kick-off at eight", text.text)
        assertTrue(text.format!!.bold)
        // The subtitle keeps its text and level 2.
        assertEquals(SubtitleNode("Line-ups", 2), item.body[1])
        // A block whose value the response leaves out is kept as an unknown block.
        assertTrue(item.body[2] is UnknownBodyModel)
        val tag = item.tags.single()
        // The tag's object was a player, so the cast must hold.
        val player = tag.node as TagPlayerModel
        assertEquals("Kim" to "https://img.example/p1.png", player.lastName to player.avatar.url)
        assertTrue(player.showInPlayerScreen)
        // No comments in the response: none shown.
        assertTrue(item.comments.isEmpty())
        assertFalse(item.isLocked)
    }

    @Test
    fun disclaimerPostWithoutTitleHasNoBodyAndDoesNotOpen() {
        // A paragraph with no elements.
        val empty = """[{"__typename":"BodyTopElement","type":"paragraph","raw":"","value":{"__typename":"BodyParagraph","elements":[]}}]"""
        // The title is a single space.
        val item = posts.mapNonNull(posts.toPost(parse(news(" ", empty))))

        // A blank title marks the item as a disclaimer post. The empty paragraph leaves no body,
        // and the item is locked.
        assertTrue(item.isDisclaimerPost)
        assertTrue(item.body.isEmpty())
        assertTrue(item.isLocked)
    }
}
