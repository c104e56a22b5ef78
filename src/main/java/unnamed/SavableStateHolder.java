/*
 * Contract for an object whose HolderState can be read and replaced and which supplies a
 * StateSaver.
 */
package unnamed;

public interface SavableStateHolder {
    HolderState getState();

    void setState(HolderState state);

    StateSaver getSnapshot();
}
