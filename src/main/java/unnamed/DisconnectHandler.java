package unnamed;

public final class DisconnectHandler extends AbstractSubject {
   /**
    * A single shared instance. The class declares no fields, so one object serves every use.
    */
   public static final DisconnectHandler instance = new DisconnectHandler();
}
