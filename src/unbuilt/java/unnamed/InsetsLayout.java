/*
 * Insets builder that converts this code's type mask with InsetsTypes.toPlatformMask, and the
 * value with toInsets, before setting them on the inherited platform builder.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

public class InsetsLayout extends InsetsBuilderApi30 {

    public InsetsLayout() {
    }

    @Override
    public void setInsets(int typeMask, WindowInsetsValue insets) {
        this.builder.setInsets(InsetsTypes.toPlatformMask(typeMask), insets.toInsets());
    }

    public InsetsLayout(WindowInsetsCompat insets) {
        super(insets);
    }
}
