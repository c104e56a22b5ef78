package unnamed;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShellUtilsTest {
    /** A process named (argv[0]) as app processes are, once ps can see it. */
    static Process named(String name) throws Exception {
        var p = new ProcessBuilder("bash", "-c", "exec -a " + name + " sleep 30").start();
        while (!Files.readString(Path.of("/proc/" + p.pid() + "/cmdline")).startsWith(name + "\0")) Thread.sleep(5);
        return p;
    }

    @Test
    public void runsThroughSuWithMergedOutputAndTimeout() {
        var r = ShellUtils.runShellCommand("echo out; echo err >&2; exit 3");
        assertEquals(List.of(3, "out\nerr\n", false), List.of(r.exitCode, r.output, r.truncated));
        var blank = ShellUtils.runShellCommand("  ");
        assertEquals(List.of(-1, "empty command"), List.of(blank.exitCode, blank.output));
        assertThrows(NullPointerException.class, () -> ShellUtils.runShellCommand(null));
        assertEquals(124, ShellUtils.runShellCommand("sleep 60").exitCode);
        ShellUtils.destroyProcess(null);
    }

    @Test
    public void destroyProcessEndsIt() throws Exception {
        var p = new ProcessBuilder("sleep", "30").start();
        ShellUtils.destroyProcess(p);
        assertFalse(p.isAlive());
    }

    @Test
    public void findsPackagesByProcessNameAndFailsOnTruncatedPs() throws Exception {
        var remote = named("h4test.app:remote");
        assertEquals(Set.of("h4test.app"), ShellUtils.findRunningProcesses(Set.of("h4test.app", "h4test.no", "a b")));
        remote.destroyForcibly();
        var longName = named("h4test." + "x".repeat(ProcessOutputReader.MAX_CHARS));
        var e = assertThrows(IllegalArgumentException.class, () -> ShellUtils.findRunningProcesses(Set.of("a.b")));
        longName.destroyForcibly();
        assertEquals("ps output truncated", e.getMessage());
    }

    static StopReport stop(Set<String> packages) {
        return (StopReport) new CoroutineTask(packages, null, 0).invoke(null, null);
    }

    @Test
    public void stopsRunningPackagesInBatchesOfFive() throws Exception {
        var names = new String[7];
        for (int i = 0; i < 7; i++) named(names[i] = "h4test.p" + i);
        var shell = (ThreadPoolExecutor) ShellUtils.EXECUTOR;
        long calls = shell.getTaskCount();
        var report = stop(Set.of(names));
        // One ps before, two stop batches (5 + 2), one ps after.
        assertEquals(4, shell.getTaskCount() - calls);
        assertEquals(List.of(Set.of(names), Set.of(), "ok"), List.of(report.running, report.stillRunning, report.reason));
        assertEquals("none-running", stop(Set.of("h4test.p0")).reason);
    }

    @Test
    public void reportsPackageStillRunningAfterStop() throws Exception {
        // Starts the package again as soon as it is stopped.
        var keeper = new ProcessBuilder("bash", "-c", "while :; do (exec -a h4test.stay sleep 30); done").start();
        try {
            while (ShellUtils.findRunningProcesses(Set.of("h4test.stay")).isEmpty()) Thread.sleep(5);
            assertEquals(Set.of("h4test.stay"), stop(Set.of("h4test.stay")).stillRunning);
        } finally {
            keeper.destroyForcibly().waitFor();
            ShellUtils.runShellCommand("am force-stop h4test.stay");
        }
    }

    @Test
    public void opensClassificationSession() {
        var holder = new ClassifierHolder(RuntimeEnvironment.getApplication(), WidgetKind.TEXT_VIEW);
        var session = new CoroutineTask(holder, null, 1).invoke(null, null);
        assertSame(session, holder.session);
        assertNotNull(session);
    }
}
