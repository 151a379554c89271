package unnamed;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** What the Tasker plug-in reads from the singleton component. */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface TaskerEntryPoint {
    AppSettingsStore appSettings();

    TerminalSessionRepository terminalSessionRepository();

    ProfileRepository2 profileRepository();
}
