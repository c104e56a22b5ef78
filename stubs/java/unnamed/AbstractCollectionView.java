/* Stand-in for the collection runtime: a set whose size comes from getSize. */
package unnamed;

import java.util.AbstractSet;

public abstract class AbstractCollectionView extends AbstractSet {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
