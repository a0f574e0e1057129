// Stand-in for the tooling client's failed test method.
package com.sforce.soap.tooling;

/**
 * Extends the success type; the real one doesn't.
 */
public class RunTestFailure extends RunTestSuccess {
    private final String message;
    private final String stackTrace;

    public RunTestFailure(String methodName, int time, String message, String stackTrace) {
        super(methodName, time);
        this.message = message;
        this.stackTrace = stackTrace;
    }

    public String getMessage() { return message; }

    public String getStackTrace() { return stackTrace; }
}
