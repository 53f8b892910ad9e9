/*
 * Drains byteCount bytes from a Buffer's segment chain into an OutputStream one segment at a time,
 * recycling each emptied segment; flush, close and timeout pass straight through.
 */
package okio

import java.io.OutputStream

/** A [Sink] that copies buffered segments to an [OutputStream], checking the timeout before each chunk. */
internal class y_2(
  private val output: OutputStream,
  private val sinkTimeout: Timeout
) : Sink {
  override fun write(source: Buffer, byteCount: Long) {
    checkOffsetAndCount(source.size, 0, byteCount)
    var remainingByteCount = byteCount
    while (remainingByteCount > 0) {
      sinkTimeout.throwIfReached()
      val head = source.head!!
      // Copies only what is left in the head segment, so 10 bytes wanted with 8 readable copies 8
      // now and 2 next pass.
      val toCopy = minOf(remainingByteCount, head.limit - head.pos).toInt()
      output.write(head.data, head.pos, toCopy)

      head.pos += toCopy
      remainingByteCount -= toCopy.toLong()
      source.size -= toCopy.toLong()

      if (head.pos == head.limit) {
        // The emptied head is unlinked before recycling so the buffer never points at a pooled
        // segment.
        source.head = head.pop()
        SegmentPool.recycle(head)
      }
    }
  }

  override fun flush() {
    output.flush()
  }

  override fun close() {
    output.close()
  }

  override fun timeout() = sinkTimeout

  override fun toString() = "sink($output)"
}
