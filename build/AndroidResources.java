/*
 * Assembles and runs one aapt package command that turns the app's manifest and resources into R
 * sources and a resource archive. main sets the base arguments, then walks each file in
 * target/aar/all and calls unpack on it. unpack reads the archive once, sending jar entries
 * through unjar and res/ entries through copy; both create parent folders with mkdirs. Only an aar
 * that also exists under target/aar/main adds its res folder as another -S source and its manifest
 * package to --extra-packages. A non-zero aapt exit ends the step with an exception.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (exec-maven-plugin): unpacks the aar libraries that Maven copied into
 * target/aar (their classes into target/classes, or target/test-classes for test-only ones, their
 * res/ kept for aapt), then has Debian's aapt make R and the resource apk (target/resources.ap_).
 * Arguments: the project folder and its target folder.
 */
public class AndroidResources {

    /**
     * Passed to aapt with -I so that references to platform resources resolve. The path is fixed
     * and does not come from the arguments.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = Path.of(args[1]);
        Path aars = target.resolve("aar");
        // The list is mutable because -S folders and --extra-packages are appended below. -J sets
        // where R sources go, -M names the manifest, and -F names the archive to write.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m",
                "-J", mkdirs(target.resolve("generated-sources/r")).toString(),
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString(),
                "--auto-add-overlay", "-I", FRAMEWORK,
                "-F", target.resolve("resources.ap_").toString()));
        // Package names in first-seen order with no duplicates. They are later joined with ':'
        // into one --extra-packages argument.
        List<String> packages = new ArrayList<>();
        // listFiles returns null when the folder is missing, and the loop then treats that as no
        // aars at all.
        File[] all = aars.resolve("all").toFile().listFiles();
        for (File aar : all == null ? new File[0] : all) {
            // Whether an aar is main depends only on a file of the same name under
            // target/aar/main. Every other aar counts as test-only: its classes go to test-classes
            // and its resources are never given to aapt.
            boolean main = aars.resolve("main").resolve(aar.getName()).toFile().exists();
            Path classes = mkdirs(target.resolve(main ? "classes" : "test-classes"));
            // The .aar suffix is dropped, so foo-1.0.aar unpacks under target/aar-res/foo-1.0.
            Path res = target.resolve("aar-res").resolve(aar.getName().replace(".aar", ""));
            // Test-only aars are unpacked too, so their classes still reach test-classes even
            // though their res folder is ignored afterwards.
            String manifest = unpack(aar, classes, res);
            if (main && res.resolve("res").toFile().isDirectory()) {
                command.add("-S");
                command.add(res.resolve("res").toString());
                // Takes the first package="..." attribute in the manifest text. An aar without a
                // manifest gives an empty string, which finds no match and so adds no package.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find() && !packages.contains(m.group(1))) {
                    packages.add(m.group(1));
                }
            }
        }
        // The flag is added only when at least one main aar gave a package. For example, packages
        // a.b and c.d become the single argument a.b:c.d.
        if (!packages.isEmpty()) {
            command.add("--extra-packages");
            command.add(String.join(":", packages));
        }
        // inheritIO sends aapt's output to the build's own console, and waitFor blocks until aapt
        // exits.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + command);
        }
    }

    /** Unzips classes.jar and libs/*.jar into classes and res/ into res; returns the manifest's text. */
    static String unpack(File aar, Path classes, Path res) throws IOException {
        // Stays empty when the archive has no top-level AndroidManifest.xml entry.
        String manifest = "";
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar.toPath()))) {
            // Entries are read in archive order. readAllBytes and the nested readers consume only
            // the current entry, so getNextEntry can carry on afterwards.
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory()) {
                    continue;
                }
                if (name.equals("AndroidManifest.xml")) {
                    manifest = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                } else if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    // The nested jar is read straight from the current entry stream, with no
                    // temporary file.
                    unjar(zip, classes);
                } else if (name.startsWith("res/")) {
                    // Entry names keep their res/ prefix, so files land in <res>/res/..., which is
                    // the folder main checks for and passes to aapt.
                    copy(zip, res.resolve(name));
                }
            }
        }
        return manifest;
    }

    /**
     * Extracts only the .class entries of a jar nested in the aar, each to its package path under
     * classes; every other entry is skipped. This ZipInputStream wraps the outer stream and is
     * left unclosed, because closing it would also close the outer archive.
     */
    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (!e.isDirectory() && e.getName().endsWith(".class")) {
                copy(jar, classes.resolve(e.getName()));
            }
        }
    }

    /**
     * Parent folders are created first. An existing file is replaced, so on a rerun, or when two
     * jars hold the same class path, the last copy written wins.
     */
    static void copy(InputStream in, Path to) throws IOException {
        mkdirs(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * The boolean from mkdirs is ignored, so a folder that already exists is not an error.
     * Returning the path lets a caller create a folder and use it in one expression.
     */
    static Path mkdirs(Path dir) {
        dir.toFile().mkdirs();
        return dir;
    }
}
