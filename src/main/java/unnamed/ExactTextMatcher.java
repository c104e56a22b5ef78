package unnamed;

import android.text.TextUtils;

public final class ExactTextMatcher implements CharSequenceMatcher {
    public final int kind;
    public final String text;

    public ExactTextMatcher(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public boolean matches(CharSequence charSequence, int start, int end, GlyphEntry entry) {
        // An exact match keeps only the low two flag bits and sets bit 4, then returns false. A
        // mismatch returns true and leaves entry untouched.
        if (TextUtils.equals(charSequence.subSequence(start, end), text)) {
            entry.flags = (entry.flags & 3) | 4;
            return false;
        }
        return true;
    }

    @Override
    public Object getResult() {
        return this;
    }

    @Override
    public String toString() {
        // Only kind 1 prints the text in angle brackets; every other kind uses Object's form.
        switch (kind) {
            case 1:
                return "<" + text + ">";
            default:
                return super.toString();
        }
    }
}
