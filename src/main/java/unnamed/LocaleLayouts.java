package unnamed;

import java.util.Locale;

/** The Windows keyboard layout id (KLID) an RDP session asks for, from a locale. */
public final class LocaleLayouts {
    /** language-country, KLID; a language alone matches its first row. */
    private static final Object[] LAYOUTS = {
        "en-US", 0x0409, "en-GB", 0x0809, "de-DE", 0x0407, "de-CH", 0x0807, "fr-FR", 0x040C,
        "fr-BE", 0x080C, "fr-CA", 0x1009, "fr-CH", 0x100C, "es-ES", 0x040A, "it-IT", 0x0410,
        "pt-BR", 0x0416, "pt-PT", 0x0816, "nl-NL", 0x0413, "nl-BE", 0x0813, "sv-SE", 0x041D,
        "da-DK", 0x0406, "nb-NO", 0x0414, "fi-FI", 0x040B, "pl-PL", 0x0415, "ru-RU", 0x0419,
        "ja-JP", 0x0411, "ko-KR", 0x0412, "zh-CN", 0x0804, "zh-TW", 0x0404, "cs-CZ", 0x0405,
        "hu-HU", 0x040E, "tr-TR", 0x041F, "el-GR", 0x0408,
    };

    /** The locale's layout, else its language's first layout, else US English. */
    public static int klidFor(Locale locale) {
        String tag = locale.getLanguage() + "-" + locale.getCountry();
        int byLanguage = 0;
        for (int i = 0; i < LAYOUTS.length; i += 2) {
            String row = (String) LAYOUTS[i];
            if (row.equals(tag)) return (Integer) LAYOUTS[i + 1];
            if (byLanguage == 0 && row.startsWith(locale.getLanguage() + "-")) byLanguage = (Integer) LAYOUTS[i + 1];
        }
        return byLanguage != 0 ? byLanguage : 0x0409;
    }
}
