import com.salesforce.alm.driver.Driver;
import com.salesforce.alm.driver.config.Config;
import com.salesforce.alm.driver.impl.DriverImpl;
import com.sforce.ws.ConnectionException;

public class Main {
    public static void main(String[] args) throws Exception {
        // Get our configuration parsed...
        final Driver driver = new DriverImpl(Config.parse());

        // Initialize the driver after parsing the configuration
        driver.init();

        // Deploy the metadata...
        driver.deployMetadata();

        // With the deployment done, run the Apex tests...
        boolean failed = false;
        try {
            driver.runApexTests();

            // Process the test results
            driver.processTestResults();
        } catch (ConnectionException e) {
            // Only a ConnectionException is caught, so post processing and terminate still run;
            // any other exception ends main before them.
            e.printStackTrace();
            failed = true;
        }

        // Perform post processing activities
        driver.postProcessing();

        // Release resources to shutdown processing...
        driver.terminate();
        if (failed) {
            System.exit(1);
        }
    }
}
