package com.book.weaponRead;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.util.Locale;

/**
 * Starts the app under Robolectric against stubs/server on this machine (see README):
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.book.weaponRead.RunApp
 * Robolectric sets up its sandbox only through a JUnit runner, so this main hands LaunchApp to
 * JUnitCore, and ends with System.exit (Robolectric leaves non-daemon threads behind).
 */
public class RunApp {
    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // pictures need Robolectric's native graphics, which exist for some machines only
        if (System.getProperty("robolectric.graphicsMode") == null) {
            System.setProperty("robolectric.graphicsMode", nativeGraphics() ? "NATIVE" : "LEGACY");
        }
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println("RunApp: " + (result.wasSuccessful() ? "ok" : "FAILED"));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static boolean nativeGraphics() {
        String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        String arch = System.getProperty("os.arch", "").toLowerCase(Locale.ROOT);
        arch = arch.equals("amd64") ? "x86_64" : arch.equals("arm64") ? "aarch64" : arch;
        String path = os.contains("linux") ? "native/linux/" + arch + "/librobolectric-nativeruntime.so"
                : os.contains("mac") ? "native/mac/" + arch + "/librobolectric-nativeruntime.dylib"
                : "native/windows/" + arch + "/robolectric-nativeruntime.dll";
        return RunApp.class.getClassLoader().getResource(path) != null;
    }
}
