/*
 * Prepares an Android build for plain javac and Robolectric. main reads `--key value` pairs and,
 * when asked, stages the sources first. It then walks the main AAR list and after it the test AAR
 * list: each AAR is unpacked, its jars are copied into a class folder, its values XML is patched
 * and its package is noted. After that it writes a compat attr file, runs one aapt package call
 * over all gathered resource folders and writes a properties file. The attr set from
 * frameworkAttrs is read once and shared by every patchValues call, which fills newerAttrs, so the
 * compat file can only be written after the AAR loop. fail ends the JVM with exit code 1.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build-time helper, run by exec-maven-plugin as a single-file source program (java AndroidPrep.java ...).
 *
 * 1. Unpacks every AAR that Maven resolved (lists written by dependency:build-classpath) into target/aar/NAME/.
 * 2. Copies each AAR's classes.jar (and libs/*.jar) content into target/classes (compile/runtime AARs)
 *    or target/test-classes (test-only AARs), since Maven puts no AAR on a class path.
 * 3. Patches the AAR res/values XML for Debian's aapt 1 (v10, framework API 29):
 *      - <id name="x"/>                      -> <item type="id" name="x"/>
 *      - <attr format=".." name="android:x"/> -> <attr name="android:x"/>   (aapt 1: "already been defined")
 *      - <attr name="android:x"/> where x is newer than API 29 (e.g. lStar) -> <attr name="android_x"/>
 *        (same R.styleable field name, Styleable_android_x, so library code still links)
 * 4. Runs aapt package: app res first, then library res as overlays, writes R.java for the app package and
 *    for every library package (--extra-packages) and the binary resource apk Robolectric loads.
 * 5. Writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
 * 0. First gathers the sources that javac and kotlinc see into --app-src (hard links, else copies): src/main/java
 *    less the paths that --excluded names (one a line, # comments; a path ending in / names a folder), plus the
 *    src folder of every stubs/NAME but stubs/server (the backend stand-in, a test source).
 */
public class AndroidPrep {
    /**
     * Matches both `<id name="x"/>` and `<id name="x"></id>`; group 1 is the name, so `<id
     * name="tag"></id>` becomes `<item type="id" name="tag"/>`.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * Group 1 is the text between `attr` and `name`, group 2 the name after `android:`, group 3
     * the text after it, and group 4 the slash of a self-closing tag. The lazy `[^>]` parts keep a
     * match inside one tag. For `<attr format="color" name="android:lStar"/>` the groups are
     * `format="color" `, `lStar`, empty and `/`.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\s+([^>]*?)name=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/?)>");
    /**
     * The first `package="..."` in the manifest text is taken as the library's package.
     */
    static final Pattern PKG = Pattern.compile("\\bpackage=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Map<String, String> o = new HashMap<>();
        // Arguments are read in pairs and only a leading `--` is stripped. A trailing unpaired
        // argument is ignored, and a repeated key keeps its last value. A key that is missing
        // yields null, and the Paths.get call that receives it then throws.
        for (int i = 0; i + 1 < args.length; i += 2) o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        long t0 = System.currentTimeMillis();
        // Staging runs only when --app-src is given, and then it also needs --sources, --stubs and
        // --excluded.
        if (o.containsKey("app-src"))
            stageSources(Paths.get(o.get("sources")), Paths.get(o.get("stubs")), Paths.get(o.get("excluded")),
                    Paths.get(o.get("app-src")));
        Path work = Paths.get(o.get("work"));
        Path classes = Paths.get(o.get("classes"));
        Path testClasses = Paths.get(o.get("test-classes"));
        Path gen = Paths.get(o.get("gen"));
        Path apk = Paths.get(o.get("apk"));
        Path manifest = Paths.get(o.get("manifest"));
        Path res = Paths.get(o.get("res"));
        Path assets = Paths.get(o.get("assets"));
        String framework = o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
        String aapt = o.getOrDefault("aapt", "aapt");
        String appPackage = o.get("package");
        // The repository path is used only by dirName to build group-based folder names.
        Path repo = Paths.get(o.getOrDefault("repo", System.getProperty("user.home") + "/.m2/repository"));

        List<Path> mainAars = readList(Paths.get(o.get("main-list")));
        List<Path> testAars = new ArrayList<>(readList(Paths.get(o.get("test-list"))));
        // An AAR on both lists stays only in the main list, so it is unpacked once and its classes
        // go to the main class folder. The comparison is Path equality, so both lists must name
        // the file the same way.
        testAars.removeAll(mainAars);

        if (!Files.isRegularFile(Paths.get(framework)))
            fail("missing " + framework + ": apt-get install aapt android-framework-res");
        try {
            // Only a failure to start aapt stops the run here; the exit code of `aapt v` is not
            // checked.
            new ProcessBuilder(aapt, "v").redirectErrorStream(true).start().waitFor();
        } catch (IOException e) {
            fail("cannot run '" + aapt + "' (" + e.getMessage() + "): apt-get install aapt android-framework-res");
        }
        Set<String> frameworkAttrs = frameworkAttrs(aapt, framework);

        List<String> resDirs = new ArrayList<>();
        Set<String> extraPackages = new LinkedHashSet<>();
        // Counts the values files that patchValues rewrote, summed over all AARs and printed in
        // the final summary.
        int[] patched = new int[1];
        Set<String> newerAttrs = new TreeSet<>();
        // Main AARs are handled before test AARs, so their res folders come earlier in resDirs and
        // therefore earlier in the -S order.
        for (boolean test : new boolean[] {false, true}) {
            for (Path aar : test ? testAars : mainAars) {
                Path dir = work.resolve(dirName(aar, repo));
                unpackIfChanged(aar, dir);
                Path into = test ? testClasses : classes;
                Files.createDirectories(into);
                if (Files.isRegularFile(dir.resolve("classes.jar"))) copyJar(dir.resolve("classes.jar"), into);
                if (Files.isDirectory(dir.resolve("libs")))
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                        for (Path j : s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList()))
                            copyJar(j, into);
                    }
                Path libRes = dir.resolve("res");
                // A res folder that holds only empty subfolders is not passed to aapt.
                boolean hasRes = Files.isDirectory(libRes) && hasFiles(libRes);
                if (hasRes) {
                    patched[0] += patchValues(libRes, frameworkAttrs, newerAttrs);
                    resDirs.add(libRes.toString());
                }
                Path rtxt = dir.resolve("R.txt");
                // An AAR with no R.txt, or with a non-empty one, gets an R class. An empty R.txt
                // means the AAR has no resources, so its package is not added. The app package
                // itself is skipped because aapt already writes its R from -M.
                boolean needsR = !Files.exists(rtxt) || Files.size(rtxt) > 0;
                Path man = dir.resolve("AndroidManifest.xml");
                if (needsR && Files.exists(man)) {
                    Matcher m = PKG.matcher(Files.readString(man));
                    // A LinkedHashSet keeps packages in the order they were first seen and drops a
                    // package that two AARs share.
                    if (m.find() && !m.group(1).equals(appPackage)) extraPackages.add(m.group(1));
                }
            }
        }

        // Attributes newer than the aapt framework (e.g. android:lStar, API 31) become local attrs named android_X,
        // defined once here, so the R.styleable index fields keep the names library code links against.
        if (!newerAttrs.isEmpty()) {
            // The sorted TreeSet keeps this file identical from build to build. Its folder is
            // added last, so it is the last overlay. The broad format list lets a library style
            // give the attr any of these kinds of value.
            Path compat = work.resolve("_aapt1-compat/res/values/aapt1_compat_attrs.xml");
            Files.createDirectories(compat.getParent());
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String n : newerAttrs)
                sb.append("    <attr name=\"android_").append(n)
                  .append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
            Files.writeString(compat, sb.append("</resources>\n").toString());
            resDirs.add(work.resolve("_aapt1-compat/res").toString());
            System.out.println("[AndroidPrep] attrs unknown to " + framework + " mapped to local android_*: " + newerAttrs);
        }

        // aapt 1: the first -S wins, later ones are overlays (need --auto-add-overlay to add new names).
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString()));
        // The app res is added first so that it is the base; the library folders follow as
        // overlays.
        if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
        // The exact command is saved in the work folder so it can be rerun by hand.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so a full pipe cannot stall aapt; the output is shown
        // only when aapt fails.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) fail("aapt failed (" + rc + "):\n" + out + "\ncommand: " + String.join(" ", cmd));

        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // The trailing empty string makes the file end with a newline.
        Files.writeString(cfg, String.join("\n",
                "android_merged_manifest=" + manifest.toAbsolutePath(),
                "android_merged_resources=" + res.toAbsolutePath(),
                "android_merged_assets=" + assets.toAbsolutePath(),
                "android_resource_apk=" + apk.toAbsolutePath(),
                "android_custom_package=" + appPackage, ""));
        // The package count adds 1 for the app package itself.
        System.out.printf("[AndroidPrep] %d main AARs, %d test AARs, %d res dirs, %d values files patched, R for %d packages, %s (%d ms)%n",
                mainAars.size(), testAars.size(), resDirs.size(), patched[0], extraPackages.size() + 1, apk,
                System.currentTimeMillis() - t0);
    }

    static void stageSources(Path sources, Path stubs, Path excludedList, Path appSrc) throws IOException {
        // The root is three levels above the sources folder, so /p/src/main/java gives /p.
        // Excluded entries are relative to this root, such as `src/main/java/com/a/B.java` or
        // `stubs/voice/`.
        Path root = sources.toAbsolutePath().getParent().getParent().getParent();
        List<String> excluded = new ArrayList<>();
        if (Files.exists(excludedList))
            for (String l : Files.readAllLines(excludedList)) {
                // Everything from `#` onward is dropped and the rest trimmed, so `a/B.java # old`
                // gives `a/B.java`; a blank line gives nothing.
                l = l.replaceFirst("#.*", "").trim();
                if (!l.isEmpty()) excluded.add(l);
            }
        // appSrc is rebuilt from scratch, so a file that was removed or newly excluded does not
        // stay behind.
        deleteTree(appSrc);
        Files.createDirectories(appSrc);
        List<Path> roots = new ArrayList<>(List.of(sources));
        if (Files.isDirectory(stubs))
            try (Stream<Path> s = Files.list(stubs)) {
                // Stub folders are taken in name order, and only those that have a src folder.
                for (Path d : s.sorted().collect(Collectors.toList()))
                    if (!d.getFileName().toString().equals("server") && Files.isDirectory(d.resolve("src"))) roots.add(d.resolve("src"));
            }
        int n = 0, skipped = 0;
        for (Path r : roots) {
            List<Path> files;
            try (Stream<Path> s = Files.walk(r)) {
                files = s.filter(f -> Files.isRegularFile(f) && (f.toString().endsWith(".java") || f.toString().endsWith(".kt")))
                        .sorted().collect(Collectors.toList());
            }
            for (Path f : files) {
                // The path is written with `/` separators so the entries in the excluded list
                // match on every OS.
                String rel = root.relativize(f.toAbsolutePath()).toString().replace(File.separatorChar, '/');
                // An entry ending in `/` excludes every file under it by prefix; any other entry
                // must match the whole path.
                if (excluded.stream().anyMatch(e -> e.endsWith("/") ? rel.startsWith(e) : rel.equals(e))) { skipped++; continue; }
                // The target is relative to the file's own root, so `src/main/java/com/a/B.java`
                // and `stubs/x/src/com/a/B.java` both map to `com/a/B.java`. Because the sources
                // root is walked first, a clash fails on the stub file.
                Path t = appSrc.resolve(r.relativize(f).toString());
                if (Files.exists(t)) fail(rel + " stands twice in the sources: " + t);
                Files.createDirectories(t.getParent());
                // A hard link shares the file's content with the original. A copy is used when
                // links are not supported, for example across file systems.
                try { Files.createLink(t, f); } catch (IOException | UnsupportedOperationException e) { Files.copy(f, t); }
                n++;
            }
        }
        System.out.printf("[AndroidPrep] %d sources staged in %s, %d left out by %s%n", n, appSrc, skipped, excludedList);
    }

    /** androidx/test/core/1.7.0/core-1.7.0.aar -> androidx.test.core-1.7.0 (androidx.core:core and androidx.test:core differ). */
    static String dirName(Path aar, Path repo) {
        // For `repo/androidx/test/core/1.7.0/core-1.7.0.aar` the relative path has 5 names.
        // subpath(0, 2) gives `androidx.test`, so the result is `androidx.test_core-1.7.0`. The
        // last three names (artifact, version, file) are left out of the group.
        Path a = aar.toAbsolutePath().normalize(), r = repo.toAbsolutePath().normalize();
        String file = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        if (a.startsWith(r) && r.relativize(a).getNameCount() >= 4) {
            Path rel = r.relativize(a);
            String group = rel.subpath(0, rel.getNameCount() - 3).toString().replace(File.separatorChar, '.');
            return group + "_" + file;
        }
        // An AAR outside the repo gets its file name plus the hex hash of its absolute path, so
        // two equally named AARs from different folders get separate folders.
        return file + "-" + Integer.toHexString(a.toString().hashCode());
    }

    /**
     * System.exit ends the JVM at once, so later steps such as writing a stamp do not run.
     */
    static void fail(String msg) { System.err.println("[AndroidPrep] ERROR: " + msg); System.exit(1); }

    static List<Path> readList(Path f) throws IOException {
        if (!Files.exists(f)) return List.of();
        // The file holds one class path joined by File.pathSeparator; jars and other non-AAR
        // entries are dropped. An empty file splits to one empty string, which the filter removes,
        // leaving an empty list.
        return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator))
                .filter(s -> s.endsWith(".aar")).map(Paths::get).collect(Collectors.toList());
    }

    static Set<String> frameworkAttrs(String aapt, String framework) throws Exception {
        // Only standard output is read, and every `android:attr/NAME` in it adds NAME. Reading
        // happens before waitFor so the pipe cannot fill.
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        Set<String> s = new HashSet<>();
        Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+)").matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) s.add(m.group(1));
        p.waitFor();
        // An empty set means the dump produced nothing usable, so the run stops rather than
        // renaming every android: attr.
        if (s.isEmpty()) fail("could not list attrs of " + framework + " with " + aapt);
        return s;
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void unpackIfChanged(Path aar, Path dir) throws IOException {
        // The stamp joins the absolute path, size and modification time. A moved, resized or
        // touched AAR is unpacked again, while an unchanged one keeps its already-patched files.
        String stamp = aar.toAbsolutePath() + " " + Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis();
        Path stampFile = dir.resolve(".unpacked");
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) return;
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path t = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves dir, such as one starting with `../`, is
                // skipped.
                if (!t.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(t); continue; }
                Files.createDirectories(t.getParent());
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Files.writeString(stampFile, stamp);
    }

    /** Copies the .class files (and other non-META-INF resources) of a jar into a class folder. */
    static void copyJar(Path jar, Path into) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                // META-INF entries and module descriptors are skipped. A later jar overwrites
                // same-named entries of an earlier one: classes.jar first, then libs in name
                // order.
                if (e.isDirectory() || n.startsWith("META-INF/") || n.endsWith("module-info.class")) continue;
                Path t = into.resolve(n).normalize();
                if (!t.startsWith(into)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
                // Each copied file gets modification time 0, so the time is the same on every
                // build even when the file is copied again.
                Files.setLastModifiedTime(t, FileTime.fromMillis(0));
            }
        }
    }

    static int patchValues(Path res, Set<String> frameworkAttrs, Set<String> newerAttrs) throws IOException {
        int n = 0;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files whose direct parent folder starts with `values` are taken, such as
            // values, values-v21 or values-night.
            files = s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
                    .collect(Collectors.toList());
        }
        for (Path f : files) {
            String x = Files.readString(f);
            String y = ID_TAG.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
            Matcher m = ANDROID_ATTR.matcher(y);
            // This runs after the id rewrite but before the attr rewrite. It picks up `android_`
            // names written on an earlier build, whose unpacked files were kept, so newerAttrs
            // stays complete.
            Matcher again = Pattern.compile("<attr\\s+name=\"android_([A-Za-z0-9_]+)\"").matcher(y);
            while (again.find()) newerAttrs.add(again.group(1)); // already patched on an earlier build
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String attr = m.group(2);
                // format is removed both from attrs that are kept and from renamed ones. `<attr
                // name="android:textColor" format="color"/>` becomes `<attr
                // name="android:textColor"/>`. `<attr format="color" name="android:lStar"/>` with
                // lStar unknown becomes `<attr name="android_lStar"/>`.
                String rest = (m.group(1) + " " + m.group(3)).replaceAll("format=\"[^\"]*\"", "").trim();
                String name = frameworkAttrs.contains(attr) ? "android:" + attr : "android_" + attr;
                if (!frameworkAttrs.contains(attr)) newerAttrs.add(attr);
                String repl = "<attr name=\"" + name + "\"" + (rest.isEmpty() ? "" : " " + rest) + m.group(4) + ">";
                // quoteReplacement keeps a `$` or `\` in the tag from being read as a group
                // reference.
                m.appendReplacement(sb, Matcher.quoteReplacement(repl));
            }
            m.appendTail(sb);
            y = sb.toString();
            // A file is written and counted only when its text changed, so an already-patched file
            // counts 0 on a later run.
            if (!y.equals(x)) { Files.writeString(f, y); n++; }
        }
        return n;
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order puts a path's children before the path itself, so each folder is empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
