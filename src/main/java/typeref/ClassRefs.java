/*
 * Holds one QualifiedName for java.lang.Class, created once, and the getter returns that same
 * instance on every call.
 */
package typeref;

import names.QualifiedName;

public abstract class ClassRefs {

    private static final QualifiedName classRef = new QualifiedName("java.lang.Class");

    public static final QualifiedName getClassRef() {

        return classRef;
    }
}
