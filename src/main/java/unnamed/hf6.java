package unnamed;

/** androidx.room.RoomDatabase under the name ModeCodec and ConfigHolder3 use. */
public abstract class hf6 extends RemoteHandle {
}
