/*
 * Maps the fifteen permission groups onto bits of an int mask and converts that mask to and from
 * the string kept in preferences. The module decodes a package's stored string into a mask, and
 * the settings sheet tests and flips bits by group index, so each entry's index must equal its
 * position in ALL plus one.
 */
package unnamed;

/**
 * The permission groups, in index order. Group n is bit n - 1 of a mask, which is stored as its
 * decimal string.
 */
public final class PermissionGroups {
    /**
     * Index n sits at position n - 1, so walking ALL goes in bit order; the fifteen groups use
     * bits 0 to 14 and keep every mask a positive int.
     */
    public static final PermissionGroup[] ALL = {
        new PermissionGroup(1, "android.permission.CALL_PHONE", "android.permission.ANSWER_PHONE_CALLS",
                "android.permission.ADD_VOICEMAIL", "android.permission.USE_SIP"),
        new PermissionGroup(2, "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"),
        new PermissionGroup(3, "android.permission.READ_SMS", "android.permission.SEND_SMS",
                "android.permission.RECEIVE_SMS", "android.permission.RECEIVE_MMS",
                "android.permission.RECEIVE_WAP_PUSH"),
        new PermissionGroup(4, "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG"),
        new PermissionGroup(5, "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"),
        new PermissionGroup(6, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.ACCESS_MEDIA_LOCATION"),
        new PermissionGroup(7, "android.permission.WRITE_EXTERNAL_STORAGE"),
        new PermissionGroup(8, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_BACKGROUND_LOCATION"),
        // The clipboard has no runtime permission; only its hooks act.
        new PermissionGroup(9),
        new PermissionGroup(10, "android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS"),
        new PermissionGroup(11, "android.permission.QUERY_ALL_PACKAGES"),
        new PermissionGroup(12, "android.permission.GET_ACCOUNTS"),
        new PermissionGroup(13, "android.permission.RECORD_AUDIO"),
        new PermissionGroup(14, "android.permission.CAMERA"),
        new PermissionGroup(15, "android.permission.MANAGE_EXTERNAL_STORAGE"),
    };

    private PermissionGroups() {
    }

    public static boolean has(int mask, int index) {
        // Group 3 tests bit 2: mask 6 (binary 110) holds groups 2 and 3 but not group 1. Indexes
        // outside 1 to 32 wrap, because Java uses only the low five bits of a shift count.
        return (mask & (1 << (index - 1))) != 0;
    }

    public static String encode(int mask) {
        // Mask 0 encodes as "0", which decode reads back as no groups.
        return Integer.toString(mask);
    }

    /** A missing value is mask 0. */
    public static int decode(String value) {
        // A value that is not a decimal integer throws NumberFormatException instead of giving 0.
        return value == null ? 0 : Integer.parseInt(value);
    }
}
