// Stand-in for the web-service client's checked connection error.
package com.sforce.ws;

public class ConnectionException extends Exception {
    public ConnectionException(String message) {
        super(message);
    }
}
