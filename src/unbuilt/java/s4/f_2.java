/*
 * A two-argument function that takes a character sequence and a start index. It finds the earliest
 * index where one of the candidate strings matches and returns a Pair of that index and the
 * matched candidate's length, or null when nothing matches. A case-sensitive search with exactly
 * one candidate is handed to g_2.L0. Otherwise each index from the clamped start up to the
 * sequence length is tried in turn. At each index the candidates are tested in list order, using
 * e_2.F0 for String input and g_2.N0 for other sequences.
 */
package s4;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class f_2 extends Lambda
    implements Function2 {
    /**
     * At any one index the candidates are tried in list order, so an earlier entry wins over a
     * later, longer one that matches there too.
     */
    public final List<String> c;
    /**
     * This flag is passed to every comparison, and when true it also turns off the
     * single-candidate shortcut.
     */
    public final boolean d;

    public f_2(final List<String> candidates, final boolean ignoreCase) {
        super(2);
        this.c = candidates;
        this.d = ignoreCase;
    }

    @Override
    public final Object invoke(Object scope, Object index) {
        CharSequence receiver = (CharSequence) scope;
        int startIndex = ((Number) index).intValue();
        Intrinsics.checkNotNullParameter(receiver, "$this$$receiver");
        boolean ignoreCase = this.d;
        Pair match = null;
        List<String> candidates = this.c;

        // First candidate found at or after startIndex, as (index, candidate)
        Pair found;
        search:
        {
            if (!ignoreCase && candidates.size() == 1) {
                int size = candidates.size();
                if (size == 0) {
                    throw new NoSuchElementException("List is empty.");
                }

                if (size != 1) {
                    throw new IllegalArgumentException("List has more than one element.");
                }

                String candidate = candidates.get(0);
                int position = g_2.L0(receiver, candidate, startIndex, false, 4);
                // A negative result from g_2.L0 means no match, and the function returns null.
                if (position >= 0) {
                    found = new Pair<>(position, candidate);
                } else {
                    found = null;
                }
            } else {
                // A negative start is clamped to 0. A start past the length gives an empty range
                // and a null result, for example start 7 on a sequence of length 5.
                if (startIndex < 0) {
                    startIndex = 0;
                }

                // The range includes the length itself, so text of length 3 with start 1 tries
                // indices 1, 2 and 3.
                IntProgression indices = new IntRange(startIndex, receiver.length());
                int step = indices.getStep();
                int last = indices.getLast();
                if (receiver instanceof String) {
                    if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                        while (true) {
                            Iterator<String> iterator = candidates.iterator();
                            Object element;
                            String candidate;
                            String text;
                            do {
                                if (!iterator.hasNext()) {
                                    element = null;
                                    break;
                                }
                                element = iterator.next();
                                candidate = (String) element;
                                text = (String) receiver;
                            } while (!e_2.F0(0, startIndex, candidate.length(), candidate, text, ignoreCase));

                            String matched = (String) element;
                            if (matched != null) {
                                found = new Pair<>(startIndex, matched);
                                // Leaves the whole search block on the first hit, so later indices
                                // are never examined.
                                break search;
                            }

                            // The scan ends after testing index last, which equals the sequence
                            // length.
                            if (startIndex == last) {
                                break;
                            }
                            startIndex += step;
                        }
                        found = null;
                    } else {
                        found = null;
                    }
                } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                    while (true) {
                        Iterator<String> iterator = candidates.iterator();
                        Object element;
                        String candidate;
                        do {
                            if (!iterator.hasNext()) {
                                element = null;
                                break;
                            }
                            element = iterator.next();
                            candidate = (String) element;
                        } while (!g_2.N0(candidate, receiver, startIndex, candidate.length(), ignoreCase));

                        String matched = (String) element;
                        if (matched != null) {
                            found = new Pair<>(startIndex, matched);
                            break search;
                        }

                        if (startIndex == last) {
                            break;
                        }
                        startIndex += step;
                    }
                    found = null;
                } else {
                    found = null;
                }
            }
        }

        if (found != null) {
            // The result carries the matched candidate's length rather than the candidate: a match
            // of "ab" at index 4 yields (4, 2).
            Integer length = ((String) found.getSecond()).length();
            match = new Pair<>(found.getFirst(), length);
        }

        return match;
    }
}
