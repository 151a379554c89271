package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** material3's LocalTypography under its shrunk name (a). */
public final class yw8 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();

    private yw8() {
    }
}
