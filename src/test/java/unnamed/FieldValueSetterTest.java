package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.MutableState;

import org.junit.Test;

/** The form fields' setters: a port field keeps only the digits typed; the default kind keeps at most five. */
public class FieldValueSetterTest {

    @Test
    public void portFieldKeepsDigitsOnly() {
        MutableState port = Snapshots.mutableStateOf("");

        new FieldValueSetter(port, (byte) 17).invoke("10a8-0");

        assertEquals("1080", port.getValue());
    }

    @Test
    public void defaultKindKeepsFiveDigits() {
        MutableState port = Snapshots.mutableStateOf("");

        new FieldValueSetter(port, (byte) 40).invoke("6553:61");

        assertEquals("65536", port.getValue());
    }
}
