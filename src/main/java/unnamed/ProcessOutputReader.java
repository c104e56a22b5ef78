/*
 * Reads a process's merged output as UTF-8 until the stream ends. It keeps the first MAX_CHARS
 * characters and drains the rest without keeping it, so the process never stalls on a full pipe.
 * Answers {output, truncated} with the flag as text.
 */
package unnamed;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

public final class ProcessOutputReader implements Callable<String[]> {
    public static final int MAX_CHARS = 64 * 1024;

    public final Process process;

    public ProcessOutputReader(Process process) {
        this.process = process;
    }

    @Override
    public String[] call() throws Exception {
        var out = new StringBuilder();
        boolean truncated = false;
        var buf = new char[8192];
        try (Reader in = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                int keep = Math.min(n, MAX_CHARS - out.length());
                out.append(buf, 0, keep);
                if (keep < n) truncated = true;
            }
        }
        return new String[]{out.toString(), String.valueOf(truncated)};
    }
}
