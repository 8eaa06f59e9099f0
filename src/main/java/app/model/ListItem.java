/*
 * Pairs an AppInfo with a display label and a selection flag, all public and mutable.
 */
package app.model;

public final class ListItem {
    public AppInfo info;
    public String label;
    public boolean selected;

    public ListItem(AppInfo info, boolean selected, String label) {
        this.info = info;
        this.selected = selected;
        this.label = label;
    }
}
