package unnamed;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The Connections widget's entry point into the singleton component. */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface WidgetEntryPoint extends HavenAppHolder {
}
