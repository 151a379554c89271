/*
 * Declares four constants, NONE, START, END and BOTH.
 */
package unnamed;

public enum EdgeFlags {
   NONE,
   START,
   END,
   BOTH;
}
