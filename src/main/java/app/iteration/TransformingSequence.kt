/*
 * Wraps an ElementIterable and applies transformer lazily to each element as it is read.
 */
package app.iteration

class TransformingSequence constructor(private val sequence: ElementIterable, private val transformer: (Any?) -> Any?) : ElementIterable {
    operator fun plus(iterator: (Any?) -> Any?): ElementIterable {
        // The source, the current transformer and the added function are passed to
        // ContactHandler2.
        return ContactHandler2(sequence, transformer, iterator)
    }

    override fun iterator(): Iterator<Any?> {
        // Each call starts a new pass over the source.
        return TransformingIterator()
    }

    private inner class TransformingIterator : Iterator<Any?> {
        private val sourceIterator = sequence.iterator()

        override fun hasNext(): Boolean {
            return sourceIterator.hasNext()
        }

        override fun next(): Any? {
            return transformer.invoke(sourceIterator.next())
        }
    }

}
