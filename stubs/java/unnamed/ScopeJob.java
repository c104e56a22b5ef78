/* Stand-in for the coroutine runtime: a job under a parent job (none when null), cancelled with it. */
package unnamed;

public class ScopeJob extends JobBase {
    public ScopeJob(CancellableJob parent) {
        if (parent != null) {
            ChildLink link = parent.attachChild(this);
            if (!completed) parentLink = link;
        }
    }
}
