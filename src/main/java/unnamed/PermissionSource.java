package unnamed;

import kotlin.jvm.functions.Function1;

/** The RDP camera's question to its session: does the server wait for a sample of this stream id? */
public interface PermissionSource extends Function1<Object, Object> {
}
