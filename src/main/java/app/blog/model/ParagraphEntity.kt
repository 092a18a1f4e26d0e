package app.blog.model

import com.google.gson.annotations.SerializedName
import java.util.Collections

/**
 * Модель абзаца: список элементов [BlockElementEntity].
 */
data class ParagraphEntity(
    @SerializedName("elements")
    val elements: List<BlockElementEntity> = Collections.emptyList(),
) : BlockContent
