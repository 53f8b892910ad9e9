package app.groupsync

import io.realm.Realm

// Opens a transaction only when none is active yet
fun Realm.commitAndClose() {
    if (!Z()) {
        beginTransaction()
    }
    // Runs whether or not this call began the transaction.
    r()
    g()
}
