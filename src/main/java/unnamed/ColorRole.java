package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

/**
 * material3's colour-scheme token (ColorSchemeKeyTokens) under the name the token holders use: each
 * role names the library's token.
 */
public enum ColorRole {
    Primary(ColorSchemeKeyTokens.Primary),
    OnPrimary(ColorSchemeKeyTokens.OnPrimary),
    Surface(ColorSchemeKeyTokens.Surface),
    OnSurface(ColorSchemeKeyTokens.OnSurface),
    OnSurfaceVariant(ColorSchemeKeyTokens.OnSurfaceVariant);

    public final ColorSchemeKeyTokens token;

    ColorRole(ColorSchemeKeyTokens token) {
        this.token = token;
    }
}
