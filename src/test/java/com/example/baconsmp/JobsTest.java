/*
 * Makes one dynamic test per jobs script, running it on server processes and checking their
 * console output.
 */
package com.example.baconsmp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.*;
import java.util.stream.Stream;

import org.junit.jupiter.api.*;

// Runs each script of src/test/resources/jobs, restarting at "stop". "#> text": the line above printed text; "#!": it
// did not; "#x46 a; b": a and b, 46 times.
class JobsTest {
    @TestFactory
    Stream<DynamicTest> jobs() throws Exception {
        return Files.list(Path.of("src/test/resources/jobs")).map(file -> DynamicTest.dynamicTest(file.toString(), () -> {
            String script = Files.readString(file).replaceAll("#x46 (.*); (.*)\n", "$1\n$2\n".repeat(46)), out = "", printed = "";
            Path folder = Files.createTempDirectory("world");
            // Parts share one temporary folder; each gets its own server, whose stdin is closed
            // after the part is written.
            for (String part : script.split("stop\n")) {
                Process server = new ProcessBuilder("java", "-cp", Path.of("target/classes").toAbsolutePath() + "", "net.minecraft.server.Main")
                        .directory(folder.toFile()).start();
                server.getOutputStream().write(part.getBytes());
                server.getOutputStream().close();
                out += new String(server.getInputStream().readAllBytes());
            }
            int at = 0;
            for (String line : script.split("\n"))
                if (!line.startsWith("#")) printed = out.substring(at = out.indexOf("> " + line + "\n", at) + line.length() + 2).split("\n> ")[0];
                else if (printed.contains(line.substring(3)) != line.startsWith("#>")) assertEquals(line, printed);
        }));
    }
}
