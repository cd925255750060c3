/*
 * Tests MainActivity.init. The crash test runs this class's main in a child JVM, waits for it to
 * print "ready", sends it SIGSEGV, and expects exactly one file in the dump directory naming the
 * signal and the child's pid. The other test captures the java.util.logging logger that
 * com.ea.common.Logger writes to and calls init twice, expecting two records, the second being the
 * load failure.
 */
package com.zallaren.breakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainActivityTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** Child JVM for the crash test: sets up crash dumps into args[0], then waits for a signal. */
    public static void main(String[] args) throws Exception {
        MainActivity.init(args[0]);
        System.out.println("ready");
        Thread.sleep(30000);
    }

    @Test
    public void fatalSignalAfterInitLeavesDumpNamingTheSignal() throws Exception {
        // The JVM uses SIGSEGV itself; libjsig chains it to the library's handler, as Android does.
        String javaHome = System.getProperty("java.home");
        File dumps = temp.newFolder("dumps");
        // Core dumps are turned off, the library path points at target, and the test classes are
        // on the classpath so this class's main can run.
        ProcessBuilder builder = new ProcessBuilder(javaHome + "/bin/java", "-XX:-CreateCoredumpOnCrash",
                "-Djava.library.path=" + new File("target").getAbsolutePath(),
                "-cp", new File("target/classes").getAbsolutePath() + File.pathSeparator
                        + new File("target/test-classes").getAbsolutePath(),
                MainActivityTest.class.getName(), dumps.getPath());
        builder.environment().put("LD_PRELOAD", javaHome + "/lib/libjsig.so");
        // Merging stderr into stdout lets one reader drain all of the child's output, so the child
        // cannot block on a full pipe.
        Process child = builder.directory(temp.getRoot()).redirectErrorStream(true).start();
        try (BufferedReader output = new BufferedReader(new InputStreamReader(child.getInputStream()))) {
            // Waiting for "ready" ensures init has finished before the signal is sent.
            assertEquals("ready", output.readLine());
            // Java has no API for sending an arbitrary signal to another process, so the kill
            // command sends it.
            new ProcessBuilder("kill", "-SEGV", String.valueOf(child.pid())).inheritIO().start().waitFor();
            while (output.readLine() != null) {
                // drain the JVM's own crash report
            }
            assertTrue(child.waitFor(30, TimeUnit.SECONDS));
        } finally {
            // Kills the child in any case, so a failed assertion cannot leave it running.
            child.destroyForcibly();
        }

        File[] files = dumps.listFiles();
        assertEquals(1, files.length);
        String dump = new String(Files.readAllBytes(files[0].toPath()));
        assertTrue(dump, dump.contains("SIGSEGV") && dump.contains("pid " + child.pid()));
    }

    @Test
    public void missingLibraryIsLoggedAndRetriedOnNextInit() {
        List<LogRecord> records = new ArrayList<>();
        // This is the logger that com.ea.common.Logger writes to, since both use that class's
        // name.
        Logger log = Logger.getLogger(com.ea.common.Logger.class.getName());
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        log.addHandler(handler);
        // Keeps the expected SEVERE records off the console. The finally block restores this
        // setting.
        log.setUseParentHandlers(false);
        try {
            MainActivity.init(temp.getRoot().getPath());
            MainActivity.init(temp.getRoot().getPath());
        } finally {
            log.removeHandler(handler);
            log.setUseParentHandlers(true);
        }
        // Two records from two init calls show the failed load was tried again rather than
        // remembered as done.
        assertEquals(2, records.size());
        assertEquals("Native initialization is failed", records.get(1).getMessage());
        assertTrue(records.get(1).getThrown() instanceof UnsatisfiedLinkError);
    }
}
