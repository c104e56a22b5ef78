package unnamed;

import android.content.ContentProviderOperation;
import android.net.Uri;

import io.github.libxposed.api.XposedInterface;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Gives a ContentResolver or ContentProviderClient call on a target authority its method's empty
 * answer; mode is the hooked method, as installHooks assigns it. Other calls proceed.
 */
public final class ResolverHooker implements XposedInterface.Hooker {

    public final String[] authorities;
    public final int mode;

    public ResolverHooker(String[] authorities, int mode) {
        this.authorities = authorities;
        this.mode = mode;
    }

    @Override
    public Object intercept(XposedInterface.Chain chain) throws Throwable {
        Object first = chain.getArg(0);
        boolean hit = false;
        if (mode == 12) {
            // The client's applyBatch(ops) names its provider only in the operations' Uris.
            for (Object op : (List<?>) first) {
                hit |= op instanceof ContentProviderOperation
                        && PermissionHooker.authorityMatches(((ContentProviderOperation) op).getUri(), authorities);
            }
        } else if (first instanceof Uri) {
            hit = PermissionHooker.authorityMatches((Uri) first, authorities);
        } else if (first instanceof String) {
            // call and applyBatch overloads that take the authority first.
            hit = PermissionHooker.packageMatches((String) first, authorities);
        }
        if (!hit) {
            return chain.proceed();
        }
        switch (mode) {
            case 2:
            case 13:
                return PermissionHooker.buildProjection(chain.getArgs());
            case 4:
            case 15:
                // update, delete and bulkInsert touch no rows.
                return 0;
            case 11:
            case 12:
            case 18:
                return PermissionHooker.buildBatchResults(chain.getArgs());
            case 6:
            case 9:
            case 16:
                throw new FileNotFoundException("blocked by PermNull: " + first);
            case 7:
                throw new IOException("blocked by PermNull: " + first);
            default:
                // insert, call, getStreamTypes and the stream opens answer null.
                return null;
        }
    }
}
