/* Stand-in for the coroutine runtime: the link from a child job to its parent; dispose cuts it. */
package unnamed;

public final class ChildLink implements Disposer {
    public final JobBase parent;
    public final JobBase child;

    public ChildLink(JobBase parent, JobBase child) {
        this.parent = parent;
        this.child = child;
    }

    public JobBase getParent() {
        return parent;
    }

    @Override
    public void dispose() {
        synchronized (parent) {
            parent.children.remove(child);
        }
    }
}
