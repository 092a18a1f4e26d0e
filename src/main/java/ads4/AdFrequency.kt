/*
 * Turns a preset name into minimum and maximum banner counts, then picks a count for a given size
 * by comparing it with the minimum.
 */
package ads4

class AdFrequency private constructor(private val minBanners: Int = 3, private val maxBanners: Int = 5,
        private val bannerRanges: List<Pair<Int, Int>>? = null) {

    companion object Presets {
        /**
         * Matching is exact and case-sensitive, and any unrecognised name falls back to (6, 8).
         */
        fun forType(type: String): AdFrequency = when (type) {
            "veryfewbannersandroid" -> AdFrequency(5, 7)
            "morebannersios" -> AdFrequency(2, 2)
            "mostbanners" -> AdFrequency(1, 1)
            "normalbanners" -> AdFrequency(2, 3)
            "fewbanners" -> AdFrequency(3, 5)
            else -> AdFrequency(6, 8)
        }
    }

    // Ranges are (minimum size, banner count) pairs; the last matching one wins.
    fun bannersFor(size: Int): Int = when {
        // Sizes at or below the minimum return the minimum itself; for "normalbanners" (2, 3),
        // size 1 gives 2 and size 10 gives 3.
        size <= minBanners -> minBanners
        bannerRanges.isNullOrEmpty() -> maxBanners
        else -> bannerRanges.findLast { size >= it.first }?.second ?: maxBanners
    }
}
