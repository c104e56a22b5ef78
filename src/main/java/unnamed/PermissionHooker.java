/*
 * Turns a permission-group bit mask into libxposed hooks on framework methods and counts how many
 * installs succeed or fail. installHooks reads permMask once and builds the set of denied
 * permission names. It then works through one section per group: it loads a framework class
 * through the stored class loader, picks methods by name, parameter types or return type, and
 * hands each one to installHook with a hooker object. Because every lookup goes through the class
 * loader, the first constructor must have set it before installHooks runs. Static helpers build
 * empty cursors, placeholder batch results and account callback dispatch, and test authorities,
 * packages and AudioRecord read arguments. A second constructor, reset and isEmojiPresentation
 * treat module and target as an EmojiNode instead.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.database.MatrixCursor;
import android.location.Location;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import io.github.libxposed.api.XposedInterface;
import io.github.libxposed.api.XposedModule;
import io.github.sweetpotato_digua.mbpu.PermNullModule;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Installs libxposed hooks on framework APIs guarded by the permission groups set in the
 * mask, so that the target package only gets empty or default values from them.
 */
public final class PermissionHooker {

    /**
     * Typed as Object so it can hold either a PermNullModule or an EmojiNode. installHook and
     * logInfo cast it to PermNullModule, while reset casts it to EmojiNode.
     */
    public final Object module;
    /**
     * A package name String under the first constructor, which logInfo puts in brackets before
     * every message. Under the EmojiNode constructor it is the node itself.
     */
    public Object target;
    /**
     * Bit (index - 1) selects the group with that index, so a mask of 5 selects groups 1 and 3.
     * installHooks copies it once at entry.
     */
    public int permMask;
    /**
     * Used by loadClassOrNull for every framework lookup. The EmojiNode constructor leaves it
     * null.
     */
    public ClassLoader classLoader;

    /**
     * Incremented only after intercept returns normally, so a skipped null or abstract method does
     * not count.
     */
    public int hookCount;
    /**
     * Incremented when hook building or intercept throws. reset sets it back to 0.
     */
    public int failCount;

    /**
     * Stores the arguments without checking them. installHooks does not run until it is called
     * separately.
     */
    public PermissionHooker(
            PermNullModule module,
            String target,
            int permMask,
            ClassLoader classLoader) {
        this.module = module;
        this.target = target;
        this.permMask = permMask;
        this.classLoader = classLoader;
    }

    /**
     * Leaves classLoader null and uses the same node as both module and target, with a mask of 1.
     */
    public PermissionHooker(EmojiNode node) {
        permMask = 1;
        this.module = node;
        target = node;
    }

    /**
     * Catches every Throwable, including ClassNotFoundException and linkage errors, and returns
     * null, so each installHooks section can simply skip a class that is absent.
     */
    public Class<?> loadClassOrNull(String cls) {
        try {
            // Passing false for initialize loads the class without running its static
            // initializers.
            return Class.forName(cls, false, classLoader);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Looks only at methods the class itself declares, with exact parameter types, so inherited
     * overloads are not found. A null class gives null, which lets the result of loadClassOrNull
     * be passed in unchecked, and installHook then ignores a null method.
     */
    public static Method getDeclaredMethodOrNull(
            Class<?> cls,
            String name,
            Class<?>... paramTypes) {
        if (cls == null) {
            return null;
        }
        try {
            Method method = cls.getDeclaredMethod(name, paramTypes);
            // Makes non-public members usable. If this throws, the method returns null as if the
            // method were absent.
            method.setAccessible(true);
            return method;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Takes the first List among the arguments as the operation list and returns one result per
     * operation. Example: [insert, delete] gives a URI result ending in /0 and a count-0 result.
     * With no List argument it returns an empty array.
     */
    public static ContentProviderResult[] buildBatchResults(List<?> args) {
        List<?> ops = null;
        for (Object arg : args) {
            if (arg instanceof List) {
                ops = (List<?>) arg;
                break;
            }
        }
        int n = ops == null ? 0 : ops.size();
        ContentProviderResult[] out = new ContentProviderResult[n];
        for (int i = 0; i < n; i++) {
            // Null elements and elements that are not ContentProviderOperation fall through to the
            // count result.
            Object op = ops != null && i < ops.size() ? ops.get(i) : null;
            if (op instanceof ContentProviderOperation
                    && ((ContentProviderOperation) op).isInsert()) {
                // The index in the URI keeps each insert result distinct within one batch.
                out[i] = new ContentProviderResult(Uri.parse("content://mbpu-blocked/" + i));
            } else {
                out[i] = new ContentProviderResult(0);
            }
        }
        return out;
    }

    /**
     * Takes the first String[] argument as the projection and returns a cursor with those columns
     * and no rows, so a query sees an empty result.
     */
    public static MatrixCursor buildProjection(List<?> columns) {
        String[] projection = null;
        for (Object column : columns) {
            if (column instanceof String[]) {
                projection = (String[]) column;
                break;
            }
        }
        // A null or empty projection is replaced by 16 fixed column names, so the cursor always
        // has at least one column.
        if (projection == null || projection.length == 0) {
            projection =
                    new String[] {
                        "_id",
                        "display_name",
                        "address",
                        "body",
                        "date",
                        "type",
                        "thread_id",
                        "data1",
                        "lookup",
                        "_data",
                        "mime_type",
                        "width",
                        "height",
                        "size",
                        "name",
                        "value"
                    };
        } else {
            // Caps the copy at 256 columns: a 300-column projection keeps its first 256.
            int max = Math.min(projection.length, 256);
            String[] fixed = new String[max];
            for (int i = 0; i < max; i++) {
                String col = projection[i];
                // A null or empty column name is replaced by a name built from its index, so every
                // column ends up with a non-empty name.
                fixed[i] = col == null || col.isEmpty() ? StringHelper.concat(i, "_null_") : col;
            }
            projection = fixed;
        }
        // No rows are ever added, so getCount on this cursor is 0.
        return new MatrixCursor(projection, /* initialCapacity */ 0);
    }

    /**
     * Lowercases the URI authority and matches a target when the authority equals it or extends it
     * after a dot. Example: "com.android.contacts.sub" matches "com.android.contacts", but
     * "mediax" does not match "media". Targets are not lowercased, so they must already be
     * lowercase.
     */
    public static boolean authorityMatches(Uri uri, String[] authorities) {
        if (uri == null) {
            return false;
        }
        try {
            String authority = uri.getAuthority();
            // A URI without an authority, such as a bare path, never matches.
            if (authority == null) {
                return false;
            }
            String lower = authority.toLowerCase(Locale.ROOT);
            for (String target : authorities) {
                // Adding "." means a prefix matches only at a label boundary.
                if (lower.equals(target) || lower.startsWith(target + ".")) {
                    return true;
                }
            }
            return false;
        } catch (Throwable ignored) {
            // Any exception while reading the authority counts as no match.
            return false;
        }
    }

    /**
     * Uses the same equal-or-dot-prefix rule as authorityMatches, applied to a plain string.
     * Unlike authorityMatches it does not catch exceptions.
     */
    public static boolean packageMatches(String value, String[] targets) {
        if (value == null) {
            return false;
        }
        String lower = value.toLowerCase(Locale.ROOT);
        for (String target : targets) {
            if (lower.equals(target) || lower.startsWith(target + ".")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Expects the hooked call's arguments to hold the callback at index 2 and an optional Handler
     * at index 3. It runs a CallbackRunnable around the given future. Fewer than three arguments
     * or a null callback does nothing.
     */
    public static void dispatchAccountCallback(
            XposedInterface.Chain chain,
            AccountManagerFuture<?> future) {
        try {
            List<Object> args = chain.getArgs();
            if (args.size() < 3) {
                return;
            }
            Object callbackObj = args.get(2);
            Object handler = args.size() > 3 ? args.get(3) : null;
            if (callbackObj == null) {
                return;
            }
            // Only the raw interface type is checked at runtime. A non-callback object throws
            // ClassCastException here, and the outer catch swallows it.
            @SuppressWarnings("unchecked")
            AccountManagerCallback<Object> callback = (AccountManagerCallback<Object>) callbackObj;
            Runnable run =
                    new CallbackRunnable(
                            2,
                            callback,
                            future);
            // With a Handler the callback is posted to that handler's thread. The hooked call
            // therefore returns before the callback runs.
            if (handler instanceof Handler) {
                ((Handler) handler).post(run);
            } else {
                // Without a Handler the callback runs synchronously on the hooking thread, before
                // the hooked call returns.
                run.run();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Checks an AudioRecord read call: -3 when the recorder is not initialized, -2 when the
     * read mode argument at {@code modeIndex} is neither blocking (0) nor non-blocking (1),
     * otherwise null.
     */
    public static Integer checkAudioReadMode(XposedInterface.Chain chain, int modeIndex) {
        Object thisObject = chain.getThisObject();
        if (thisObject instanceof AudioRecord && ((AudioRecord) thisObject).getState() == AudioRecord.STATE_INITIALIZED) {
            // If there are fewer than modeIndex + 1 arguments, the mode check is skipped and null
            // is returned. Example: modeIndex 3 on a three-argument read.
            if (chain.getArgs().size() > modeIndex) {
                // The argument must be a Number. A null or another type throws out of this method,
                // because nothing here catches it.
                int mode = ((Number) chain.getArg(modeIndex)).intValue();
                if (mode != AudioRecord.READ_BLOCKING && mode != AudioRecord.READ_NON_BLOCKING) {
                    return AudioRecord.ERROR_BAD_VALUE;
                }
            }
            return null;
        }
        // Also reached when the this-object is not an AudioRecord at all.
        return AudioRecord.ERROR_INVALID_OPERATION;
    }

    // -------------------------------------------------------------------------------------
    // Install
    // -------------------------------------------------------------------------------------

    public void installHook(
            Method member,
            XposedInterface.Hooker callback,
            boolean preserveException) {
        // The cast runs before any check and outside the try, so module must be a PermNullModule
        // for every call, including ones with a null member.
        final XposedModule module = (PermNullModule) this.module;
        // A null member, meaning the lookup failed, and an abstract method, which has no body to
        // intercept, both return without touching either counter.
        if (member == null || Modifier.isAbstract(member.getModifiers())) {
            return;
        }
        try {
            final XposedInterface.HookBuilder builder = module.hook(member);
            // PASSTHROUGH lets exceptions thrown by the hooker reach the hooked method's caller,
            // while PROTECTIVE contains them. installHooks asks for PASSTHROUGH only for file,
            // descriptor, thumbnail, package-info, permission-check and camera-open hooks.
            if (preserveException) {
                builder.setExceptionMode(XposedInterface.ExceptionMode.PASSTHROUGH);
            } else {
                builder.setExceptionMode(XposedInterface.ExceptionMode.PROTECTIVE);
            }
            builder.intercept(callback);
            hookCount++;
        } catch (Throwable e) {
            // One failing member is counted and logged as a warning without stopping the caller's
            // loop over the remaining methods.
            failCount++;
            // Logging failures are swallowed so that a logging error cannot escape the hook loop.
            try {
                module.log(
                        Log.WARN,
                        "PermNull",
                        "hook failed: " + member,
                        e);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Each section below stands alone: a class or method that cannot be found only skips that
     * section. The order of sections does not affect the outcome.
     */
    public void installHooks() {
        final int mask = permMask;
        // Permissions of every group whose bit (index - 1) is set in the mask.
        final Set<String> groupPerms;
        // With a mask of 0, denied stays empty and the whole permission-check section is skipped.
        if (mask == 0) {
            groupPerms = Collections.emptySet();
        } else {
            groupPerms = new HashSet<>();
            PermissionGroup[] groups = PermissionGroups.ALL;
            // Reads the first 14 entries of PermissionGroups.ALL and tests each group's own index
            // against the mask, not its array position. Example: a group with index 3 is selected
            // by mask bit 2 (value 4).
            for (int i = 0; i < 14; i++) {
                PermissionGroup group = groups[i];
                if (((1 << (group.index - 1)) & mask) != 0) {
                    Collections.addAll(groupPerms, group.permissions);
                }
            }
        }
        // Copied into a new HashSet because groupPerms can be the immutable empty set, where add
        // would throw.
        final Set<String> denied = new HashSet<>(groupPerms);
        // Group 15 is not in the 14-entry loop, so its single permission is added here.
        if (PermissionGroups.has(mask, 15)) {
            denied.add("android.permission.MANAGE_EXTERNAL_STORAGE");
        }

        // ---- Runtime permission checks ------------------------------------------------
        // Hook every public int check*Permission(String, ...) of ContextImpl.
        if (!denied.isEmpty()) {
            // Every matching overload of the four check methods is hooked, whatever parameters
            // follow the first String.
            Class<?> contextImplCls = loadClassOrNull("android.app.ContextImpl");
            if (contextImplCls != null) {
                for (Method method : contextImplCls.getDeclaredMethods()) {
                    // Requiring a public int return skips non-public helpers that share these
                    // names.
                    if (!Modifier.isPublic(method.getModifiers()) || method.getReturnType() != int.class) {
                        continue;
                    }
                    final String name = method.getName();
                    final boolean checkMethod =
                            name.equals("checkPermission")
                                    || name.equals("checkCallingPermission")
                                    || name.equals("checkCallingOrSelfPermission")
                                    || name.equals("checkSelfPermission");
                    if (!checkMethod) {
                        continue;
                    }
                    Class<?>[] params = method.getParameterTypes();
                    // The first parameter must be the permission name String. Overloads that take
                    // something else first are left alone.
                    if (params.length == 0 || params[0] != String.class) {
                        continue;
                    }
                    // Each hooker gets the shared denied set, the method's name and parameter
                    // types, and 0.
                    installHook(method, new PermissionCheckHooker(denied, name, params, 0), false);
                }
            }
            // Logged even when ContextImpl could not be loaded, in which case no check hooks
            // exist.
            logInfo("permission hooks installed: " + denied.size() + " perms");

            // ---- Activity / AndroidX Fragment permission requests ----------------------
            // Both hook the requestPermissions(String[], int) overload.
            Class<?> activityCls = loadClassOrNull("android.app.Activity");
            // Only the exact (String[], int) overload declared on Activity is hooked.
            Method activityRequestPermissions =
                    getDeclaredMethodOrNull(
                            activityCls,
                            "requestPermissions",
                            String[].class,
                            int.class);
            installHook(
                    activityRequestPermissions, new ModuleHooker(this, denied), false);

            // AndroidX is loaded through the stored class loader. If the app does not bundle it,
            // all three Fragment lookups give null and the install below does nothing.
            Class<?> fragmentCls = loadClassOrNull("androidx.fragment.app.Fragment");
            Method fragmentRequestPermissions =
                    getDeclaredMethodOrNull(
                            fragmentCls,
                            "requestPermissions",
                            String[].class,
                            int.class);
            // getActivity and onRequestPermissionsResult are passed to the hooker along with 1.
            // Either may be null while the request hook itself is still installed.
            Method fragmentGetActivity =
                    getDeclaredMethodOrNull(fragmentCls, "getActivity");
            Method fragmentOnResult =
                    getDeclaredMethodOrNull(
                            fragmentCls,
                            "onRequestPermissionsResult",
                            int.class,
                            String[].class,
                            int[].class);
            installHook(
                    fragmentRequestPermissions,
                    new PermissionCheckHooker(
                            denied,
                            fragmentGetActivity,
                            fragmentOnResult,
                            1),
                    false);
            logInfo("permission request hooks installed");
        }

        // ---- Environment (all-files access) ------------------------------------------
        if (PermissionGroups.has(mask, 15)) {
            // Each isExternalStorageManager overload is looked up and installed separately, so one
            // can be hooked even if the other is absent.
            Class<?> environmentCls = loadClassOrNull("android.os.Environment");
            Method isExternalStorageManagerNoArg =
                    getDeclaredMethodOrNull(
                            environmentCls, "isExternalStorageManager");
            // Both overloads get a SpoofingHooker with selector 11.
            installHook(isExternalStorageManagerNoArg, new SpoofingHooker(11), false);
            Method isExternalStorageManagerFile =
                    getDeclaredMethodOrNull(
                            environmentCls, "isExternalStorageManager", File.class);
            installHook(isExternalStorageManagerFile, new SpoofingHooker(11), false);

            logInfo("storage file hooks installed");
        }

        // ---- SmsManager sending ------------------------------------------------------
        if (PermissionGroups.has(mask, 3)) {
            // Every public overload of the four send methods is hooked, whatever its parameters.
            Class<?> smsCls = loadClassOrNull("android.telephony.SmsManager");
            if (smsCls != null) {
                for (Method method : smsCls.getDeclaredMethods()) {
                    if (!Modifier.isPublic(method.getModifiers())) {
                        continue;
                    }
                    final String name = method.getName();
                    final boolean smsSend =
                            name.equals("sendTextMessage")
                                    || name.equals("sendMultipartTextMessage")
                                    || name.equals("sendTextMessageWithoutPersisting")
                                    || name.equals("sendDataMessage");
                    if (!smsSend) {
                        continue;
                    }
                    installHook(method, new SpoofingHooker(3), false);
                }
                // Only logged when SmsManager loaded.
                logInfo("sms send hooks installed (no-op)");
            }
        }

        // ---- ContentResolver / ContentProviderClient ---------------------------------
        final java.util.HashSet<String> authSet = new java.util.HashSet<>();
        // Contacts provider
        if (PermissionGroups.has(mask, 2)) {
            // Each group adds its own authorities to the shared set, which removes any duplicates.
            Collections.addAll(
                    authSet, "com.android.contacts", "contacts", "com.android.providers.contacts");
        }
        // SMS/MMS provider
        if (PermissionGroups.has(mask, 3)) {
            Collections.addAll(
                    authSet, "sms", "mms", "mms-sms", "com.android.providers.telephony");
        }
        // Call log
        if (PermissionGroups.has(mask, 4)) {
            Collections.addAll(
                    authSet, "call_log", "calls", "com.android.calllogbackup");
        }
        // Calendar provider
        if (PermissionGroups.has(mask, 5)) {
            Collections.addAll(authSet, "com.android.calendar", "calendar");
        }
        // Media providers
        if (PermissionGroups.has(mask, 6)) {
            Collections.addAll(
                    authSet,
                    "media",
                    "com.android.providers.media",
                    "com.google.android.apps.photos.contentprovider");
        }
        // Downloads provider
        if (PermissionGroups.has(mask, 7)) {
            Collections.addAll(
                    authSet, "downloads", "com.android.providers.downloads", "com.android.shell");
        }
        // External storage provider
        if (PermissionGroups.has(mask, 15)) {
            Collections.addAll(authSet, "com.android.externalstorage");
        }
        // A single array is shared by every resolver and client hook. If no provider group is set,
        // it is empty and both sections are skipped.
        final String[] AUTH_TARGETS = authSet.toArray(new String[0]);
        if (AUTH_TARGETS.length != 0) {
            // The order of the tests matters. applyBatch and call with a String first parameter
            // are picked out before the Uri filter, because they would otherwise be rejected for
            // not starting with a Uri.
            Class<?> contentResolverCls = loadClassOrNull("android.content.ContentResolver");
            if (contentResolverCls != null) {
                for (Method method : contentResolverCls.getDeclaredMethods()) {
                    if (!Modifier.isPublic(method.getModifiers())) {
                        continue;
                    }
                    Class<?>[] params = method.getParameterTypes();
                    if (params.length == 0) {
                        continue;
                    }
                    // applyBatch(String, ...) uses selector 18 and is never considered again by
                    // the Uri switch.
                    if (method.getName().equals("applyBatch")
                            && params[0] == String.class) {
                        installHook(
                                method,
                                new ResolverHooker(AUTH_TARGETS, 18),
                                false);
                        continue;
                    }
                    if (method.getName().equals("call")
                            && params[0] == String.class) {
                        installHook(
                                method,
                                new ResolverHooker(AUTH_TARGETS, 1),
                                false);
                        continue;
                    }
                    // Every remaining method must take a Uri first. Others sharing these names,
                    // and all other methods, are ignored.
                    if (params[0] != Uri.class) {
                        continue;
                    }
                    final String name = method.getName();
                    // Overloads are matched by name only, so every Uri-first overload of a name
                    // gets the same selector.
                    switch (name) {
                        case "query":
                            installHook(
                                    method,
                                    new ResolverHooker(AUTH_TARGETS, 2),
                                    false);
                            break;
                        case "insert":
                            installHook(
                                    method,
                                    new ResolverHooker(AUTH_TARGETS, 3),
                                    false);
                            break;
                        case "update":
                        // update and bulkInsert share selector 4 with delete.
                        case "bulkInsert":
                            installHook(
                                    method,
                                    new ResolverHooker(AUTH_TARGETS, 4),
                                    false);
                            break;
                        case "delete":
                            installHook(
                                    method,
                                    new ResolverHooker(AUTH_TARGETS, 4),
                                    false);
                            break;
                        case "openInputStream":
                        case "openOutputStream":
                            installHook(
                                    method,
                                    new ResolverHooker(AUTH_TARGETS, 5),
                                    false);
                            break;
                        // The descriptor and file openers are installed with PASSTHROUGH, like
                        // loadThumbnail and openFile below.
                        case "openFileDescriptor":
                        case "openAssetFileDescriptor":
                        case "openTypedAssetFileDescriptor":
                        case "openTypedAssetFile":
                            installHook(
                                    method,
                                    new ResolverHooker(AUTH_TARGETS, 6),
                                    true);
                            break;
                        case "loadThumbnail":
                            installHook(
                                    method,
                                    new ResolverHooker(AUTH_TARGETS, 7),
                                    true);
                            break;
                        // Reached only by call overloads whose first parameter is a Uri, since
                        // String-first ones were handled above with selector 1.
                        case "call":
                            installHook(
                                    method,
                                    new ResolverHooker(AUTH_TARGETS, 8),
                                    false);
                            break;
                        case "getStreamTypes":
                            installHook(
                                    method,
                                    new ResolverHooker(AUTH_TARGETS, 0),
                                    false);
                            break;
                        case "openFile":
                            installHook(
                                    method,
                                    new ResolverHooker(AUTH_TARGETS, 9),
                                    true);
                            break;
                        default:
                            break;
                    }
                }
            }

            // ---- ContentProviderClient ----------------------------------------------
            Class<?> clientClass = loadClassOrNull("android.content.ContentProviderClient");
            // ContentProviderClient gets its own selectors, 10 to 17, separate from those used for
            // ContentResolver.
            if (clientClass != null) {
                for (Method method : clientClass.getDeclaredMethods()) {
                    if (!Modifier.isPublic(method.getModifiers())) {
                        continue;
                    }
                    Class<?>[] params = method.getParameterTypes();
                    if (params.length == 0) {
                        continue;
                    }
                    // call is hooked only when it has at least four parameters and the first three
                    // are Strings. Every other call overload hits continue, including Uri-first
                    // ones, so none of them reach the switch.
                    if (method.getName().equals("call")
                            && params[0] == String.class) {
                        if (params.length >= 4
                                && params[1] == String.class
                                && params[2] == String.class) {
                            installHook(
                                    method,
                                    new ResolverHooker(AUTH_TARGETS, 10),
                                    false);
                        }
                        continue;
                    }
                    // applyBatch is split by its first parameter: String-first gets 11 and any
                    // other form gets 12. Neither reaches the Uri filter.
                    if (method.getName().equals("applyBatch")) {
                        if (params[0] == String.class) {
                            installHook(
                                    method,
                                    new ResolverHooker(AUTH_TARGETS, 11),
                                    false);
                        } else {
                            installHook(
                                    method,
                                    new ResolverHooker(AUTH_TARGETS, 12),
                                    false);
                        }
                        continue;
                    }
                    if (params[0] != Uri.class) {
                        continue;
                    }
                    final String clientMethodName = method.getName();
                    switch (clientMethodName) {
                        case "query":
                            installHook(
                                    method,
                                    new ResolverHooker(AUTH_TARGETS, 13),
                                    false);
                            break;
                        case "insert":
                            installHook(
                                    method,
                                    new ResolverHooker(AUTH_TARGETS, 14),
                                    false);
                            break;
                        case "update":
                        case "bulkInsert":
                        // update, bulkInsert and delete all share selector 15 here.
                        case "delete":
                            installHook(
                                    method,
                                    new ResolverHooker(AUTH_TARGETS, 15),
                                    false);
                            break;
                        case "getStreamTypes":
                            installHook(
                                    method,
                                    new ResolverHooker(AUTH_TARGETS, 17),
                                    false);
                            break;
                        // All four file openers share selector 16 and use PASSTHROUGH.
                        case "openFile":
                        case "openAssetFile":
                        case "openTypedAssetFile":
                        case "openTypedAssetFileDescriptor":
                            installHook(
                                    method,
                                    new ResolverHooker(AUTH_TARGETS, 16),
                                    true);
                            break;
                        default:
                            break;
                    }
                }
            }
            // Logged once even if neither class loaded. The array order comes from the HashSet and
            // is not fixed.
            logInfo("resolver hooks installed: " + Arrays.toString(AUTH_TARGETS));
        }

        // ---- LocationManager -----------------------------------------------------------
        if (PermissionGroups.has(mask, 8)) {
            Class<?> locCls = loadClassOrNull("android.location.LocationManager");
            if (locCls != null) {
                for (Method method : locCls.getDeclaredMethods()) {
                    if (!Modifier.isPublic(method.getModifiers())) {
                        continue;
                    }
                    final String name = method.getName();
                    // getLastKnownLocation is hooked only where it returns Location. request and
                    // current-location methods are hooked for every overload.
                    if (name.equals("getLastKnownLocation")) {
                        if (method.getReturnType() == Location.class) {
                            installHook(method, new SpoofingHooker(3), false);
                        }
                    } else if (name.equals("requestLocationUpdates")
                            || name.equals("requestSingleUpdate")
                            || name.equals("getCurrentLocation")) {
                        installHook(method, new SpoofingHooker(3), false);
                    } else if (name.equals("isProviderEnabled")) {
                        if (method.getReturnType() == boolean.class) {
                            installHook(method, new SpoofingHooker(4), false);
                        }
                    } else if (name.equals("getProviders")) {
                        if (List.class.isAssignableFrom(method.getReturnType())) {
                            installHook(method, new SpoofingHooker(5), false);
                        }
                    }
                }
                logInfo("location hooks installed");
            }
        }

        // ---- ClipboardManager ------------------------------------------------------------
        if (PermissionGroups.has(mask, 9)) {
            Class<?> clipCls = loadClassOrNull("android.content.ClipboardManager");
            if (clipCls != null) {
                for (Method method : clipCls.getDeclaredMethods()) {
                    if (!Modifier.isPublic(method.getModifiers())) {
                        continue;
                    }
                    final String name = method.getName();
                    // The clip getters get selector 3, and hasPrimaryClip gets selector 4.
                    if (name.equals("getPrimaryClip")
                            || name.equals("getPrimaryClipDescription")
                            || name.equals("getText")) {
                        installHook(method, new SpoofingHooker(3), false);
                    } else if (name.equals("hasPrimaryClip")) {
                        installHook(method, new SpoofingHooker(4), false);
                    }
                }
                logInfo("clipboard hooks installed");
            }
        }

        // ---- Device identifiers ------------------------------------------------------
        // TelephonyManager identifier getters, Settings.Secure.getString and Build.getSerial.
        if (PermissionGroups.has(mask, 10)) {
            Class<?> tmCls = loadClassOrNull("android.telephony.TelephonyManager");
            if (tmCls != null) {
                for (Method method : tmCls.getDeclaredMethods()) {
                    // Only public String-returning methods qualify, so identifier getters with
                    // other return types are not hooked.
                    if (!Modifier.isPublic(method.getModifiers())
                            || method.getReturnType() != String.class) {
                        continue;
                    }
                    final String name = method.getName();
                    boolean identifierGetter =
                            name.equals("getDeviceId")
                                    || name.equals("getImei")
                                    || name.equals("getMeid")
                                    || name.equals("getSubscriberId")
                                    || name.equals("getSimSerialNumber")
                                    || name.equals("getLine1Number")
                                    || name.equals("getIccId");
                    if (identifierGetter) {
                        installHook(method, new SpoofingHooker(7), false);
                    }
                }
            }

            // The $ names the nested Settings.Secure class for Class.forName. Only the exact
            // (ContentResolver, String) getString overload is hooked.
            Class<?> secureCls = loadClassOrNull("android.provider.Settings$Secure");
            Method settingsSecureGetString =
                    getDeclaredMethodOrNull(
                            secureCls,
                            "getString",
                            ContentResolver.class,
                            String.class);
            installHook(
                    settingsSecureGetString, new SpoofingHooker(8), false);

            Class<?> buildCls = loadClassOrNull("android.os.Build");
            // Only the no-argument getSerial is looked up.
            Method buildGetSerial = getDeclaredMethodOrNull(buildCls, "getSerial");
            installHook(buildGetSerial, new SpoofingHooker(10), false);

            logInfo("identifier hooks installed");
        }

        // ---- ApplicationPackageManager (installed apps) ------------------------------
        if (PermissionGroups.has(mask, 11)) {
            Class<?> pmCls = loadClassOrNull("android.app.ApplicationPackageManager");
            if (pmCls != null) {
                for (Method method : pmCls.getDeclaredMethods()) {
                    if (!Modifier.isPublic(method.getModifiers())) {
                        continue;
                    }
                    final String name = method.getName();
                    boolean listGetter = name.equals("getInstalledPackages") || name.equals("getInstalledApplications");
                    boolean resolveList =
                            name.equals("queryIntentActivities")
                                    || name.equals("queryIntentServices")
                                    || name.equals("queryIntentReceivers")
                                    || name.equals("queryIntentContentProviders")
                                    || name.equals("queryBroadcastReceivers");
                    boolean singleGetter = name.equals("getPackageInfo") || name.equals("getApplicationInfo");
                    // checkPermission is taken only when it returns int, which skips same-named
                    // methods with other return types.
                    boolean permCheck =
                            name.equals("checkPermission") && method.getReturnType() == int.class;
                    // singleGetter is tested first, then permCheck, then the list getters. The
                    // package-info and permission-check hooks use PASSTHROUGH and ModuleHooker
                    // with 0 and 1.
                    if (singleGetter) {
                        installHook(
                                method, new ModuleHooker(this, 0), true);
                    } else if (permCheck) {
                        installHook(
                                method, new ModuleHooker(this, 1), true);
                    } else if (listGetter || resolveList) {
                        // List getters and intent queries are hooked only when their return type
                        // is assignable to List.
                        if (List.class.isAssignableFrom(method.getReturnType())) {
                            installHook(method, new SpoofingHooker(6), false);
                        }
                    }
                }
                logInfo("installed-app hooks installed");
            }
        }

        // ---- AccountManager ----------------------------------------------------------
        if (PermissionGroups.has(mask, 12)) {
            Class<?> accountMgrCls = loadClassOrNull("android.accounts.AccountManager");
            if (accountMgrCls != null) {
                for (Method method : accountMgrCls.getDeclaredMethods()) {
                    if (!Modifier.isPublic(method.getModifiers())) {
                        continue;
                    }
                    // Return types are compared with ==, so subclasses of Account[] or
                    // AccountManagerFuture do not match. Only the two named future-returning
                    // methods are hooked.
                    if (method.getReturnType() == Account[].class) {
                        // Synchronous account queries.
                        installHook(method, new SpoofingHooker(14), false);
                    } else if (method.getReturnType() == AccountManagerFuture.class) {
                        // Asynchronous queries returning a future.
                        if (method.getName().equals("getAccountsByTypeAndFeatures")) {
                            installHook(
                                    method, new SpoofingHooker(15), false);
                        } else if (method.getName().equals("hasFeatures")) {
                            installHook(
                                    method, new SpoofingHooker(16), false);
                        }
                    } else if (Map.class.isAssignableFrom(method.getReturnType())
                            && method.getName().contains("Visibility")) {
                        installHook(
                                method, new SpoofingHooker(17), false);
                    }
                }
                logInfo("account hooks installed");
            }
        }

        // ---- AudioRecord reads ---------------------------------------------------------
        if (PermissionGroups.has(mask, 13)) {
            Class<?> audioRecordCls = loadClassOrNull("android.media.AudioRecord");
            if (audioRecordCls != null) {
                for (Method method : audioRecordCls.getDeclaredMethods()) {
                    // read overloads are told apart by the type of their first parameter and by
                    // how many parameters they take.
                    if (!Modifier.isPublic(method.getModifiers()) || !method.getName().equals("read")) {
                        continue;
                    }
                    Class<?>[] p = method.getParameterTypes();
                    // byte[] and short[] need at least 3 parameters, float[] at least 4, and
                    // ByteBuffer at least 1. Any other read form is left unhooked.
                    if (p.length >= 3 && p[0] == byte[].class) {
                        installHook(method, new SpoofingHooker(0), false);
                    } else if (p.length >= 3 && p[0] == short[].class) {
                        installHook(method, new SpoofingHooker(9), false);
                    } else if (p.length >= 4 && p[0] == float[].class) {
                        installHook(method, new SpoofingHooker(12), false);
                    } else if (p.length >= 1 && p[0] == ByteBuffer.class) {
                        installHook(method, new SpoofingHooker(13), false);
                    }
                }
                logInfo("microphone hooks installed");
            }
        }

            // ---- Camera2/Camera1 open APIs ---------------------------------------------
            if (PermissionGroups.has(mask, 14)) {
                Class<?> cam2 = loadClassOrNull("android.hardware.camera2.CameraManager");
                if (cam2 != null) {
                    for (Method method : cam2.getDeclaredMethods()) {
                        // Every public openCamera overload is hooked with PASSTHROUGH.
                        if (!Modifier.isPublic(method.getModifiers()) || !method.getName().equals("openCamera")) {
                            continue;
                        }
                        installHook(
                                method, new SpoofingHooker(1), true);
                    }
                    // The legacy Camera class is looked up only inside the CameraManager branch.
                    // Its hooks and the log line therefore also depend on CameraManager loading.
                    Class<?> cam1 = loadClassOrNull("android.hardware.Camera");
                    if (cam1 != null) {
                        for (Method method : cam1.getDeclaredMethods()) {
                            if (!Modifier.isPublic(method.getModifiers())) {
                                continue;
                            }
                            // open and openLegacy are taken only where they return a Camera, which
                            // skips same-named methods with other return types.
                            if ((method.getName().equals("open") || method.getName().equals("openLegacy"))
                                    && method.getReturnType() == cam1) {
                                installHook(
                                        method, new SpoofingHooker(2), true);
                            }
                        }
                    }
                    logInfo("camera hooks installed");
                }
            }
    }

    // -------------------------------------------------------------------------------------
    // Logging
    // -------------------------------------------------------------------------------------

    public void logInfo(String message) {
        // target is cast to String here. With an EmojiNode target, the cast throws inside the try
        // and nothing is logged.
        try {
            ((PermNullModule) module).log(android.util.Log.INFO, "PermNull", "[" + (String) target + "] " + message);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Puts back the EmojiNode constructor's mask and target and clears failCount. hookCount is
     * left unchanged.
     */
    public void reset() {
        permMask = 1;
        // module must be an EmojiNode here, or this cast throws.
        target = (EmojiNode) module;
        failCount = 0;
    }

    public boolean isEmojiPresentation() {
        // target must be an EmojiNode, and its metadata item is read through rasterizer.
        MetadataTable metadata = ((EmojiNode) target).rasterizer.metadataItem();
        int offset = metadata.fieldOffset(6);
        // An offset of 0 skips the byte read. Otherwise the byte at offset plus the table position
        // decides the result, and any nonzero value returns true.
        if (offset != 0 && metadata.buffer.get(offset + metadata.position) != 0) {
            return true;
        }
        // 65039 is U+FE0F, the emoji presentation variation selector.
        return hookCount == 65039;
    }
}
