package util;

import java.util.Locale;

/**
 * The app's language, as the platform server's requests name it.
 */
public final class LocaleUtil {
    private LocaleUtil() {
    }

    public static boolean isChinese() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }

    public static boolean isChineseLocale() {
        return isChinese();
    }

    /** For example "zh_CN" or "en_US". */
    public static String getLocale() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "_" + locale.getCountry();
    }
}
