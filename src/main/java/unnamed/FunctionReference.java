/*
 * Function reference identified by owner class, name, signature and bound receiver, compared by
 * value and printed as plain text. computeReflected returns the object itself, so the cached
 * reflected value that equals and toString fill in on first use points back to this instance.
 */
package unnamed;

public class FunctionReference extends CallableReferenceBase implements FunctionMarker, ReflectedFunction, CallableMarker {
    public final int flags;

    public FunctionReference(int flags, Object receiver, Class owner, String name, String signature, int options, int reserved) {
        // Only bit 0 of options reaches the base constructor, as a boolean; reserved is not read.
        super(receiver, owner, name, signature, (options & 1) == 1);
        this.flags = flags;
    }

    @Override
    public final int getFlags() {
        return this.flags;
    }

    @Override
    public final ReflectedFunction computeReflected() {
        // Calling getClass() throws if the factory is null; the result itself is discarded.
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        ReflectedFunction reflectedValue;
        if (obj == this) {
            return true;
        }
        // Flags are not part of equality; name, signature, receiver and owner must all match.
        if (obj instanceof FunctionReference) {
            FunctionReference other = (FunctionReference) obj;
            return this.name.equals(other.name)
                    && this.signature.equals(other.signature)
                    && ObjectUtils.areEqual(receiver, other.receiver)
                    && getOwner().equals(other.getOwner());
        }
        // Any other ReflectedFunction decides equality itself, compared against the cached
        // reflected value.
        if (obj instanceof ReflectedFunction) {
            reflectedValue = this.reflected;
            if (reflectedValue == null) {
                computeReflected();
                this.reflected = this;
                reflectedValue = this;
            }
            return obj.equals(reflectedValue);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Receiver is left out of the hash, which stays consistent with equals: owner*961 +
        // name*31 + signature.
        int result = getOwner().hashCode() * 31;
        result = (this.name.hashCode() + result) * 31;
        return this.signature.hashCode() + result;
    }

    @Override
    public final String toString() {
        ReflectedFunction reflectedValue = this.reflected;
        if (reflectedValue == null) {
            computeReflected();
            this.reflected = this;
            reflectedValue = this;
        }
        if (reflectedValue != this) {
            return reflectedValue.toString();
        }
        String name = this.name;
        // A reference named <init> prints as a constructor, any other as "function name (Kotlin
        // reflection is not available)".
        return "<init>".equals(name) ? "constructor (Kotlin reflection is not available)" : IndexedNameFormatter.concat("function ", name, " (Kotlin reflection is not available)");
    }

    /**
     * Unbound form: the receiver is NoReceiver.INSTANCE and reserved is 0.
     */
    public FunctionReference(int flags, Class owner, String name, String signature, int options) {
        this(flags, NoReceiver.INSTANCE, owner, name, signature, options, 0);
    }
}
