/*
 * Holds the app's shared file settings: a debug flag, the name of the app folder, and a resolver
 * for that folder's absolute path.
 */
package com.rd.tools;

import android.content.Context;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ResourceUtils;

/**
 * Where the app keeps its files: appDir is the name of its dir, rootDir the full path of it.
 */
public class FileStorage {

    // the app's debug switch (router log, DebugLog)
    public static final AtomicBoolean debugEnabled = new AtomicBoolean(false);

    /**
     * Atomic, so a new name set from any thread is seen by the next get.
     */
    public static final AtomicReference<String> appDir = new AtomicReference<>("");

    public static final RootDir rootDir = new RootDir();

    public static class RootDir {

        /**
         * Resolved again on every call, so it follows later changes to appDir. It needs
         * ResourceUtils to have a context.
         */
        public String get() {
            return new File(baseDir(ResourceUtils.getContext()), appDir.get()).getAbsolutePath();
        }
    }

    // the app's external files dir, or its internal one when there is no external storage
    public static File baseDir(Context context) {
        // This is null when external storage is not available.
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }
}
