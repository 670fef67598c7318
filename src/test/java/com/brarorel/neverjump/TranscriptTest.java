/*
 * Turns every file under src/test/transcripts, in sorted order, into a dynamic test that starts
 * net.minecraft.client.main.Main in a new JVM with stubs.jar as its Java agent, then compares the
 * game's combined output with the file's other lines.
 */
package com.brarorel.neverjump;

import static org.junit.jupiter.api.Assertions.*;

import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;

/** Plays each transcript in a new game as the README starts it: "> " lines are typed, the rest is printed. */
final class TranscriptTest {
    private static final String BASE = System.getProperty("basedir");

    @TestFactory
    Stream<DynamicTest> transcripts() throws Exception {
        return Files.list(Path.of(BASE, "src/test/transcripts")).sorted().map(file -> DynamicTest.dynamicTest(file.toString(), () -> {
            List<String> lines = Files.readAllLines(file);
            // Each game gets a fresh temporary working directory, so its relative config folder
            // starts empty.
            Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-javaagent:" + BASE + "/stubs/target/stubs.jar", "-cp",
                    System.getProperty("java.class.path"), "net.minecraft.client.main.Main").directory(Files.createTempDirectory(Path.of("."), "game").toFile()).redirectErrorStream(true).start();
            // Closing the input after the last command ends the game's read loop, so the output
            // stream finishes.
            try (Writer in = game.outputWriter()) {
                for (String line : lines) if (line.startsWith("> ")) in.write(line.substring(2) + "\n");
            }
            lines.removeIf(line -> line.startsWith("> "));
            assertEquals(lines, game.inputReader().lines().toList());
        }));
    }
}
