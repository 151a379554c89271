/*
 * Combines two setups in one class: the first constructor keeps an executor, a bv5 callback, a
 * starting name, a file and version bytes picked by Android SDK level, and the second keeps the
 * source, resolver, store, config, list and flag that refresh combines into an Instance. refresh
 * caches its Instance in current and rebuilds it only when needed. openAsset reads assets through
 * an AssetManager and reports compressed ones to the callback, and postResult hands results to the
 * executor.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Executor;

public final class AssetFileOpener {
    public Serializable key;
    public boolean flag;
    public final Object executor;
    public final Object callback;
    /**
     * Set to the name by the first constructor and replaced with the cached Instance by refresh.
     */
    public Object current;
    public final Object file;
    public final Object version;
    public Object extra;

    public AssetFileOpener(AssetManager manager, Executor executor, bv5 callback, String name, File file) {
        flag = false;
        this.executor = executor;
        this.callback = callback;
        this.current = name;
        this.file = file;
        // Version bytes for the running SDK; releases without a match get null.
        int sdk = Build.VERSION.SDK_INT;
        byte[] versionBytes;
        // SDK 31 and every later level share one entry; 28 to 30 share another.
        if (sdk >= 31) {
            versionBytes = c26.x2;
        } else {
            switch (sdk) {
                case 26:
                    versionBytes = c26.A2;
                    break;
                case 27:
                    versionBytes = c26.z2;
                    break;
                case 28:
                case 29:
                case 30:
                    versionBytes = c26.y2;
                    break;
                default:
                    versionBytes = null;
                    break;
            }
        }
        version = versionBytes;
    }

    // Rebuilds the cached instance when there is none, the key changed or the old one is stale.
    public void refresh(Settings settings) {
        Instance instance = (Instance) this.current;
        // key is compared by reference, so a different Settings object holding equal values still
        // forces a rebuild.
        if (instance == null || settings != (Settings) this.key || instance.isStale()) {
            this.key = settings;
            Source source = (Source) this.executor;
            Config config = Configs.withSettings((Config) callback, settings);
            Resolver resolver = (Resolver) this.version;
            Store store = (Store) this.extra;
            List list = (List) this.file;
            boolean flag = this.flag;
            instance = new Instance(source, resolver, store, config, list, flag);
        }
        this.current = instance;
    }

    // Returns null when the asset cannot be opened as a stream, e.g. because it is stored compressed.
    public FileInputStream openAsset(AssetManager manager, String path) throws IOException {
        try {
            return manager.openFd(path).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // Only a FileNotFoundException whose message mentions compressed triggers the
            // callback; other missing files return null silently, and any other IOException
            // propagates to the caller.
            if (message != null && message.contains("compressed")) {
                ((bv5) callback).c();
            }
            return null;
        }
    }

    /**
     * Runs a ResultRunnable carrying code and data on the executor, so the result is delivered on
     * whatever thread it uses rather than the caller's.
     */
    public void postResult(int code, Serializable data) {
        ((Executor) executor).execute(new ResultRunnable(this, code, data));
    }

    /**
     * Leaves key and current null, so the first refresh call always builds an Instance.
     */
    public AssetFileOpener(Source source, Resolver resolver, Store store, Config config, List list, boolean flag) {
        this.executor = source;
        this.callback = config;
        this.flag = flag;
        this.version = resolver;
        this.extra = store;
        this.file = list;
    }
}
