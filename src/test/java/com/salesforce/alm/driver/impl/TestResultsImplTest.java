/*
 * Checks TestResultsImpl's plain-text and HTML renderings against results built by hand, including
 * the case where no tests ran.
 */
package com.salesforce.alm.driver.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sforce.soap.tooling.RunTestFailure;
import com.sforce.soap.tooling.RunTestSuccess;
import com.sforce.soap.tooling.RunTestsResult;
import org.junit.Test;

public class TestResultsImplTest {
    @Test
    public void formatsTextAndHtml() {
        // One success, one failure with a two-line stack trace, and one failure with a null trace;
        // 13ms in total.
        TestResultsImpl results = new TestResultsImpl(new RunTestsResult(new RunTestSuccess[] {new RunTestSuccess("a", 5)},
                new RunTestFailure[] {new RunTestFailure("b", 7, "x", "at A\r\nat B"), new RunTestFailure("c", 1, "y", null)}, 13));
        // 1 of 3 passed gives 1/3*100 = 33.33333333333333, printed unrounded. The null trace adds
        // no indented line.
        String text = "### Test Results: (1/3) Test Methods Passed, 33.33333333333333%\n# Successes (1):\n  (1) a (5ms) \n# Failures (2):"
                + "\n  (1) b: x (7ms) \n    at A\r\nat B\n  (2) c: y (1ms) \n\n# Run time: 13ms";
        assertEquals(text, results.getResultsStr());
        // A CRLF becomes one break.
        assertEquals(text.replace("\r\n", "<br />").replace("\n", "<br />"), results.getResultsHtml());
    }

    @Test
    public void zeroTestsRunIsNaN() {
        // With 0 tests, 0/0 in double arithmetic gives NaN, which is printed rather than thrown.
        String text = new TestResultsImpl(new RunTestsResult(new RunTestSuccess[0], new RunTestFailure[0], 0)).getResultsStr();
        assertTrue(text.startsWith("### Test Results: (0/0) Test Methods Passed, NaN%\n"));
    }
}
