/*
 * Lazily yields initial(), then each nextFunction result of the previous element, and stops at the
 * first null. Each iterator() call starts again from initial().
 */
package app.util.sequence

class GeneratorSequence<T : Any>(
        private val initial: () -> T?,
        private val nextFunction: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorIterator()

    private inner class GeneratorIterator : Iterator<T> {
        var next: T? = null
        // -2 means not started, -1 means consumed, 0 means ended and 1 means next is unread.
        var state: Int = -2

        fun computeNext() {
            val localNext =
                    if (state == -2)
                        initial()
                    else {
                        nextFunction(next!!)
                    }
            next = localNext
            state = if (localNext == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (state < 0)
                computeNext()
            return state == 1
        }

        override fun next(): T {
            if (state < 0)
                computeNext()
            if (state == 0) throw NoSuchElementException()
            @Suppress("UNCHECKED_CAST")
            val result = next as T
            // next keeps the returned value, which the next computeNext passes to nextFunction.
            state = -1
            return result
        }
    }
}
