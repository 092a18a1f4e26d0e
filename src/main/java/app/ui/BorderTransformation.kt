/*
 * A Glide bitmap transformation that circle-crops an image and then strokes a ring of the given
 * width and colour inside its edge. Equality, the hash and the disk cache key all depend on both
 * settings.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Crops an image to a circle and rings it with a [borderWidth] px border of [borderColor]. */
class BorderTransformation(private val borderWidth: Int, private val borderColor: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        val canvas = Canvas(circle)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
            color = borderColor
        }
        // The stroke is centred on the circle's path, so the radius drops by half the width to
        // keep the ring inside the bitmap. For example, a 100 px circle with a 4 px border gives
        // radius 48, painting from 46 to 50.
        val radius = (minOf(circle.width, circle.height) - borderWidth) / 2f
        canvas.drawCircle(circle.width / 2f, circle.height / 2f, radius, paint)
        return circle
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Both settings go into the key, so images with different borders never share a cache
        // entry.
        messageDigest.update("app.ui.BorderTransformation($borderWidth,$borderColor)".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is BorderTransformation && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode(): Int = 31 * borderWidth + borderColor
}
