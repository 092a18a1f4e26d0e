/*
 * Holds one byte string spread over several byte arrays and reads the bytes where they lie, using
 * an offset directory instead of one flat array. Each positional operation maps a logical offset
 * to a segment with SegmentIndex.find and the directory, then walks forward one segment at a time
 * until the requested count is used up. Operations that need contiguous bytes, such as text,
 * base64, lowercasing and serialization, first flatten the content with joinSegments and then
 * delegate to a plain ByteString.
 */
package bytes

import byteindex.SegmentIndex
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * The superclass receives an empty array, so its own data never holds the content, and every
 * method that reads bytes goes through segments and directory. Example: used lengths 3 starting at
 * index 2 and 5 starting at index 0 give directory [3, 8, 2, 0] and size 8.
 */
internal class SegmentedByteString constructor(

  @Transient internal val segments: Array<ByteArray>,
  /**
   * The first `segments.size` entries hold the cumulative end offset of each segment; the
   * following `segments.size` entries hold the position within each segment's array at which its
   * data begins.
   */
  @Transient internal val directory: IntArray

): ByteString(ByteString.EMPTY.data) {

  /** Returns a copy as a non-segmented byte string. */
  private fun asByteString(): ByteString = ByteString(joinSegments())

  /**
   * Java serialization calls writeReplace, so a flat ByteString is written in place of this
   * object, whose fields are transient.
   */
  private fun writeReplace(): Any = asByteString()

  /**
   * Each pass takes the overlap of the remaining range with one segment and links it into the
   * buffer. Example with directory [3, 8, 2, 0], offset 1 and count 4: segment 0 gives array
   * positions 3 to 5 (2 bytes), then segment 1 gives positions 0 to 2 (2 bytes).
   */
  override fun appendTo(buffer: Buffer, offset: Int, byteCount: Int) {
    var offset = offset
    val endOffset = offset + byteCount
    var s = SegmentIndex.find(this, offset)
    while (offset < endOffset) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]

      val upToThisSegment = minOf(endOffset, segmentOffset + segmentSize)
      val len = upToThisSegment - offset
      val posInSegment = segmentPos + (offset - segmentOffset)
      val segment = Segment(segments[s], posInSegment, posInSegment + len, true, false)
      // An empty buffer gets a one-element ring that points to itself; otherwise the segment is
      // pushed after the tail, which is head.prev.
      if (buffer.head == null) {
        segment.prev = segment
        segment.next = segment
        buffer.head = segment
      } else {
        buffer.head!!.prev!!.push(segment)
      }

      offset += len
      s++
    }
    buffer.setSize(buffer.size() + byteCount)
  }

  override fun base64(): String = asByteString().base64()

  /**
   * Feeds each segment's used slice to the digest in logical order, so the result matches hashing
   * the joined bytes without building them.
   */
  override fun digest(algorithm: String): ByteString {
    val digestBytes = MessageDigest.getInstance(algorithm)
    var pos = 0
    for (s in segments.indices) {
      val segmentOffset = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      digestBytes.update(segments[s], segmentOffset, nextSegmentOffset - pos)
      pos = nextSegmentOffset
    }
    return ByteString(digestBytes.digest())
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other is ByteString) {
      if (other.size() == size() && rangeEquals(0, other, 0, size())) {
        return true
      }
    }
    return false
  }

  override fun getSize(): Int {
    // Equivalent to: directory[segments.length - 1]
    return directory[segments.size - 1]
  }

  /**
   * Folds the bytes in logical order with multiplier 31, so equal contents hash alike however they
   * are split, and stores the result in cachedHash for later calls.
   */
  override fun hashCode(): Int {
    var result = cachedHash
    if (result != 0) {
      return result
    }

    result = 1
    var pos = 0
    for (s in segments.indices) {
      val segmentOffset = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      val segment = segments[s]
      var i = segmentOffset
      val limit = nextSegmentOffset - pos + segmentOffset
      while (i < limit) {
        result = result * 31 + segment[i].toInt()
        i++
      }
      pos = nextSegmentOffset
    }
    cachedHash = result
    return result
  }

  override fun utf8(): String = asByteString().utf8()

  override fun toByteArray(): ByteArray = joinSegments()

  override fun getByte(pos: Int): Byte {
    // The last directory entry is the total size, so a pos outside 0 until size fails before any
    // segment lookup.
    checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1)
    val segment = SegmentIndex.find(this, pos)
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = directory[segments.size + segment]
    // With directory [3, 8, 2, 0], pos 4 lies in segment 1 (offset 3, start 0), which gives array
    // index 4 - 3 + 0 = 1.
    return segments[segment][pos - segmentOffset + segmentPos]
  }

  override fun rangeEquals(
    offset: Int,
    other: ByteString,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    var offset = offset
    var otherOffset = otherOffset
    // Only this string's bounds are checked here; the other string's bounds are left to its
    // rangeEquals on each slice, and the first false ends the comparison.
    if (offset < 0 || offset > size() - byteCount) return false

    val endOffset = offset + byteCount
    var s = SegmentIndex.find(this, offset)
    while (offset < endOffset) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]

      val upToThisSegment = minOf(endOffset, segmentOffset + segmentSize)
      val len = upToThisSegment - offset
      val posInSegment = segmentPos + (offset - segmentOffset)
      if (!other.rangeEquals(otherOffset, segments[s], posInSegment, len)) {
        return false
      }

      otherOffset += len
      offset += len
      s++
    }

    return true
  }

  override fun rangeEquals(
    offset: Int,
    other: ByteArray,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    var offset = offset
    var otherOffset = otherOffset
    if (offset < 0 || offset > size() - byteCount ||
        otherOffset < 0 || otherOffset > other.size - byteCount
    ) {
      return false
    }

    val endOffset = offset + byteCount
    var s = SegmentIndex.find(this, offset)
    while (offset < endOffset) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]

      val upToThisSegment = minOf(endOffset, segmentOffset + segmentSize)
      val len = upToThisSegment - offset
      val posInSegment = segmentPos + (offset - segmentOffset)
      if (!arrayRangeEquals(segments[s], posInSegment, other, otherOffset, len)) {
        return false
      }

      otherOffset += len
      offset += len
      s++
    }

    return true
  }

  override fun toString(): String = asByteString().toString()

  override fun toString(charset: Charset): String = asByteString().toString(charset)

  override fun toAsciiLowercase(): ByteString = asByteString().toAsciiLowercase()

  /**
   * pos holds the previous cumulative end, so each segment copies directory[s] - pos bytes to
   * result at pos.
   */
  override fun joinSegments(): ByteArray {
    val result = ByteArray(size())
    var pos = 0
    for (s in segments.indices) {
      val segmentOffset = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      segments[s].copyInto(
          destination = result,
          destinationOffset = pos,
          startIndex = segmentOffset,
          endIndex = segmentOffset + (nextSegmentOffset - pos))
      pos = nextSegmentOffset
    }
    return result
  }
}
