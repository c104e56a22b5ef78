/*
 * Finds the next or previous text segment around a char offset, with one of three strategies
 * picked by the type given at construction. Type 0 walks BreakIterator boundaries. Type 1 walks
 * the same boundaries but keeps only spans that begin and end a run of letters or digits. Any
 * other type reads a LayoutResult and returns whole lines. The impl field holds the BreakIterator
 * or LayoutResult for the chosen strategy and must be set before any query, since each access
 * checks it again and calls throwUninitialized when it is null; results come back through
 * getRange(start, end), and null means no segment was found.
 */
package unnamed;

import java.text.BreakIterator;

public final class BreakIteratorSegmenter extends SegmentIterator {
    /**
     * Holds a BreakIterator for types 0 and 1 and a LayoutResult for any other type; the query
     * methods cast it according to type, and getLineOffset always treats it as a LayoutResult.
     */
    public Object impl;
    /**
     * Selects the strategy: 0 for boundaries, 1 for words, any other value for lines.
     */
    public final int type;
    public static BreakIteratorSegmenter characterInstance;
    public static BreakIteratorSegmenter wordInstance;
    public static BreakIteratorSegmenter lineInstance;

    /**
     * getLineOffset compares these with LayoutResult.getParagraphDirection to choose between a
     * line's start and its last offset.
     */
    public static final ResolvedTextDirection rtlDirection = ResolvedTextDirection.Rtl;
    public static final ResolvedTextDirection ltrDirection = ResolvedTextDirection.Ltr;

    public BreakIteratorSegmenter(int type) {
        super();
        this.type = type;
    }

    /**
     * Returns the segment that starts at or after numChars. It returns null for empty text, for
     * numChars at or past the text length, and when no later segment exists. The boundary and word
     * strategies treat a negative numChars as 0, and the line strategy treats it as the first
     * line.
     */
    @Override
    public final int[] getNextRange(int numChars) {
        int type = this.type;
        int index = 0;
        switch (type) {
            case 0:
                // Boundary iterator
                int len = getText().length();
                // An offset at or past the end has no following segment, so the loop only runs for
                // 0 <= numChars < len once the clamp below is applied.
                if (len > 0 && numChars < len) {
                    if (numChars < 0) {
                        numChars = 0;
                    }
                    // Steps forward one boundary at a time until numChars sits on a boundary, then
                    // returns the span to the next boundary. Example with boundaries 0, 3 and 5 in
                    // a 5-char text: numChars 1 is not a boundary, following(1) gives 3, and the
                    // second pass returns the range 3 to 5.
                    while (true) {
                        // Check if current position is a boundary
                        BreakIterator it = (BreakIterator) this.impl;
                        if (it == null) {
                            ObjectUtils.throwUninitialized("impl");
                            // Ends the branch even if the call above returns, so a null impl is
                            // never dereferenced.
                            throw null;
                        }
                        if (it.isBoundary(numChars)) {
                            // Move to next boundary
                            BreakIterator it2 = (BreakIterator) this.impl;
                            if (it2 == null) {
                                ObjectUtils.throwUninitialized("impl");
                                throw null;
                            }
                            int next = it2.following(numChars);
                            // following gives -1 (BreakIterator.DONE) when numChars is the last
                            // boundary, so there is no next segment to return.
                            if (next != -1) {
                                return getRange(numChars, next);
                            }
                            return null;
                        } else {
                            // Advance to next position
                            BreakIterator it3 = (BreakIterator) this.impl;
                            if (it3 == null) {
                                ObjectUtils.throwUninitialized("impl");
                                throw null;
                            }
                            index = it3.following(numChars);
                            if (index == -1) {
                                break;
                            }
                            numChars = index;
                        }
                    }
                }
                break;
            case 1:
                // Word iterator
                if (getText().length() > 0 && numChars < getText().length()) {
                    if (numChars < 0) {
                        numChars = 0;
                    }
                    // Trace for "hi there" with a word BreakIterator whose boundaries are 0, 2, 3
                    // and 8: from numChars 2 the space is not a letter, so following(2) moves to
                    // 3. Then 't' starts the range 3 to 8, which isWordEnd accepts because char 7
                    // is a letter and 8 is the text length.
                    while (true) {
                        // Check if current position is a word character
                        if (isWordCharacter(numChars) || isWordCharacter(numChars) && (numChars == 0 || !isWordCharacter(numChars - 1))) {
                            // Find word end
                            BreakIterator it = (BreakIterator) this.impl;
                            if (it == null) {
                                ObjectUtils.throwUninitialized("impl");
                                throw null;
                            }
                            int wordEnd = it.following(numChars);
                            // The span is kept only when the following boundary closes a run of
                            // letters or digits; otherwise the method returns null without looking
                            // further ahead.
                            if (wordEnd != -1 && isWordEnd(wordEnd)) {
                                return getRange(numChars, wordEnd);
                            }
                            return null;
                        } else {
                            // Advance to next position
                            BreakIterator it = (BreakIterator) this.impl;
                            if (it == null) {
                                ObjectUtils.throwUninitialized("impl");
                                throw null;
                            }
                            numChars = it.following(numChars);
                            if (numChars == -1) {
                                break;
                            }
                        }
                    }
                }
                break;
            default:
                // Line iterator
                boolean hasContent = getText().length() > 0 && numChars < getText().length();
                // Unlike the other two strategies, a negative numChars still passes this check and
                // is then handled by starting from the line that holds offset 0.
                if (hasContent) {
                    LayoutResult layout = (LayoutResult) this.impl;
                    if (layout == null) {
                        ObjectUtils.throwUninitialized("layoutResult");
                        throw null;
                    }
                    // For a left-to-right paragraph, getLineOffset with Rtl yields the line start,
                    // so the test below keeps the current line only when numChars is exactly that
                    // start.
                    ResolvedTextDirection direction = rtlDirection;
                    int lineNum;
                    if (numChars < 0) {
                        // Negative offsets start from the first line
                        lineNum = layout.paragraphs.getLineForOffset(0);
                    } else {
                        // Find which line contains this position
                        lineNum = layout.paragraphs.getLineForOffset(numChars);

                        // Move to the next line unless the offset is at this line's boundary
                        int lineDirection = getLineOffset(lineNum, direction);
                        if (lineDirection != numChars) {
                            lineNum = lineNum + 1;
                        }
                    }

                    // If not past last line, calculate range for this line
                    LayoutResult layout2 = (LayoutResult) this.impl;
                    if (layout2 == null) {
                        ObjectUtils.throwUninitialized("layoutResult");
                        throw null;
                    }
                    // Past the last line there is no next range, and the method falls through to
                    // return null.
                    if (lineNum < layout2.paragraphs.lineCount) {
                        int start = getLineOffset(lineNum, direction);
                        int end = getLineOffset(lineNum, ltrDirection) + 1;
                        return getRange(start, end);
                    }
                }
                break;
        }
        return null; // No next range found
    }

    /**
     * Mirror of getNextRange that returns the segment ending at or before numChars. It returns
     * null for empty text, for numChars <= 0, and when no earlier segment exists. An offset beyond
     * the text is clamped to its length, or in the line strategy to the line that holds the text
     * end.
     */
    @Override
    public final int[] getPreviousRange(int numChars) {
        int len;
        int type = this.type;
        int index = 0;
        switch (type) {
            case 0:
                // Boundary iterator
                int length = getText().length();
                // Offset 0 has nothing before it, so only 0 < numChars reaches the loop, after
                // clamping numChars to length.
                if (length > 0 && numChars > 0) {
                    if (numChars > length) {
                        numChars = length;
                    }
                    // Example with boundaries 0, 3 and 5: numChars 4 is not a boundary,
                    // preceding(4) gives 3, and the next pass returns the range 0 to 3.
                    while (true) {
                        // Check if current position is a boundary
                        BreakIterator it = (BreakIterator) this.impl;
                        if (it == null) {
                            ObjectUtils.throwUninitialized("impl");
                            throw null;
                        }
                        if (it.isBoundary(numChars)) {
                            // Move to previous boundary
                            BreakIterator it2 = (BreakIterator) this.impl;
                            if (it2 == null) {
                                ObjectUtils.throwUninitialized("impl");
                                throw null;
                            }
                            int prev = it2.preceding(numChars);
                            // preceding gives -1 when numChars is the first boundary, so nothing
                            // precedes it.
                            if (prev != -1) {
                                return getRange(prev, numChars);
                            }
                            return null;
                        } else {
                            // Advance to previous position
                            BreakIterator it3 = (BreakIterator) this.impl;
                            if (it3 == null) {
                                ObjectUtils.throwUninitialized("impl");
                                throw null;
                            }
                            index = it3.preceding(numChars);
                            if (index == -1) {
                                break;
                            }
                            numChars = index;
                        }
                    }
                }
                break;
            case 1:
                // Word iterator
                len = getText().length();
                if (len > 0 && numChars > 0) {
                    if (numChars > len) {
                        numChars = len;
                    }
                    while (true) {
                        // Check if a word may end here
                        boolean atWordEnd = numChars <= 0 || isWordCharacter(numChars - 1) || isWordEnd(numChars);

                        // When stepping back reaches 0 this branch is taken, and preceding(0) then
                        // returns -1, which gives null.
                        if (atWordEnd) {
                            // Find word start
                            BreakIterator it = (BreakIterator) this.impl;
                            if (it == null) {
                                ObjectUtils.throwUninitialized("impl");
                                throw null;
                            }
                            int wordStart = it.preceding(numChars);
                            // For "hi there" with boundaries 0, 2, 3 and 8, numChars 8 returns 3
                            // to 8. numChars 3 follows a space, so the loop steps back to 2 and
                            // then returns 0 to 2, because index 0 starts the text.
                            if (wordStart != -1 && isWordCharacter(wordStart) &&
                                    (wordStart == 0 || !isWordCharacter(wordStart - 1))) {
                                return getRange(wordStart, numChars);
                            }
                            return null;
                        } else {
                            // Advance to previous position
                            BreakIterator it = (BreakIterator) this.impl;
                            if (it == null) {
                                ObjectUtils.throwUninitialized("impl");
                                throw null;
                            }
                            numChars = it.preceding(numChars);
                            if (numChars == -1) {
                                break;
                            }
                        }
                    }
                }
                break;
            default:
                // Line iterator
                len = getText().length();
                boolean hasContent = len > 0 && numChars > 0;
                if (hasContent) {
                    int end = getText().length();
                    LayoutResult layout = (LayoutResult) this.impl;
                    int lineNum;
                    if (layout == null) {
                        ObjectUtils.throwUninitialized("layoutResult");
                        throw null;
                    }

                    // An offset past the end uses the line holding the text end without
                    // adjustment, so that last line comes back whole.
                    if (numChars > end) {
                        // Special case for position past end
                        lineNum = layout.paragraphs.getLineForOffset(end);
                    } else {
                        // Find which line contains this position
                        lineNum = layout.paragraphs.getLineForOffset(numChars);

                        // Adjust if we're not at the end of the line
                        int ltrPos = getLineOffset(lineNum, ltrDirection) + 1;
                        if (ltrPos != numChars) {
                            lineNum = lineNum - 1;
                        }
                    }

                    // If before first line, we have no previous
                    if (lineNum >= 0) {
                        int start = getLineOffset(lineNum, rtlDirection);
                        int end2 = getLineOffset(lineNum, ltrDirection) + 1;
                        return getRange(start, end2);
                    }
                }
                break;
        }
        return null; // No previous range found
    }

    /**
     * Returns the line start when direction differs from the paragraph direction at that start,
     * and otherwise getLineEnd(line, false) - 1. In a left-to-right paragraph, Rtl therefore gives
     * the first offset and Ltr plus one the exclusive end. In a right-to-left paragraph, Rtl gives
     * getLineEnd - 1 and Ltr gives the line start.
     */
    public int getLineOffset(int line, ResolvedTextDirection direction) {
        int offset;
        LayoutResult layout = (LayoutResult) this.impl;
        if (layout == null) {
            ObjectUtils.throwUninitialized("layoutResult");
            throw null;
        }
        int lineStart = layout.getLineStart(line);
        LayoutResult layout2 = (LayoutResult) this.impl;
        if (layout2 == null) {
            ObjectUtils.throwUninitialized("layoutResult");
            throw null;
        }
        if (direction != layout2.getParagraphDirection(lineStart)) {
            LayoutResult layout3 = (LayoutResult) this.impl;
            if (layout3 == null) {
                ObjectUtils.throwUninitialized("layoutResult");
                throw null;
            }
            offset = layout3.getLineStart(line);
        } else {
            LayoutResult layout4 = (LayoutResult) this.impl;
            if (layout4 == null) {
                ObjectUtils.throwUninitialized("layoutResult");
                throw null;
            }
            offset = layout4.paragraphs.getLineEnd(line, false) - 1;
        }
        return offset;
    }

    /**
     * Both branches do the same work. The string is assigned to text before impl is checked, so
     * text changes even when the call then stops on a missing impl.
     */
    public void setText(String str) {
        int i = this.type;
        switch (i) {
            case 0:
                this.text = str;
                BreakIterator breakIterator = (BreakIterator) this.impl;
                if (breakIterator == null) {
                    ObjectUtils.throwUninitialized("impl");
                    throw null;
                }
                breakIterator.setText(str);
                return;
            default:
                this.text = str;
                BreakIterator breakIterator2 = (BreakIterator) this.impl;
                if (breakIterator2 == null) {
                    ObjectUtils.throwUninitialized("impl");
                    throw null;
                }
                breakIterator2.setText(str);
                return;
        }
    }

    /**
     * True when i closes a run of letters or digits: the char before i is one, and i is either the
     * text end or not one. In "hi there", 2 and 8 qualify and 3 does not.
     */
    public boolean isWordEnd(int i) {
        if (i <= 0 || !isWordCharacter(i - 1)) {
            return false;
        }
        return i == getText().length() || !isWordCharacter(i);
    }

    /**
     * Out-of-range indexes count as non-word, which lets callers probe i - 1 and the text end
     * without their own bounds checks. The test reads the code point starting at char index i, so
     * a surrogate pair is judged by its full code point when i points at its high half.
     */
    public boolean isWordCharacter(int i) {
        if (i < 0 || i >= getText().length()) {
            return false;
        }
        return Character.isLetterOrDigit(getText().codePointAt(i));
    }
}
