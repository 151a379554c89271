package unnamed;

/** Kotlin's two-argument function type under the name the Linux VM setup card's callers use (RemoteAccessSetupContent). */
public interface Function2Ref extends Function2 {
}
