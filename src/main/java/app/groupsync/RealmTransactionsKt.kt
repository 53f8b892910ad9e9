package app.groupsync

import io.realm.Realm

// Opens a transaction only when none is active yet
fun Realm.commitAndClose() {
    if (!isInTransaction()) {
        beginTransaction()
    }
    // Runs whether or not this call began the transaction.
    deleteAll()
    commitTransaction()
}
