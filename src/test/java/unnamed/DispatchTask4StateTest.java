package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class DispatchTask4StateTest {
    @Test
    public void tag27SetsTheHeldStateToUnit() {
        StateHolder2 holder = new StateHolder2();
        assertSame(UnitHolder.INSTANCE, new DispatchTask4(holder, (byte) 27).produce());
        assertSame(UnitHolder.INSTANCE, holder.state.getValue());
    }
}
