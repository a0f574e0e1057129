// Stand-in for the tooling client's passed test method.
package com.sforce.soap.tooling;

public class RunTestSuccess {
    private final String methodName;
    private final int time;

    public RunTestSuccess(String methodName, int time) {
        this.methodName = methodName;
        this.time = time;
    }

    public String getMethodName() { return methodName; }

    public int getTime() { return time; }
}
