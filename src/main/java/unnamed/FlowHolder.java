package unnamed;

/** A stream of values the list screen collects. */
public interface FlowHolder {
}
