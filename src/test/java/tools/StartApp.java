package tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (start.sh): runs {@link StartScreen} under Robolectric's runner with the command
 * line's steps and exits (player and loader threads would keep the JVM alive otherwise).
 */
public final class StartApp {
    public static void main(String[] args) {
        System.setProperty("start.steps", String.join("\u001f", args));
        Result r = new JUnitCore().run(Request.method(StartScreen.class, "run"));
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getMessage());
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
