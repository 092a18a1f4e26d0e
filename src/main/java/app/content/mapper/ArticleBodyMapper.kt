/*
 * Turns article-body GraphQL fragments into a model list in two stages. The four public list
 * functions walk body or description fragment lists. For each entry they pick the first non-null
 * typed variant of its value and wrap the converted payload in a BlockBodyEntity with the entry's
 * type and raw fields, skipping entries whose fragment is null. The override map then takes one
 * such entity and hands its payload to the injected mapper for its runtime type, yielding a
 * ContentElement. Body entries accept more variants than description entries, which handle only
 * lists, paragraphs and polls.
 */
package app.content.mapper

import api.graphql.ImageSize
import app.blog.model.AdEntity
import app.blog.model.BlockBodyEntity
import app.blog.model.BlockElementEntity
import app.blog.model.BulletListEntity
import app.blog.model.DugoutEntity
import app.blog.model.FormatEntity
import app.blog.model.IframeEntity
import app.blog.model.ImageEntity
import app.blog.model.InstagramEntity
import app.blog.model.LinkEntity
import app.blog.model.LinkedImageEntity
import app.blog.model.ParagraphEntity
import app.blog.model.PollEntity
import app.blog.model.SubtitleEntity
import app.blog.model.TextEntity
import app.blog.model.TwitterEntity
import app.blog.model.UnknownBodyEntity
import app.blog.model.YoutubeEntity
import app.fragments.BlogPostFullFragment
import app.fragments.BodyListFragment
import app.fragments.BodyParagraphElementFragment
import app.fragments.BodyParagraphFragment
import app.fragments.NewsBodyFragment
import app.fragments.StructuredBodyFragment
import app.fragments.StructuredBodyFragment.AsBodyAd
import app.fragments.StructuredBodyFragment.AsBodyIframe
import app.fragments.StructuredBodyFragment.AsBodyImage
import app.fragments.StructuredBodyFragment.AsBodyInstagram
import app.fragments.StructuredBodyFragment.AsBodyLinkedImage
import app.fragments.StructuredBodyFragment.AsBodySubtitle
import app.fragments.StructuredBodyFragment.AsBodyTwitter
import app.fragments.StructuredBodyFragment.AsBodyYoutube
import app.fragments.StructuredDescriptionFragment
import app.model2.ContentElement
import app.model2.UnknownBodyModel
import base.BaseDataMapper

/**
 * Each injected mapper handles one payload kind in map; pollMapper is also used while building
 * entities, through toPoll.
 */
class ArticleBodyMapper(
    private val bulletMapper: BlockMapper2,
    private val imageMapper: DimensionMapper,
    private val paragraphMapper: BlockMapper,
    private val subtitleMapper: SubtitleMapper,
    private val iframeMapper: InfoMapper,
    private val dugoutMapper: DugoutMapper,
    private val youtubeMapper: ResultMapper,
    private val twitterMapper: RefMapper,
    private val pollMapper: PollMapper,
    private val instagramMapper: IdMapper,
    private val adMapper: AttachmentMapper,
    private val linkedImageMapper: PhotoMapper2,
    private val unknownMapper: BadgeMapper,
) : BaseDataMapper<BlockBodyEntity, ContentElement>() {

    /**
     * Only the API's LARGE size becomes LARGE; any other value falls to SMALL.
     */
    private fun mapAvatar(value: AsBodyAd?) = value?.run {
        AdEntity(
            when (size) {
                ImageSize.LARGE -> app.news3.ImageSize.LARGE
                else -> app.news3.ImageSize.SMALL
            }
        )
    }

    /**
     * Keeps the element type as its enum name plus the raw text; the content is null when the
     * fragment holds neither a link nor a text.
     */
    private fun mapInline(paragraph: BodyParagraphElementFragment) =
        BlockElementEntity(
            paragraph.type.name,
            paragraph.raw,
            mapMedia(paragraph.value.fragments)
        )

    /**
     * Each list item becomes one ParagraphEntity built from its inline elements, so a three-item
     * list yields three paragraphs in the same order; a null fragment gives null.
     */
    private fun mapTable(bodyList: BodyListFragment?) = bodyList?.run {
        BulletListEntity(
            bodyList.type.name,
            style.name,
            items.map { body -> body.elements.map { mapInline(it.fragments.bodyParagraphElementFragment) }.let(::ParagraphEntity) }
        )
    }

    /**
     * Returns null only for a null element; unsupported variants still produce a block whose
     * payload is an UnknownBodyEntity, so map later routes them to unknownMapper.
     */
    private fun mapStructuredElement(element: StructuredDescriptionFragment?) =
        element?.run {
            BlockBodyEntity(
                type,
                raw,
                when {
                    // Branches are checked top to bottom and the first non-null variant wins.
                    value?.asBodyList != null -> mapTable(value?.asBodyList?.fragments?.bodyListFragment)

                    value?.asBodyParagraph != null -> mapParagraphs(value?.asBodyParagraph?.fragments?.bodyParagraphFragment)

                    value?.asPoll != null -> pollMapper.toPoll(value?.asPoll?.fragments?.pollFragment)

                    else -> UnknownBodyEntity()
                }
            )
        }

    /**
     * The link fragment is tried first, so a value carrying both becomes a LinkEntity; missing
     * bold or italic flags default to false, and with neither fragment the result is null.
     */
    private fun mapMedia(inline: BodyParagraphElementFragment.Value.Fragments) =
        inline.bodyLinkFragment?.run { LinkEntity(text, href, FormatEntity(format?.bold ?: false, format?.italic ?: false)) }
            ?: inline.bodyTextFragment?.run { TextEntity(text, FormatEntity(format?.bold ?: false, format?.italic ?: false)) }

    /**
     * Missing width or height become 0 rather than null.
     */
    private fun mapImage(value: AsBodyIframe?) =
        value?.run { IframeEntity(source, width ?: 0, height ?: 0) }

    /**
     * Takes the text, source and size of the image variant, setting absent dimensions to 0.
     */
    private fun mapVideo(video: AsBodyImage?) = video?.run {
        ImageEntity(
            text,
            width ?: 0,
            height ?: 0,
            source
        )
    }

    /**
     * A null url stays null instead of becoming a string.
     */
    private fun mapHtml(value: AsBodyInstagram?) =
        value?.run { InstagramEntity(url?.toString()) }

    /**
     * Same shape as mapStructuredElement but recognizes eleven variants in this fixed order. If a
     * list or paragraph variant lacks its nested fragment, the payload is null, which map later
     * turns into UnknownBodyModel.
     */
    private fun mapBlock(item: StructuredBodyFragment?) =
        item?.run {
            BlockBodyEntity(
                type,
                raw,
                when {
                    value?.asBodyIframe != null -> mapImage(value?.asBodyIframe)

                    value?.asBodyInstagram != null -> mapHtml(value?.asBodyInstagram)

                    value?.asBodyTwitter != null -> mapDugout(value?.asBodyTwitter)

                    value?.asBodySubtitle != null -> mapSubtitle(value?.asBodySubtitle)

                    value?.asBodyLinkedImage != null -> mapLinkedImage(value?.asBodyLinkedImage)

                    value?.asBodyImage != null -> mapVideo(value?.asBodyImage)

                    value?.asBodyYoutube != null -> mapTwitterBlock(value?.asBodyYoutube)

                    value?.asBodyAd != null -> mapAvatar(value?.asBodyAd)

                    value?.asBodyList != null -> mapTable(value?.asBodyList?.fragments?.bodyListFragment)

                    value?.asBodyParagraph != null -> mapParagraphs(value?.asBodyParagraph?.fragments?.bodyParagraphFragment)

                    value?.asPoll != null -> pollMapper.toPoll(value?.asPoll?.fragments?.pollFragment)

                    else -> UnknownBodyEntity()
                }
            )
        }

    /**
     * Keeps the link target and nests an ImageEntity built from the inner image, with absent
     * dimensions set to 0.
     */
    private fun mapLinkedImage(linkedImage: AsBodyLinkedImage?) =
        linkedImage?.run {
            LinkedImageEntity(
                href,
                image.run {
                    ImageEntity(
                        text,
                        width ?: 0,
                        height ?: 0,
                        source,
                    )
                }
            )
        }

    /**
     * Element order is kept; a null fragment yields null.
     */
    private fun mapParagraphs(paragraph: BodyParagraphFragment?) = paragraph?.run {
        ParagraphEntity(elements.map { mapInline(it.fragments.bodyParagraphElementFragment) })
    }

    private fun mapSubtitle(subtitle: AsBodySubtitle?) =
        subtitle?.run { SubtitleEntity(text, level) }

    /**
     * Puts the twitter variant's url, as a string, into a TwitterEntity; a null url stays null.
     */
    private fun mapDugout(twitter: AsBodyTwitter?) =
        twitter?.run { TwitterEntity(url?.toString()) }

    /**
     * Builds a YoutubeEntity from the youtube variant, with 0 for absent width or height.
     */
    private fun mapTwitterBlock(value: AsBodyYoutube?) =
        value?.run { YoutubeEntity(source, width ?: 0, height ?: 0) }

    /**
     * Entries are mapped in order, and any whose fragment maps to null is skipped, so the result
     * can be shorter than the input.
     */
    fun mapBody(structuredBody: List<BlogPostFullFragment.StructuredBody>) =
        mutableListOf<BlockBodyEntity>().apply {
            structuredBody.forEach { body ->
                body.fragments.structuredBodyFragment.run(::mapBlock)?.let(::add)
            }
        }

    /**
     * A null list gives an empty list; otherwise each description is mapped in order and null
     * results are dropped.
     */
    fun mapStructuredBlocks(descriptions: List<BlogPostFullFragment.StructuredDescription>?) =
        descriptions?.run {
            mutableListOf<BlockBodyEntity>().apply {
                this@run.forEach {
                    it.fragments.structuredDescriptionFragment.let(::mapStructuredElement)?.let(::add)
                }
            }
        } ?: emptyList()

    /**
     * Accepts both a null list and null entries: a null entry yields a null fragment, mapBlock
     * returns null and nothing is added.
     */
    fun mapBlocks(bodies: List<NewsBodyFragment.StructuredBody?>?) =
        bodies?.run {
            mutableListOf<BlockBodyEntity>().apply {
                this@run.forEach { body ->
                    body.run {
                        this?.fragments?.structuredBodyFragment.run(::mapBlock)?.let(::add)
                    }
                }
            }
        } ?: emptyList()

    /**
     * Works like mapBlocks for description entries, returning an empty list for null input.
     */
    fun mapElements(descriptions: List<NewsBodyFragment.StructuredDescription?>?) =
        descriptions?.run {
            mutableListOf<BlockBodyEntity>().apply {
                this@run.forEach {
                    it?.fragments?.structuredDescriptionFragment.run(::mapStructuredElement)?.let(::add)
                }
            }
        } ?: emptyList()

    /**
     * Dispatch is on the payload's runtime type; a null block, a null payload or an unlisted type
     * all give UnknownBodyModel. The Instagram case hands the whole block, not the payload, to its
     * mapper.
     */
    override fun map(block: BlockBodyEntity?): ContentElement? =
        when (val it = block?.values) {
            is BulletListEntity -> bulletMapper.map(it)
            is ImageEntity -> imageMapper.map(it)
            is ParagraphEntity -> paragraphMapper.map(it)
            is SubtitleEntity -> subtitleMapper.map(it)
            is YoutubeEntity -> youtubeMapper.map(it)
            is IframeEntity -> iframeMapper.map(it)
            is DugoutEntity -> dugoutMapper.map(it)
            is TwitterEntity -> twitterMapper.map(it)
            is PollEntity -> pollMapper.map(it)
            is InstagramEntity -> instagramMapper.map(block)
            is AdEntity -> adMapper.map(it)
            is LinkedImageEntity -> linkedImageMapper.map(it)
            is UnknownBodyEntity -> unknownMapper.map(it)
            else -> UnknownBodyModel()
        }
}
