package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The column's measure policy ({@link ItemStateFactory#create}) under the name the terminal colour scheme choices call. */
public final class TagSelector {
    private TagSelector() {
    }

    public static MeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ItemStateFactory.create(arrangement, alignment, composer, changed);
    }
}
