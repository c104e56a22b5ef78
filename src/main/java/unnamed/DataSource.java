package unnamed;

/** Where the list screen loads its apps from. */
public interface DataSource {
}
