package unnamed;

import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleState {
   public static boolean initialized;
   public static final LocaleState INSTANCE = new LocaleState();
   public static final iy0 languageMode;
   public static final iy0 localeOverride;
   public static final iy0 localeTag;
   public static final iy0 autoLocaleEnabled;
   public static final iy0 localeChanged;

   static {
      languageMode = StateFactory.I(LanguageMode.SYSTEM);
      localeOverride = StateFactory.I(null);
      localeTag = StateFactory.I("system");
      autoLocaleEnabled = StateFactory.I(true);
      localeChanged = StateFactory.I(false);
   }

   public static boolean isLocaleChanged() {
      return (Boolean) localeChanged.getValue();
   }

   /**
    * Uses the first system locale. An empty list or any thrown error falls back to
    * Locale.getDefault().
    */
   public static Locale getSystemLocale() {
      try {
         LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
         Locale locale;
         if (locales.isEmpty()) {
            locale = Locale.getDefault();
         } else {
            locale = locales.get(0);
         }

         locale.getClass();
         return locale;
      } catch (Throwable e) {
         Locale fallback = Locale.getDefault();
         fallback.getClass();
         return fallback;
      }
   }
}
