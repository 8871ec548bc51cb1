package com.elremex.laowumerchant.imui.adapter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work of the chat screens (downloads, audio playback).
 */
public class ThreadPoolManager {
    /**
     * Created when the class loads, so getInstance needs no locking and always returns the same
     * pool.
     */
    private static final ThreadPoolManager instance = new ThreadPoolManager();

    private final ExecutorService executor;

    private ThreadPoolManager() {
        // Threads are made as needed and end after a minute without work.
        executor = Executors.newCachedThreadPool();
    }

    public static ThreadPoolManager getInstance() {
        return instance;
    }

    /**
     * Tasks never wait in a queue: each runs at once on an idle thread or on a new one.
     */
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
