/*
 * Handles callback kinds 22 to 26. Kinds 22 and 23 forward the argument to static helpers of the
 * I2P controller and SAM client. Kinds 24 and 25 both write properties to an EntityWriter with
 * argument 1 and return the unit, and 26 forwards an Integer to ImageBytes.Builder. Throwables
 * pass out unchanged through sneakyThrow.
 */
package unnamed;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Map;

import network.reticulum.interfaces.i2p.I2PControllerKt;
import network.reticulum.interfaces.i2p.I2PSamClient;

import org.talrelix.terminal.ImageBytes;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Result.Failure;

public final class ToolDescriptorBuilder implements ResultCallback3 {
    public final byte kind;

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object obj) {
        try {
            UnitHolder unitHolder = UnitHolder.INSTANCE;
            switch (this.kind) {
                case 22:
                    // Returns whatever the imported helper produces for the Byte.
                    return I2PControllerKt.a((Byte) obj);
                case 23:
                    return I2PSamClient.a((Map.Entry) obj);
                case 24:
                    PropertyWriter.writeProperties((EntityWriter) obj, 1);
                    return unitHolder;
                case 25:
                    PropertyWriter.writeProperties((EntityWriter) obj, 1);
                    return unitHolder;
                case 26:
                    return ImageBytes.Builder.a((Integer) obj);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public ToolDescriptorBuilder(byte kind) {
        this.kind = kind;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable leave without a checked declaration.
        throw (T) thrown;
    }
}
