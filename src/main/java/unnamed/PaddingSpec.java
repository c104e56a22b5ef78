package unnamed;

/** The padding a screen's content gets from its scaffold, read at the start and the top. */
public interface PaddingSpec {
    float start();

    float top();
}
