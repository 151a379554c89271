/*
 * Lifecycle observer whose kind picks one of three reactions. Kind 0 refreshes a MutableState from
 * StatusReader on each resume. Kind 1 creates a value on start and disposes it on stop. Any other
 * kind creates a value on resume and releases it on pause. The three constructor objects are cast
 * per kind, so they must match that kind's types, and ValueHolder7 carries the created value from
 * the opening event to the closing one.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class LifecycleObserver2 implements StateListener {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public LifecycleObserver2(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onStateChanged(Provider2 owner, Event event) {
        byte kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    StatusReader reader = (StatusReader) first;
                    Context context = (Context) second;
                    MutableState state = (MutableState) third;
                    // Only ON_RESUME triggers a read, so the state is re-read each time the owner
                    // resumes and left as is on other events.
                    if (event == Event.ON_RESUME) {
                        reader.getClass();
                        state.setValue(StatusReader.read(context));
                    }
                    return;
                }
            case 1:
                {
                    StartScope scope = (StartScope) first;
                    ValueHolder7 holder = (ValueHolder7) second;
                    Function1 factory = (Function1) third;
                    switch (event) {
                        case ON_START:
                            // The factory's result replaces holder.value. ON_STOP then disposes
                            // it, pairing each start with one cleanup.
                            holder.value = factory.invoke(scope);
                            break;
                        case ON_STOP:
                            {
                                Disposable handle = (Disposable) holder.value;
                                if (handle != null) {
                                    handle.dispose();
                                }
                                // Clearing after dispose means a second ON_STOP, or one with no
                                // prior ON_START, finds null and does nothing.
                                holder.value = null;
                                break;
                            }
                        default:
                            break;
                    }
                    return;
                }
            default:
                {
                    ResumeScope scope = (ResumeScope) first;
                    ValueHolder7 holder = (ValueHolder7) second;
                    Function1 factory = (Function1) third;
                    switch (event) {
                        case ON_RESUME:
                            // Same pattern as kind 1, on the resume and pause pair, with
                            // PauseHandle.release as the cleanup.
                            holder.value = factory.invoke(scope);
                            break;
                        case ON_PAUSE:
                            {
                                PauseHandle handle = (PauseHandle) holder.value;
                                if (handle != null) {
                                    handle.release();
                                }
                                holder.value = null;
                                break;
                            }
                        default:
                            break;
                    }
                    return;
                }
        }
    }
}
