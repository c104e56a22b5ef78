/*
 * Checks that locale states start on the system language with a fr-CA device, and that LocaleKey
 * equality, hash and text go by language tag.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LocaleStateTest {
    @Test
    @Config(qualifiers = "fr-rCA")
    public void statesFollowTheSystemLocale() {
        // Defaults: system mode and tag, auto locale on, and no change recorded.
        assertEquals(List.of(LanguageMode.SYSTEM, "system", true, false), List.of(LocaleState.languageMode.getValue(),
                LocaleState.localeTag.getValue(), LocaleState.autoLocaleEnabled.getValue(), LocaleState.isLocaleChanged()));
        assertEquals(Locale.CANADA_FRENCH, LocaleState.getSystemLocale());
    }

    @Test
    public void localeKeysCompareByLanguageTag() {
        var key = new LocaleKey(new Locale("en", "US"));
        assertEquals(key, new LocaleKey(Locale.forLanguageTag("en-US")));
        assertEquals(List.of("en-US", "en-US".hashCode()), List.of(key.toString(), key.hashCode()));
        // The same language with another region is a different key.
        assertNotEquals(key, new LocaleKey(Locale.UK));
    }
}
