/*
 * Lazy singleton whose diskIO executor has one thread, so tasks run one at a time in submission
 * order.
 */
package com.bravador.alothaimuser.Utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Background executors shared by the app.
 */
public class AppExecutors {

    private static AppExecutors instance;
    private final Executor diskIO = Executors.newSingleThreadExecutor();

    /**
     * Synchronized so that two first callers cannot create two instances.
     */
    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
