/* The kind of text widget a classification session serves. */
package unnamed;

public enum WidgetKind {
    EDIT_TEXT,
    TEXT_VIEW
}
