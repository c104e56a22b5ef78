package unnamed;

/** A permission group: its index (bit index - 1 of a mask) and the permissions it denies. */
public final class PermissionGroup {
    public final int index;
    public final String[] permissions;

    public PermissionGroup(int index, String... permissions) {
        this.index = index;
        this.permissions = permissions;
    }
}
