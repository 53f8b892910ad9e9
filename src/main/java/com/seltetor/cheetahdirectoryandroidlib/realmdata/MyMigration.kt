/*
 * Realm migration with no steps: every schema version change leaves stored data untouched.
 */
package com.seltetor.cheetahdirectoryandroidlib.realmdata

import io.realm.DynamicRealm
import io.realm.RealmMigration

class MyMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // No migration steps
    }
}
