/*
 * Runs one deploy-and-test cycle against an org through a single ToolingConnection that init opens
 * and the other steps share. The expected order is init, deployMetadata, runApexTests,
 * processTestResults, postProcessing and terminate, since each later step reads a field an earlier
 * one set. teardown stands apart: it opens its own connection, deletes the org and logs out.
 */
package com.salesforce.alm.driver.impl;

import com.salesforce.alm.driver.Driver;
import com.salesforce.alm.driver.TestResults;
import com.salesforce.alm.driver.config.Config;
import com.sforce.soap.tooling.RunTestsResult;
import com.sforce.soap.tooling.ToolingConnection;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Runs each step against the org, in the working directory.
 */
public class DriverImpl implements Driver {

    private final Config config;
    private ToolingConnection connection;
    private RunTestsResult runTestsResult;
    // Stays null when the tests could not run.
    private TestResults testResults;

    public DriverImpl(Config config) {
        this.config = config;
    }

    @Override
    public void init() throws Exception {
        connection = new ToolingConnection(config.loginUrl(), config.username(), config.password());
    }

    @Override
    public void deployMetadata() {
        try {
            connection.deploy(Paths.get("src"));
            System.out.println("Deployed the metadata in src");
        } catch (IOException e) {
            // A failed deploy is only printed, so the caller carries on and runs the tests anyway.
            e.printStackTrace();
        }
    }

    @Override
    public void runApexTests() throws Exception {
        // Unlike deployMetadata, a failure here is thrown to the caller, and runTestsResult keeps
        // its earlier value.
        runTestsResult = connection.runTests();
    }

    @Override
    public void processTestResults() {
        testResults = new TestResultsImpl(runTestsResult);
        System.out.println(testResults.getResultsStr());
    }

    @Override
    public void postProcessing() {
        // The report is written only if processTestResults has already run.
        if (testResults != null) {
            try {
                Files.writeString(Paths.get("test-results.html"), testResults.getResultsHtml());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void terminate() {
        connection.logout();
    }

    @Override
    public void teardown() {
        try {
            // teardown calls init itself, so it does not rely on a connection left open by an
            // earlier cycle; any failure is printed rather than thrown.
            init();
            connection.delete();
            terminate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
