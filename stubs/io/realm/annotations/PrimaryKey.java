// Stand-in for Realm Java (io.realm:realm-android, not served; its native core cannot run on the JVM).
// Marks the field whose value identifies a stored object (copyToRealmOrUpdate replaces by it).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
