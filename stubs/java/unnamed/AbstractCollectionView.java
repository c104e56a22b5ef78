/* Stand-in for the collection runtime: a collection whose size comes from getSize. */
package unnamed;

import java.util.AbstractCollection;

public abstract class AbstractCollectionView extends AbstractCollection {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
