package unnamed;

import android.content.Context;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import sh.haven.rclone.binding.nbbridge.Listener;

/**
 * Several small roles under one name; kind picks the role.
 * Kind 15, the application's component supplier: owner is the Application; each get() builds the
 * singleton component, which Hilt's ApplicationComponentManager asks for once.
 * Kind 29: a NetBird TCP listener (owner) handed out as a ResourceHandle; each getHandle()
 * accepts the next connection.
 * Kind 12 holds a database reference for its open helper; kind 25 belongs to a MoshSession.
 * The one-argument form (kind -1) keeps a socket handle for an address resolution.
 */
public final class ConnectAttempt implements ResourceHandle, ComponentSupplier {
    public final Object owner;
    public final byte kind;

    public ConnectAttempt(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public ConnectAttempt(byte kind) {
        this(null, kind);
    }

    public ConnectAttempt(Object owner) {
        this(owner, (byte) -1);
    }

    @Override
    public Object get() {
        if (this.kind != 15) {
            throw new IllegalStateException("not a component supplier: kind " + this.kind);
        }
        ApplicationContextModule module = new ApplicationContextModule((Context) this.owner);
        HavenAppComponentImpl component = new HavenAppComponentImpl(module);
        // DependencyProvider reads the module through the base class's field, which the
        // component's own contextModule field hides.
        ((HavenAppComponent) component).contextModule = module;
        return component;
    }

    @Override
    public StreamConnection getHandle() {
        if (this.kind != 29) {
            throw new IllegalStateException("not a listener: kind " + this.kind);
        }
        return new NetBirdStreamConnection(((Listener) this.owner).accept());
    }

    @Override
    public void close() {
        if (this.kind == 29) {
            ((Listener) this.owner).close();
        }
    }
}
