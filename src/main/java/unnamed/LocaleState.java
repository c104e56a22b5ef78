package unnamed;

import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleState {
   public static boolean initialized;
   public static final LocaleState INSTANCE = new LocaleState();
   public static final MutableValue languageMode;
   public static final MutableValue localeOverride;
   public static final MutableValue localeTag;
   public static final MutableValue autoLocaleEnabled;
   public static final MutableValue localeChanged;

   static {
      languageMode = StateFactory.mutableStateOf(LanguageMode.SYSTEM);
      localeOverride = StateFactory.mutableStateOf(null);
      localeTag = StateFactory.mutableStateOf("system");
      autoLocaleEnabled = StateFactory.mutableStateOf(true);
      localeChanged = StateFactory.mutableStateOf(false);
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
