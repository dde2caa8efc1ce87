// Stand-in for the Firebase Realtime Database SDK (com.google.firebase:firebase-database), which
// the package registry here does not serve. Written from the app's calls (ChatActivity): it keeps
// the whole tree in this process's memory and calls the registered listeners for real. No
// network, no persistence across processes.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** Root of the tree: values are Strings/Numbers/Booleans, or TreeMaps for inner nodes. */
    final TreeMap<String, Object> root = new TreeMap<>();
    final List<DatabaseReference.Registration> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long lastPushTime;
    private int pushCounter;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    /** Keys that sort in creation order, as the real push() keys do. */
    synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            pushCounter++;
        } else {
            lastPushTime = now;
            pushCounter = 0;
        }
        return String.format("-%013d%05d", now, pushCounter);
    }

    /** Listener callbacks arrive on the main thread, after the call that caused them returns. */
    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    synchronized TreeMap<String, Object> node(List<String> path, boolean create) {
        TreeMap<String, Object> current = root;
        for (String key : path) {
            Object next = current.get(key);
            if (!(next instanceof TreeMap)) {
                if (!create) {
                    return null;
                }
                next = new TreeMap<String, Object>();
                current.put(key, next);
            }
            //noinspection unchecked
            current = (TreeMap<String, Object>) next;
        }
        return current;
    }

    static Object deepCopy(Object value) {
        if (value instanceof Map) {
            TreeMap<String, Object> copy = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                copy.put(String.valueOf(entry.getKey()), deepCopy(entry.getValue()));
            }
            return copy;
        }
        return value;
    }
}
