package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DispatchTaskRatioTest {
    @Test
    public void kind20DividesInFloatAndZeroDenominatorGivesInfinity() {
        assertEquals(0.25f, (Float) new DispatchTask(new Ratio(1, 4), (byte) 20).produce(), 0f);
        assertEquals(Float.POSITIVE_INFINITY, (Float) new DispatchTask(new Ratio(3, 0), (byte) 20).produce(), 0f);
    }
}
