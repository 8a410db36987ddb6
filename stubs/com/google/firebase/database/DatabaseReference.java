// Stand-in for Firebase Realtime Database, which is not served here: it reads the database from a
// local JSON export (see FirebaseDatabase) instead of a server.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(String path) {
        super(path, null, null);
    }

    public void keepSynced(boolean keepSynced) {
        // All the data is local already, so there is nothing to keep in sync.
    }
}
