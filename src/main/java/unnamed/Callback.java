package unnamed;

/** What a list row runs when it is clicked, toggled or its menu or move control is used. */
public interface Callback extends Action {
}
