// Stand-in for the org and its client: the org is the folder a file: login URL names.
// No Apex runs: each test method found is reported as passed in 0ms.
package com.sforce.soap.tooling;

import com.sforce.ws.ConnectionException;
import java.io.IOException;
import java.net.URI;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;

public class ToolingConnection {
    // A method marked @isTest or testMethod, in any case; group 1 is its name.
    private static final Pattern TEST_METHOD = Pattern.compile("(?i)(?:@isTest|testMethod)\\s+(?:\\w+\\s+)*(\\w+)\\s*\\(");

    // Null once logged out.
    private Path org;

    public ToolingConnection(String loginUrl, String username, String password) throws ConnectionException {
        if (username == null || password == null) {
            throw new ConnectionException("Login refused: no username or password");
        }
        org = Paths.get(URI.create(loginUrl));
    }

    public void deploy(Path dir) throws IOException {
        for (Path file : files(dir)) {
            if (Files.isRegularFile(file)) {
                Path target = org.resolve(dir.relativize(file));
                Files.createDirectories(target.getParent());
                Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    public RunTestsResult runTests() throws ConnectionException {
        List<RunTestSuccess> successes = new ArrayList<>();
        try {
            for (Path file : files(org)) {
                if (file.toString().endsWith(".cls")) {
                    Matcher matcher = TEST_METHOD.matcher(Files.readString(file));
                    while (matcher.find()) {
                        successes.add(new RunTestSuccess(matcher.group(1), 0));
                    }
                }
            }
        } catch (IOException e) {
            throw new ConnectionException("Cannot read the org: " + e);
        }
        return new RunTestsResult(successes.toArray(new RunTestSuccess[0]), new RunTestFailure[0], 0);
    }

    public void delete() throws IOException {
        List<Path> paths = files(org);
        for (int i = paths.size() - 1; i >= 0; i--) {
            Files.delete(paths.get(i));
        }
    }

    public void logout() {
        org = null;
    }

    // Sorted: each folder before its children.
    private static List<Path> files(Path dir) throws IOException {
        try (Stream<Path> paths = Files.walk(dir)) {
            return paths.sorted().toList();
        }
    }
}
