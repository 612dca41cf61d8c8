/*
 * The constructor accepts arity, owner, name and signature but stores none of them, so subclasses
 * can read only receiver.
 */
package lambdas;

/**
 * Base of a function object bound to a receiver, standing for the method it was made from (owner
 * class, name and JVM signature); only the receiver is kept.
 */
public abstract class BoundMethodReference {
    protected final Object receiver;

    protected BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature) {
        this.receiver = receiver;
    }
}
