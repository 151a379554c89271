/*
 * Interface exposing a single shared companion instance as the DEFAULT constant.
 */
package unnamed;

public interface SharedConstants {
    SharedConstantsCompanion DEFAULT = SharedConstantsCompanion.INSTANCE;
}
