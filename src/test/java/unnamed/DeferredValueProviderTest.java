package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.compose.ui.unit.DensityKt;

import org.junit.Test;

public class DeferredValueProviderTest {

    @Test
    public void dpOffsetIsConvertedOnTheCurrentDensity() {
        DensityConverter density = DensityConverter.of(DensityKt.Density(2.5f, 1f));
        assertEquals(20f, (Float) new DeferredValueProvider(density, 8f, (byte) 0).produce(), 0f);
    }
}
