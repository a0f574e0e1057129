// Stand-in for the tooling client's result of one test run.
package com.sforce.soap.tooling;

public class RunTestsResult {
    private final RunTestSuccess[] successes;
    private final RunTestFailure[] failures;
    private final int totalTime;

    public RunTestsResult(RunTestSuccess[] successes, RunTestFailure[] failures, int totalTime) {
        this.successes = successes;
        this.failures = failures;
        this.totalTime = totalTime;
    }

    /**
     * Sums both arrays; the real result reports the server's count.
     */
    public int getNumTestsRun() { return successes.length + failures.length; }

    public int getNumFailures() { return failures.length; }

    public RunTestSuccess[] getSuccesses() { return successes; }

    public RunTestFailure[] getFailures() { return failures; }

    public int getTotalTime() { return totalTime; }
}
