package unnamed;

/** What the Connections widget reads from the singleton component: the saved profiles' DAO. */
public interface HavenAppHolder {
    ConnectionProfileDao dataSource();
}
