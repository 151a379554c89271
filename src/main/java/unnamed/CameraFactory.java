package unnamed;

import kotlin.jvm.functions.Function2;

/** Where the RDP camera hands an encoded sample: (stream id, bytes) to its session. */
public interface CameraFactory extends Function2<Object, Object, Object> {
}
