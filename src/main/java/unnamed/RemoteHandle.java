package unnamed;

import androidx.room.RoomDatabase;

/** androidx.room.RoomDatabase under the name SftpBinding (the step-CA DAO) uses. */
public abstract class RemoteHandle extends RoomDatabase {
}
