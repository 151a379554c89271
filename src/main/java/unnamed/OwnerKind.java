/*
 * Two owner kinds, user or host, with no behavior of their own.
 */
package unnamed;

public enum OwnerKind {
   USER,
   HOST;
}
