/* How the app picks its language: follow the system, or use the chosen locale override. */
package unnamed;

public enum LanguageMode {
    SYSTEM,
    CUSTOM
}
