package com.example.wx100_119;

import org.junit.After;
import org.junit.Before;

import stub.server.AppServer;

/** Runs each test against a fresh server stand-in, signed in as its user 1. */
public abstract class ServerTest {
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
