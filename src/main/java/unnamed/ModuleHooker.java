/*
 * Intercepts calls hooked for a PermissionHooker, with the kind chosen by the constructor deciding
 * the branch taken in intercept. The constructor that takes a denied set always gives kind 2; the
 * other leaves denied null, so it suits only kinds 0 and 1.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.VersionedPackage;

import io.github.libxposed.api.XposedInterface;

import java.util.Set;

/**
 * kind 0 (getPackageInfo, getApplicationInfo) and 1 (PackageManager.checkPermission) hide other
 * packages than the target from it; kind 2 answers an Activity's requestPermissions that names a
 * denied permission with no dialog, as PermissionCheckHooker does for fragments.
 */
public final class ModuleHooker implements XposedInterface.Hooker {

    public final PermissionHooker hooker;
    public final Set<String> denied;
    public final int kind;

    public ModuleHooker(PermissionHooker hooker, Set<String> denied) {
        this.hooker = hooker;
        this.denied = denied;
        this.kind = 2;
    }

    public ModuleHooker(PermissionHooker hooker, int kind) {
        this.hooker = hooker;
        this.denied = null;
        this.kind = kind;
    }

    @Override
    public Object intercept(XposedInterface.Chain chain) throws Throwable {
        if (kind == 2) {
            String[] permissions = (String[]) chain.getArg(0);
            Activity activity = (Activity) chain.getThisObject();
            // A null permission array, or a request naming no denied permission, gives null
            // grants, so the original call runs unchanged.
            int[] grants = permissions == null ? null : PermissionCheckHooker.answer(denied, permissions, activity);
            if (grants == null) {
                return chain.proceed();
            }
            // The request code comes back as given together with the computed grants, and the
            // original method never runs.
            activity.onRequestPermissionsResult((Integer) chain.getArg(1), permissions, grants);
            return null;
        }
        // checkPermission(permName, packageName) names the package second.
        Object pkg = chain.getArg(kind == 1 ? 1 : 0);
        // Some lookups take a VersionedPackage, so its package name is compared the same way as a
        // plain string.
        if (pkg instanceof VersionedPackage) {
            pkg = ((VersionedPackage) pkg).getPackageName();
        }
        // Only the target's own name goes through; asking about any other package gives
        // PERMISSION_DENIED under kind 1 or a NameNotFoundException under kind 0.
        if (hooker.target.equals(pkg)) {
            return chain.proceed();
        }
        if (kind == 1) {
            return PackageManager.PERMISSION_DENIED;
        }
        // This is the exception these lookups throw for a package that is absent, so the caller
        // treats the package as not installed.
        throw new PackageManager.NameNotFoundException(String.valueOf(pkg));
    }
}
