/*
 * Extends BaseContract without declaring any members of its own.
 */
package unnamed;

public interface ExtendedContract extends BaseContract {}
