// Stand-in for Firebase Realtime Database, which is not served here: it reads the database from a
// local JSON export (see FirebaseDatabase) instead of a server.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
