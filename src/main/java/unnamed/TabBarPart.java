/*
 * Enumerates three constants: Tabs, Divider and Indicator, in that ordinal order.
 */
package unnamed;

public enum TabBarPart {
    Tabs,
    Divider,
    Indicator;

    TabBarPart() {
    }
}
