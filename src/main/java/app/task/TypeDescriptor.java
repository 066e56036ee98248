/*
 * Describes a named type that has indexed members, where each index below getCount() carries a
 * name, annotations, a nested descriptor and nullability; by default it reports no annotations and
 * is neither nullable nor inline.
 */
package app.task;

import app.ui.stream.AuthRepository;

import empties.CollectionsEmpty;

import java.util.List;

public interface TypeDescriptor {

    default List getAnnotations() {
        return CollectionsEmpty.INSTANCE;
    }

    String getName();

    AuthRepository getKind();

    int indexOfName(String str);

    int getCount();

    String getNameAt(int i);

    List getAnnotationsAt(int i);

    TypeDescriptor getNestedAt(int i);

    boolean isNullableAt(int i);

    default boolean isNullable() {
        return false;
    }

    default boolean isInline() {
        return false;
    }
}
