/*
 * A Declaration and Member that also exposes a name resolver, a type table, a Labeled value and an
 * n_2 registry.
 */
package stability;

import descriptors.Declaration;
import descriptors.Member;

import tables.NameResolver;
import tables.TypeTable;

public interface Metadata extends Declaration, Member {

    NameResolver getNameResolver();

    TypeTable getTypeTable();

    Labeled getLabeledValue();

    kotlin.reflect.jvm.internal.impl.protobuf.n_2 getExtensionRegistry();
}
