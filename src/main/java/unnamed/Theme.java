/*
 * Two colour themes, light and dark, with no other data.
 */
package unnamed;

public enum Theme {
    LIGHT,
    DARK
}
