/*
 * Runs root shell commands through su -c and uses them to find which requested process names are
 * running. runShellCommand reads the merged output on a shared four-thread pool and waits up to 15
 * seconds. Every exit path ends in destroyProcess.
 */
package unnamed;

import java.io.Closeable;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ShellUtils {

    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, new WorkerThreadFactory(0));

    // 直接执行一条命令
    public static ShellResult runShellCommand(String command) {
        if (command.trim().isEmpty()) {
            return new ShellResult(-1, "empty command", false);
        }

        Process process = null;
        Future outputFuture = null;
        try {
            // stderr is merged into stdout so a single reader drains all output.
            process = new ProcessBuilder("su", "-c", command)
                    .redirectErrorStream(true)
                    .start();

            final Process proc = process;
            // Output is read on a pool thread while this thread waits, so the process does not
            // stall on a full pipe.
            outputFuture = EXECUTOR.submit(new ProcessOutputReader(proc));

            // On timeout this returns 124, and the finally block cancels the reader and kills the
            // process.
            if (!process.waitFor(15, TimeUnit.SECONDS)) {
                return new ShellResult(124, "command timed out", false);
            }

            // The reader yields output and a truncated flag as text, and gets 2 more seconds after
            // the process exits.
            String[] result = (String[]) outputFuture.get(2, TimeUnit.SECONDS);
            return new ShellResult(process.exitValue(), result[0],
                    Boolean.parseBoolean(result[1]));

        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new ShellResult(-1, "interrupted", false);
        } catch (TimeoutException | ExecutionException e) {
            // Reader failures are reported by their underlying cause when one exists.
            Throwable cause = e.getCause();
            return new ShellResult(-1, String.valueOf(cause != null ? cause : e), false);
        } catch (Throwable t) {
            return new ShellResult(-1, String.valueOf(t), false);
        } finally {
            if (outputFuture != null && !outputFuture.isDone()) {
                outputFuture.cancel(true);
            }
            destroyProcess(process);
        }
    }

    public static void destroyProcess(Process process) {
        if (process == null) return;

        // The process is killed before its streams are closed, and close errors are ignored so
        // each stream still gets a close attempt.
        process.destroyForcibly();

        Closeable out = process.getOutputStream();
        if (out != null) {
            try {
                out.close();
            } catch (Throwable ignored) {
            }
        }

        Closeable in = process.getInputStream();
        if (in != null) {
            try {
                in.close();
            } catch (Throwable ignored) {
            }
        }

        Closeable err = process.getErrorStream();
        if (err != null) {
            try {
                err.close();
            } catch (Throwable ignored) {
            }
        }

        try {
            process.waitFor(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static LinkedHashSet<String> findRunningProcesses(Set<String> targets) {
        Set<String> safe = new LinkedHashSet<>();
        for (String s : targets) {
            // Null names and names with characters other than letters, digits, dots or underscores
            // are dropped and can never be reported as found.
            if (s != null && s.matches("[A-Za-z0-9._]+")) {
                safe.add(s);
            }
        }

        if (safe.isEmpty()) return new LinkedHashSet<>();

        ShellResult result = runShellCommand("ps -A -o NAME=");
        String output = result.output;
        if (!result.isSuccess()) {
            throw new IllegalStateException("ps failed: " + output);
        }
        // Truncated output counts as failure, since a missing line could hide a running process.
        if (result.truncated) {
            Unreachable.fail("ps output truncated");
            return null;
        }

        LinkedHashSet<String> found = new LinkedHashSet<>();
        for (String line : output.split("\\n")) {
            String name = line.trim();
            // Text from the first colon onward is cut, so "com.app:remote" matches "com.app".
            int colon = name.indexOf(':');
            if (colon >= 0) {
                name = name.substring(0, colon);
            }
            if (safe.contains(name)) {
                found.add(name);
            }
        }
        return found;
    }
}
