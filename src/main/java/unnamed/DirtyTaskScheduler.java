package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** The VNC event handler's name for the coroutine scope it launches its input tasks in. */
public interface DirtyTaskScheduler extends CoroutineScope {
}
