package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import io.github.libxposed.api.XposedInterface;

import java.lang.reflect.Method;
import java.util.Set;

/**
 * kind 0: a runtime check (name, with params) of a denied permission answers PERMISSION_DENIED.
 * kind 1: a Fragment's requestPermissions naming a denied permission is answered through its
 * onRequestPermissionsResult with no dialog.
 */
public final class PermissionCheckHooker implements XposedInterface.Hooker {

    public final Set<String> denied;
    public final String name;
    public final Class<?>[] params;
    public final Method getActivity;
    public final Method onResult;
    public final int kind;

    public PermissionCheckHooker(Set<String> denied, String name, Class<?>[] params, int kind) {
        this.denied = denied;
        this.name = name;
        this.params = params;
        this.getActivity = null;
        this.onResult = null;
        this.kind = kind;
    }

    public PermissionCheckHooker(Set<String> denied, Method getActivity, Method onResult, int kind) {
        this.denied = denied;
        this.name = null;
        this.params = null;
        this.getActivity = getActivity;
        this.onResult = onResult;
        this.kind = kind;
    }

    /**
     * The results for a request of these permissions: denied ones PERMISSION_DENIED, the others
     * as the context holds them. Null when the request names no denied permission.
     */
    public static int[] answer(Set<String> denied, String[] permissions, Context context) {
        boolean any = false;
        for (String p : permissions) {
            any |= denied.contains(p);
        }
        if (!any) {
            return null;
        }
        int[] grants = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            grants[i] = denied.contains(permissions[i]) || context == null
                    ? PackageManager.PERMISSION_DENIED
                    : context.checkSelfPermission(permissions[i]);
        }
        return grants;
    }

    @Override
    public Object intercept(XposedInterface.Chain chain) throws Throwable {
        if (kind == 0) {
            return denied.contains(chain.getArg(0)) ? PackageManager.PERMISSION_DENIED : chain.proceed();
        }
        String[] permissions = (String[]) chain.getArg(0);
        Object fragment = chain.getThisObject();
        // Without onRequestPermissionsResult there is no way to answer, so the request goes on.
        int[] grants = permissions == null || onResult == null ? null
                : answer(denied, permissions, getActivity == null ? null : (Context) getActivity.invoke(fragment));
        if (grants == null) {
            return chain.proceed();
        }
        onResult.invoke(fragment, chain.getArg(1), permissions, grants);
        return null;
    }
}
