/*
 * Three levels whose ordinals run 0 to 2 in declaration order, so compareTo ranks ERROR lowest.
 */
package unnamed;

public enum Severity {
  ERROR,
  WARNING,
  INFO,
}
