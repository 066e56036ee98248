/*
 * A final PrimitiveTypeCodeBase subtype with nine shared instances, one for each primitive type
 * plus void, created once when the class initializes.
 */
package app.task;

public final class PrimitiveTypeCode extends PrimitiveTypeCodeBase {
    /**
     * All nine constants pass the same argument 15, so the constructor value does not distinguish
     * them; each constant is its own object.
     */
    public static final PrimitiveTypeCode BOOLEAN_CODE = new PrimitiveTypeCode(15);
    public static final PrimitiveTypeCode BYTE_CODE = new PrimitiveTypeCode(15);
    public static final PrimitiveTypeCode CHAR_CODE = new PrimitiveTypeCode(15);
    public static final PrimitiveTypeCode SHORT_CODE = new PrimitiveTypeCode(15);
    public static final PrimitiveTypeCode INT_CODE = new PrimitiveTypeCode(15);
    public static final PrimitiveTypeCode LONG_CODE = new PrimitiveTypeCode(15);
    public static final PrimitiveTypeCode FLOAT_CODE = new PrimitiveTypeCode(15);
    public static final PrimitiveTypeCode DOUBLE_CODE = new PrimitiveTypeCode(15);
    public static final PrimitiveTypeCode VOID_CODE = new PrimitiveTypeCode(15);

    public PrimitiveTypeCode(int i) {
        super(i);
    }
}
