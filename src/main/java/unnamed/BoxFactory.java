package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/**
 * Column's and Row's remembered measure policies (as [ItemStateFactory]) under another holder name,
 * handed out under the layout type the inlined Columns and Rows hold them by ({@link BoxLayout}, a
 * MeasurePolicy: the callers that hold a MeasurePolicy take it as well).
 */
public final class BoxFactory {
    private BoxFactory() {
    }

    public static BoxLayout measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return new BoxLayout(ItemStateFactory.create(arrangement, alignment, composer, changed));
    }

    public static BoxLayout measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new BoxLayout(ItemStateFactory.create(arrangement, alignment, composer, changed));
    }

    public static BoxLayout column(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return new BoxLayout(ItemStateFactory.create(arrangement, alignment, composer, changed));
    }

    public static BoxLayout column(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new BoxLayout(ItemStateFactory.create(arrangement, alignment, composer, changed));
    }

    public static BoxLayout create(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return new BoxLayout(ItemStateFactory.create(arrangement, alignment, composer, changed));
    }

    public static BoxLayout create(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new BoxLayout(ItemStateFactory.create(arrangement, alignment, composer, changed));
    }

    public static BoxLayout createBoxPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return new BoxLayout(ItemStateFactory.create(arrangement, alignment, composer, changed));
    }

    public static BoxLayout columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return new BoxLayout(ItemStateFactory.create(arrangement, alignment, composer, changed));
    }

    public static BoxLayout columnPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new BoxLayout(ItemStateFactory.create(arrangement, alignment, composer, changed));
    }

    public static BoxLayout columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return new BoxLayout(ItemStateFactory.create(arrangement, alignment, composer, changed));
    }

    public static BoxLayout columnMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new BoxLayout(ItemStateFactory.create(arrangement, alignment, composer, changed));
    }
}
