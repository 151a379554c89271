package unnamed;

/** androidx.room.RoomDatabase under the name SftpBinding (the step-CA DAO) uses. */
public abstract class RemoteHandle extends Session2 {
}
