/*
 * Turns a Tooling API test run result into a plain-text report that is built once and cached, and
 * derives an HTML form by replacing line breaks with br tags.
 */
package com.salesforce.alm.driver.impl;

import com.salesforce.alm.driver.TestResults;
import com.sforce.soap.tooling.RunTestFailure;
import com.sforce.soap.tooling.RunTestSuccess;
import com.sforce.soap.tooling.RunTestsResult;

public class TestResultsImpl implements TestResults {

    private final RunTestsResult runTestsResult;

    private String testResultsStr;

    public TestResultsImpl(RunTestsResult runTestsResult) {
        this.runTestsResult = runTestsResult;
    }

    @Override
    public String getResultsStr() {
        // The report is built on the first call only; later calls return the same string without
        // reading the wrapped result again.
        if (testResultsStr == null) {
            // Passes are runs minus failures, e.g. 10 run with 2 failures gives 8.
            int numSuccesses = runTestsResult.getNumTestsRun() - runTestsResult.getNumFailures();

            // The pass rate is floating-point, so 8 of 10 prints 80.0%; with zero tests run it
            // becomes 0.0/0, which is NaN.
            StringBuilder resultsBuilder = new StringBuilder("### Test Results: ")
                    .append("(").append(numSuccesses).append("/").append(runTestsResult.getNumTestsRun()).append(") Test Methods Passed")
                    .append(", ").append(((double) (numSuccesses) / runTestsResult.getNumTestsRun()) * 100.0).append("%")
                    .append("\n# Successes (").append(numSuccesses).append("):");

            // Gives 1-based item numbers through pre-increment, and is reset to 0 before the
            // failure list so both lists start at 1.
            int cnt = 0;
            for (RunTestSuccess success : runTestsResult.getSuccesses()) {
                resultsBuilder.append("\n  (").append(++cnt).append(") ").append(success.getMethodName()).append(" (" + success.getTime()).append("ms) ");
            }

            resultsBuilder.append("\n# Failures (").append(runTestsResult.getNumFailures()).append("):");

            // Iterate over the apex test failures...
            cnt = 0;
            for (RunTestFailure failure : runTestsResult.getFailures()) {
                resultsBuilder.append("\n  (").append(++cnt).append(") ").append(failure.getMethodName()).append(": ").append(failure.getMessage()).append(" (" + failure.getTime()).append("ms) ");
                String stackTrace = failure.getStackTrace();
                // The stack trace is added, indented on its own line, only when the failure has
                // one.
                if (stackTrace != null) {
                    resultsBuilder.append("\n    " + stackTrace);
                }
            }

            resultsBuilder.append("\n\n# Run time: " + runTestsResult.getTotalTime()).append("ms");
            testResultsStr = resultsBuilder.toString();
        }

        return testResultsStr;
    }

    @Override
    public String getResultsHtml() {
        String resultsStr = getResultsStr();

        // Both CRLF and LF breaks become br tags; all other text is left as is.
        return resultsStr.replaceAll("(\r\n|\n)", "<br />");
    }
}
