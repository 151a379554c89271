package unnamed;

import android.content.Context;

/**
 * Kind 1: the settings screen's reset row, shown while a path is stored under `backupDirectory`:
 * it clears the stored path, so the row's summary goes back to the default text.
 */
public final class ResetAdapter implements Callback0 {
    public final SettingsViewModel settings;
    public final Context context;
    public final String directoryPath;
    public final byte kind;

    public ResetAdapter(SettingsViewModel settings, Context context, String directoryPath, byte kind) {
        this.settings = settings;
        this.context = context;
        this.directoryPath = directoryPath;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.settings.setBackupDirectory(null);
        return UnitHolder.INSTANCE;
    }
}
