package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.talrelix.terminal.TerminalEmulatorFactory;
import org.talrelix.terminal.TerminalEmulatorImpl;
import org.talrelix.terminal.TerminalNative;

public class ColorSchemeApplierTest {

    @Test
    public void schemeSetsPaletteOnlyWhenAskedAndAlwaysTheDefaultColours() {
        TerminalEmulatorImpl emulator = (TerminalEmulatorImpl) TerminalEmulatorFactory.create(4, 10);
        int red = emulator.resolveColor(1, true);

        new ColorSchemeApplier(false, new int[]{0xff000001, 0xff000002}, 0xff111111, 0xff222222).invoke(emulator);
        assertEquals(red, emulator.resolveColor(1, true));
        assertEquals(0xff111111, emulator.resolveColor(TerminalNative.COLOR_DEFAULT, true));

        new ColorSchemeApplier(true, new int[]{0xff000001, 0xff000002}, 0xff333333, 0xff444444).invoke(emulator);
        assertEquals(0xff000002, emulator.resolveColor(1, true));
        assertEquals(0xff444444, emulator.resolveColor(TerminalNative.COLOR_DEFAULT, false));
    }
}
