package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' API client, which signs in to Google's servers and is not rebuilt
 * here: connecting always succeeds, and c() tells whether it is connected.
 */
public class GoogleApiClient {
    boolean connected;

    /**
     * Connects at once; Play services connects asynchronously.
     */
    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean c() {
        return connected;
    }
}
