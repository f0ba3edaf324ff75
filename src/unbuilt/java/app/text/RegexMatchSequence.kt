package app.text

/**
 * Splits input into the ranges between matches; nextMatchFinder returns (index, length) of the
 * next match at or after the given index, or null when none is left.
 */
internal class RegexMatchSequence(private val input: CharSequence, private val startIndex: Int, private val limit: Int, private val nextMatchFinder: (CharSequence, Int) -> Pair<Int, Int>?): Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {

        /**
         * start of the range that is returned next.
         */
        private var searchStart: Int = startIndex.coerceIn(0, input.length)

        /**
         * the next range to return, computed by calculateNext()
         */
        private var nextRange: IntRange? = null

        /**
         * the index from which the next match is searched.
         *
         * When it is negative, there are no more ranges available.
         */
        private var nextSearchIndex: Int = searchStart


        /**  number of matches found so far  */
        private var matchesFound = 0

        /**
         * state of this Iterator:
         * next range not computed yet (-1),
         * no more ranges (0), nextRange is ready (1)
         */
        private var state = -1

        /** Computes the next range and updates the state.
         */
        private fun calculateNext() {
            when {
                nextSearchIndex < 0 -> {
                    state = 0
                    nextRange = null
                }

                // Limit reached or search past the end of input: the rest of the input is the last range
                limit > 0 && ++matchesFound >= limit || nextSearchIndex > input.length -> {
                    state = 1
                    // On empty input this is 0..-1, an empty range, so one empty range is still
                    // returned.
                    nextRange = IntRange(searchStart, input.lastIndex)
                    nextSearchIndex = -1
                }

                else -> {
                    val match = nextMatchFinder(input, nextSearchIndex)
                    if (match == null) {
                        state = 1
                        nextRange = IntRange(searchStart, input.lastIndex)
                        nextSearchIndex = -1
                    }
                    else {
                        val (index, length) = match

                        nextRange = searchStart until index
                        searchStart = index + length
                        // A zero-length match would otherwise be found again at the same index
                        // forever.
                        nextSearchIndex = searchStart + if (length == 0) 1 else 0

                        state = 1
                    }
                }
            }
        }

        override fun hasNext(): Boolean {
            if (state == -1)
                calculateNext()
            return state == 1
        }

        override fun next(): IntRange {
            if (state == -1)
                calculateNext()

            if (state == 0)
                throw NoSuchElementException()
            // state 1 is only set together with a non-null nextRange.
            val result = nextRange as IntRange
            nextRange = null
            // Reset so the following hasNext() computes a fresh range.
            state = -1
            return result
        }
    }
}
