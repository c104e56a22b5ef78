/* Stand-in for the coroutine runtime: the atomic accessors of job fields. */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class JobFields {
    public static final AtomicReferenceFieldUpdater<JobBase, ChildLink> parentHandle =
            AtomicReferenceFieldUpdater.newUpdater(JobBase.class, ChildLink.class, "parentLink");

    private JobFields() {
    }
}
