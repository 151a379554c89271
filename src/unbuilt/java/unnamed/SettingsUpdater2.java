/*
 * SettingsUpdater2 is a one-argument callback that writes its argument into one setting of a
 * SettingsModel, chosen by kind, then calls onDone and returns UnitHolder.INSTANCE. The boxed type
 * of the argument must match the chosen setting: Float for speed, scale, spacing, opacity, radius,
 * padding, elevation and rotation; Boolean for enabled, active and visible; Integer for
 * selectedIndex. A mismatched type throws ClassCastException, and a null argument throws
 * NullPointerException when it is unboxed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SettingsUpdater2 implements Function1
{
    // selects which setting of the model this callback updates
    public final byte kind;
    public final SettingsModel viewModel;
    public final ValueProducer onDone;

    public SettingsUpdater2(SettingsModel viewModel, ValueProducer onDone, byte kind)
    {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object p)
    {
        byte i = kind;
        UnitHolder unitHolder  = UnitHolder.INSTANCE;
        ValueProducer Value  = onDone;

        SettingsModel viewModel = this.viewModel;
        // Kinds 0 through 10 each pick one named setting. Any other byte, such as 11, 42 or -1,
        // falls to the default branch and updates rotation.
        switch (i) {
            case 0: {
                float f = ((Float)p).floatValue();

                viewModel.speed.setFloatValue(f);
                // onDone runs only after the write, so anything it reads already sees the new
                // value.
                Value.produce();
                return unitHolder;
            }
            case 1: {
                boolean isChecked = ((Boolean)p).booleanValue();
                viewModel.enabled.setValue(Boolean.valueOf(isChecked));
                Value.produce();
                return unitHolder;
            }
            case 2: {
                boolean isChecked = ((Boolean)p).booleanValue();

                // Case 2 is the only case that goes through model methods instead of writing a
                // state directly. reset runs only when the new value is true, and always after
                // setActive.
                viewModel.setActive(isChecked);

                if (isChecked) viewModel.reset();
                Value.produce();
                return unitHolder;
            }
            case 3: {
                float f = ((Float)p).floatValue();
                viewModel.scale.setFloatValue(f);
                Value.produce();
                return unitHolder;
            }
            case 4: {
                float f = ((Float)p).floatValue();
                viewModel.spacing.setFloatValue(f);
                Value.produce();
                return unitHolder;
            }
            case 5: {
                float f = ((Float)p).floatValue();
                viewModel.opacity.setFloatValue(f);
                Value.produce();
                return unitHolder;
            }
            case 6: {
                float f = ((Float)p).floatValue();
                viewModel.radius.setFloatValue(f);
                Value.produce();
                return unitHolder;
            }
            case 7: {
                float f = ((Float)p).floatValue();
                viewModel.padding.setFloatValue(f);
                Value.produce();
                return unitHolder;
            }
            case 8: {
                float f = ((Float)p).floatValue();
                viewModel.elevation.setFloatValue(f);
                Value.produce();
                return unitHolder;
            }
            case 9: {
                // The selected position is boxed again before it is stored, so selectedIndex holds
                // an Integer.
                int selectedPosition = ((Integer)p).intValue();
                viewModel.selectedIndex.setValue(Integer.valueOf(
                        selectedPosition));
                Value.produce();
                return unitHolder;
            }
            case 10: {
                boolean isChecked = ((Boolean)p).booleanValue();
                viewModel.visible.setValue(Boolean.valueOf(isChecked));
                Value.produce();
                return unitHolder;
            }
            default: {
                float f = ((Float)p).floatValue();
                viewModel.rotation.setFloatValue(f);
                Value.produce();
                return unitHolder;
            }
        }
    }
}
