/*
 * Builds a driver from environment-based configuration and runs only its teardown, skipping init,
 * deployment and tests.
 */
import com.salesforce.alm.driver.Driver;
import com.salesforce.alm.driver.config.Config;
import com.salesforce.alm.driver.impl.DriverImpl;

public class Clean {
    public static void main(String[] args) throws Exception {
        final Driver driver = new DriverImpl(Config.parse());
        driver.teardown();
    }
}
