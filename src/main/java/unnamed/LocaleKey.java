/*
 * Wraps a Locale so it can serve as a key compared by language tag. equals, hashCode and toString
 * all go through toLanguageTag, so two Locale objects with the same tag are equal and hash alike.
 */
package unnamed;

import java.util.Locale;

public final class LocaleKey {
    public final Locale locale;

    public LocaleKey(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (!(o instanceof LocaleKey)) {
            return false;
        } else {
            return this == o ? true : ObjectUtils.areEqual(
                this.locale.toLanguageTag(), ((LocaleKey)o).locale.toLanguageTag()
            );
        }
    }

    @Override
    public final int hashCode() {
        return this.locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return this.locale.toLanguageTag();
    }
}
