/*
 * Resolves optional charsets once, when the class loads. Each lookup that throws
 * UnsupportedCharsetException leaves its constant null, so readers must null-check
 * SHIFT_JIS_CHARSET and GB2312_CHARSET. IS_JAPANESE_DEFAULT is true only when the platform default
 * charset equals the "SJIS" or "EUC_JP" charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;

public abstract class CharsetConstants {
    public static final Charset DEFAULT_CHARSET;
    public static final boolean IS_JAPANESE_DEFAULT;
    public static final Charset SHIFT_JIS_CHARSET;
    public static final Charset GB2312_CHARSET;
    public static final Charset ISO_8859_1 = StandardCharsets.ISO_8859_1;
    public static final Charset US_ASCII = StandardCharsets.US_ASCII;

    static
    {
        Charset charset;
        Charset charset2;
        Charset charset3;

        // DEFAULT_CHARSET is assigned first because the Japanese check at the end of this block
        // compares against it.
        DEFAULT_CHARSET = Charset.defaultCharset();
        try
        {
            charset = Charset.forName("SJIS");
        }
        catch (UnsupportedCharsetException e)
        {
            charset = null;
        }
        SHIFT_JIS_CHARSET = charset;
        try
        {
            charset2 = Charset.forName("GB2312");
        }
        catch (UnsupportedCharsetException e2)
        {
            charset2 = null;
        }
        GB2312_CHARSET = charset2;
        try
        {
            // The EUC_JP result is kept only in a local and used for the default check; no field
            // exposes it.
            charset3 = Charset.forName("EUC_JP");
        }
        catch (UnsupportedCharsetException e3)
        {
            charset3 = null;
        }
        Charset charset5 = SHIFT_JIS_CHARSET;
        IS_JAPANESE_DEFAULT = (charset5 != null && charset5.equals(DEFAULT_CHARSET)) || (charset3 != null && charset3.equals(DEFAULT_CHARSET));
    }

    /** Kotlin's Charsets.UTF_8 under the name the tunnel setup forms' save uses (SetupSubmitFunction). */
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
