/*
 * End-to-end check of Main and Clean against the org folder named by the
 * FORCE_COM_PROTOTYPE_LOGIN_URL variable. The first test expects the example class to be deployed
 * and an exact HTML report; the second expects Clean to remove the org folder.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Test;

// Runs in example/, with the settings that the pom gives.
public class MainTest {
    /**
     * Paths.get(URI) needs a file: URI, and an unset variable makes URI.create throw, so no test
     * can run without it.
     */
    private final Path org = Paths.get(URI.create(System.getenv("FORCE_COM_PROTOTYPE_LOGIN_URL")));
    private final Path html = Paths.get("test-results.html");

    @Test
    public void mainDeploysTestsAndReports() throws Exception {
        // Deleting the report first means a file left by an earlier run cannot satisfy the
        // assertion.
        Files.deleteIfExists(html);
        Main.main(new String[0]);
        assertTrue(Files.exists(org.resolve("classes/ExampleTest.cls")));
        assertEquals("### Test Results: (2/2) Test Methods Passed, 100.0%<br /># Successes (2):<br />  (1) addsNumbers (0ms) "
                + "<br />  (2) subtractsNumbers (0ms) <br /># Failures (0):<br /><br /># Run time: 0ms", Files.readString(html));
    }

    @Test
    public void cleanRemovesTheOrg() throws Exception {
        // Main runs first so that the org folder exists before Clean deletes it.
        Main.main(new String[0]);
        Clean.main(new String[0]);
        assertFalse(Files.exists(org));
    }
}
