/*
 * A final ObjectTypeCodeBase subtype with four shared instances, all constructed with the same
 * argument 15, so that argument alone does not tell them apart.
 */
package app.task;

public final class ObjectTypeCode extends ObjectTypeCodeBase {
    public static final ObjectTypeCode OBJECT_CODE = new ObjectTypeCode(15);
    public static final ObjectTypeCode STRING_CODE = new ObjectTypeCode(15);
    public static final ObjectTypeCode ANY_CODE = new ObjectTypeCode(15);
    public static final ObjectTypeCode NOTHING_CODE = new ObjectTypeCode(15);

    public ObjectTypeCode(int i) {
        super(i);
    }
}
