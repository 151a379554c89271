package unnamed;

import androidx.compose.material3.tokens.TypographyKeyTokens;

/**
 * material3's typography token (TypographyKeyTokens) under the name the token holders use: each key
 * names the library's token.
 */
public enum TypographyKey {
    TitleSmall(TypographyKeyTokens.TitleSmall);

    public final TypographyKeyTokens token;

    TypographyKey(TypographyKeyTokens token) {
        this.token = token;
    }
}
