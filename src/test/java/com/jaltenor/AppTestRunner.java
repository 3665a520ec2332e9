/*
 * Starts one content server for the whole run, serving src/test/resources/server on a port the
 * system picks. It then publishes the server's url and the absolute media folder as system
 * properties, which the tests read through System.getProperty.
 */
package com.jaltenor;

import contentserver.ContentServer;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

/** Runs every test and the launcher against one content server on 127.0.0.1, started before MyApp reads its address. */
public class AppTestRunner extends RobolectricTestRunner {
    /**
     * Static, so every runner instance, one per test class, reuses the same server within the JVM.
     */
    static ContentServer server;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startServer();
    }

    /**
     * The synchronized null check starts the server only once. Port 0 lets the system choose a
     * free port, and an IOException becomes an InitializationError, so the test class fails to
     * run.
     */
    static synchronized void startServer() throws InitializationError {
        if (server != null) return;
        try {
            server = new ContentServer(new File("src/test/resources/server")).start(0);
        } catch (IOException e) {
            throw new InitializationError(e);
        }
        System.setProperty("content.server.url", server.url());
        System.setProperty("media.dir", new File("src/test/resources/media").getAbsolutePath());
    }
}
