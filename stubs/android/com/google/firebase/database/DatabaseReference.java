// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database is not
// served here). Only the members the app calls: child, push, getKey, updateChildren and
// addChildEventListener. Data lives in FirebaseDatabase's in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {
    final FirebaseDatabase database;
    final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Unlike the Firebase SDK, which throws a DatabaseException for a path that holds '.', '#',
     * '$', '[' or ']', this stub accepts any characters and only drops empty segments, so "a//b/"
     * adds the parts a and b.
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                childPath.add(part);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /** The last part of the path; null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Writes each entry under this location; a null value removes the child. */
    public void updateChildren(Map<String, Object> update) {
        List<Registration> affected = new ArrayList<>();
        List<TreeMap<String, Object>> before = new ArrayList<>();
        synchronized (database) {
            for (Registration registration : database.registrations) {
                affected.add(registration);
                before.add(snapshotOf(registration.path));
            }
            if (update.isEmpty()) {
                return;
            }
            TreeMap<String, Object> node = database.node(path, true);
            // Each key is stored as one child named by the whole key, so "a/b" makes a child
            // literally called "a/b". The SDK instead reads such a key as a relative path and
            // writes the nested location. This stub also returns nothing, where the SDK returns a
            // Task.
            for (Map.Entry<String, Object> entry : update.entrySet()) {
                if (entry.getValue() == null) {
                    node.remove(entry.getKey());
                } else {
                    node.put(entry.getKey(), FirebaseDatabase.deepCopy(entry.getValue()));
                }
            }
        }
        for (int i = 0; i < affected.size(); i++) {
            Registration registration = affected.get(i);
            TreeMap<String, Object> after = snapshotOf(registration.path);
            TreeMap<String, Object> old = before.get(i);
            String previous = null;
            for (Map.Entry<String, Object> entry : after.entrySet()) {
                final String key = entry.getKey();
                final DataSnapshot snapshot = new DataSnapshot(key, entry.getValue());
                final String previousKey = previous;
                if (!old.containsKey(key)) {
                    database.post(() -> registration.listener.onChildAdded(snapshot, previousKey));
                } else if (!old.get(key).equals(entry.getValue())) {
                    database.post(() -> registration.listener.onChildChanged(snapshot, previousKey));
                }
                previous = key;
            }
            for (Map.Entry<String, Object> entry : old.entrySet()) {
                if (!after.containsKey(entry.getKey())) {
                    final DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
                    database.post(() -> registration.listener.onChildRemoved(snapshot));
                }
            }
        }
    }

    /** Delivers every child already stored here, then each later change. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        Registration registration = new Registration(new ArrayList<>(path), listener);
        TreeMap<String, Object> current;
        synchronized (database) {
            database.registrations.add(registration);
            current = snapshotOf(path);
        }
        String previous = null;
        for (Map.Entry<String, Object> entry : current.entrySet()) {
            final DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
            final String previousKey = previous;
            database.post(() -> listener.onChildAdded(snapshot, previousKey));
            previous = entry.getKey();
        }
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        synchronized (database) {
            database.registrations.removeIf(registration -> registration.listener == listener);
        }
    }

    private TreeMap<String, Object> snapshotOf(List<String> at) {
        TreeMap<String, Object> node = database.node(at, false);
        //noinspection unchecked
        return node == null ? new TreeMap<>() : (TreeMap<String, Object>) FirebaseDatabase.deepCopy(node);
    }

    static final class Registration {
        final List<String> path;
        final ChildEventListener listener;

        Registration(List<String> path, ChildEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
