/*
 * Stand-in for the UI toolkit's text layout result: a plain layout with one line per paragraph.
 * A line ends after its '\n', and a paragraph runs in the direction of its first strong
 * character (left to right when it has none).
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutResult {
    public final String text;
    public final Paragraphs paragraphs;

    public LayoutResult(String text) {
        this.text = text;
        ArrayList<Integer> starts = new ArrayList<>();
        starts.add(0);
        for (int i = 0; i < text.length() - 1; i++) {
            if (text.charAt(i) == '\n') {
                starts.add(i + 1);
            }
        }
        int[] lineStarts = new int[starts.size()];
        for (int i = 0; i < lineStarts.length; i++) {
            lineStarts[i] = starts.get(i);
        }
        this.paragraphs = new Paragraphs(lineStarts, text.length());
    }

    public int getLineStart(int line) {
        return paragraphs.lineStarts[line];
    }

    public ResolvedTextDirection getParagraphDirection(int offset) {
        int i = paragraphs.lineStarts[paragraphs.getLineForOffset(offset)];
        for (; i < text.length() && text.charAt(i) != '\n'; i++) {
            byte d = Character.getDirectionality(text.charAt(i));
            if (d == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                break;
            }
            if (d == Character.DIRECTIONALITY_RIGHT_TO_LEFT || d == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                return ResolvedTextDirection.Rtl;
            }
        }
        return ResolvedTextDirection.Ltr;
    }

    public static final class Paragraphs {
        public final int[] lineStarts;
        public final int length;
        public final int lineCount;

        Paragraphs(int[] lineStarts, int length) {
            this.lineStarts = lineStarts;
            this.length = length;
            this.lineCount = lineStarts.length;
        }

        /** The line holding offset; the text end belongs to the last line. */
        public int getLineForOffset(int offset) {
            int line = 0;
            while (line + 1 < lineCount && lineStarts[line + 1] <= offset) {
                line++;
            }
            return line;
        }

        /** The offset after the line's last character, its '\n' included. */
        public int getLineEnd(int line, boolean visibleEnd) {
            return line + 1 < lineCount ? lineStarts[line + 1] : length;
        }
    }
}
