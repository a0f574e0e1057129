/*
 * Lifecycle steps of a driver; Main calls them from init through terminate in declared order,
 * while Clean calls only teardown.
 */
package com.salesforce.alm.driver;

public interface Driver {
    void init() throws Exception;
    void deployMetadata();
    void runApexTests() throws Exception;
    void processTestResults();
    void postProcessing();
    void terminate();
    void teardown();
}
