// Stand-in for Firebase Realtime Database, which is not served here: it reads the database from a
// local JSON export (see FirebaseDatabase) instead of a server.
package com.google.firebase.database;

/**
 * The one database: the JSON file named by the system property firebase.database, by default
 * stubs/firebase-database.json.
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
