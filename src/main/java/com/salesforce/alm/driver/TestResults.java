package com.salesforce.alm.driver;

/**
 * Text and HTML forms of a single Apex test run summary.
 */
public interface TestResults {
    // Return the string representation
    String getResultsStr();

    // Return the HTML representation
    String getResultsHtml();
}
