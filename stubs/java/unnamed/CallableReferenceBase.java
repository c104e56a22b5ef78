/*
 * Stand-in for the language runtime's callable reference: what a reference names (owner class,
 * name, signature), its bound receiver, and its reflected form once computed.
 */
package unnamed;

public abstract class CallableReferenceBase {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    /** True when the owner is a file facade rather than a class. */
    public final boolean isTopLevel;
    public ReflectedFunction reflected;

    public CallableReferenceBase(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public abstract ReflectedFunction computeReflected();

    public Class getOwner() {
        return owner;
    }
}
