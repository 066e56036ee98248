/*
 * A final TypeCodeBase subtype with two separate shared instances, both constructed with 15.
 */
package app.task;

public final class ClassTypeCode extends TypeCodeBase {
    public static final ClassTypeCode DEFAULT_NAME = new ClassTypeCode(15);
    public static final ClassTypeCode SHARED_NAME = new ClassTypeCode(15);

    public ClassTypeCode(int i) {
        super(i);
    }
}
