/*
 * Prepares the Android resources for the build. Main and test AARs are unpacked and their jars
 * gathered, then aapt2 compiles each library's res folder and the app's own. A single aapt2 link
 * against the given framework-res.apk assigns every resource id, writes the app's R.java and
 * writes one combined R.txt. Those linked ids are then copied into one R.java per library package.
 * Each library's R.java is built from that library's own R.txt, so it holds only the symbols the
 * library declares. Every run starts from emptied output folders, and any aapt2 failure stops the
 * build.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (antrun, generate-sources): unpacks the AARs that copy-dependencies left in
 * target/aar and target/aar-test, compiles their resources and the app's with aapt2, links them
 * against the platform's framework-res.apk, and writes R.java for the app and for each library
 * (with only the library's own symbols, at the ids the link gave).
 * Arguments: target dir, framework-res.apk, app package.
 */
public class AarResources {
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        String framework = args[1], appPackage = args[2];
        Path x = target.resolve("aar-x"), gen = target.resolve("generated-sources/r");
        Path jars = target.resolve("aar-jars"), testJars = target.resolve("aar-test-jars");
        // All four output folders are wiped and recreated, so files from AARs dropped since the
        // last run cannot linger in the classpath or the generated sources.
        for (Path p : new Path[]{x, gen, jars, testJars}) { deleteTree(p); Files.createDirectories(p); }

        // Only AARs under target/aar get their resources linked. The TreeMap keeps libraries in
        // file-name order, which fixes both the order of the -R arguments and which library's R
        // wins when two declare the same package.
        Set<String> mainAars = names(target.resolve("aar"));
        Map<String, Path> libs = new TreeMap<>();
        for (String name : mainAars) libs.put(name, unpack(target.resolve("aar").resolve(name), x, jars));
        // Test AARs contribute jars only, into their own folders; one that is also a main
        // dependency is skipped because its jar is already in aar-jars.
        for (String name : names(target.resolve("aar-test")))
            if (!mainAars.contains(name)) unpack(target.resolve("aar-test").resolve(name), x.resolve("test"), testJars);

        List<String> link = new ArrayList<>(Arrays.asList("aapt2", "link", "-I", framework,
                "--manifest", "src/main/AndroidManifest.xml", "-o", target.resolve("resources.ap_").toString(),
                "--java", gen.toString(), "--output-text-symbols", target.resolve("R.txt").toString(),
                "--auto-add-overlay", "--min-sdk-version", "21", "--target-sdk-version", "30"));
        for (Map.Entry<String, Path> e : libs.entrySet()) {
            Path res = e.getValue().resolve("res");
            // A library with no res folder, or an empty one, adds no -R file.
            if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) {
                Path zip = x.resolve(e.getKey() + ".zip");
                run("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString());
                link.add("-R"); link.add(zip.toString());
            }
        }
        // The app's resources are added last, and aapt2 lets the last conflicting -R resource win,
        // so app definitions override same-named library ones; --auto-add-overlay lets the
        // libraries add resources the app lacks.
        Path appZip = x.resolve("app.zip");
        run("aapt2", "compile", "--dir", "src/main/res", "-o", appZip.toString());
        link.add("-R"); link.add(appZip.toString());
        run(link.toArray(new String[0]));

        Map<String, String> ids = new HashMap<>();
        // Lines of R.txt read "type class name value", e.g. "int string app_name 0x7f0f001b" or
        // "int[] styleable Foo { 0x7f040001, 0x7f040002 }". The limit of 4 keeps a styleable's
        // spaced array in one field, and the key becomes e.g. "string/app_name".
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + "/" + f[2], f[3]);
        }
        // The app package already has its R.java from the link, and androidx.cardview is listed so
        // that no R is written for it here. When add() returns false, a later library declaring an
        // already written package is skipped.
        Set<String> done = new HashSet<>(Arrays.asList(appPackage, "androidx.cardview"));
        for (Path lib : libs.values()) {
            Path symbols = lib.resolve("R.txt"), manifest = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(symbols) || !Files.exists(manifest)) continue;
            // The package is the first package attribute found in the raw manifest text; the XML
            // is not parsed.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
            if (!m.find() || !done.add(m.group(1))) continue;
            writeR(m.group(1), Files.readAllLines(symbols), ids, gen);
        }
    }

    static Set<String> names(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new TreeSet<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".aar")).collect(Collectors.toCollection(TreeSet::new));
        }
    }

    /** Unzips an AAR and copies its classes.jar and libs/*.jar into jarDir. */
    static Path unpack(Path aar, Path into, Path jarDir) throws IOException {
        // Only a trailing ".aar" is stripped, e.g. core-1.3.0.aar unpacks to <into>/core-1.3.0 and
        // its classes.jar is copied as core-1.3.0.jar.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = into.resolve(name);
        Files.createDirectories(dir);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entry paths are normalized, and any that would land outside dir, such as "../x",
                // are skipped instead of written.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        if (Files.exists(dir.resolve("classes.jar")))
            Files.copy(dir.resolve("classes.jar"), jarDir.resolve(name + ".jar"), StandardCopyOption.REPLACE_EXISTING);
        Path libs = dir.resolve("libs");
        // Every file under libs is copied, prefixed with the AAR name so that same-named jars from
        // different AARs do not overwrite each other.
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
            for (Path j : s.collect(Collectors.toList()))
                Files.copy(j, jarDir.resolve(name + "-" + j.getFileName()), StandardCopyOption.REPLACE_EXISTING);
        }
        return dir;
    }

    static void writeR(String pkg, List<String> symbols, Map<String, String> ids, Path gen) throws IOException {
        // The TreeMap groups symbols by resource class and sorts the nested classes by name;
        // within a class, lines keep their R.txt order.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : symbols) {
            String[] f = line.split(" ", 4);
            if (f.length < 3) continue;
            // The library's own value is ignored and only the id from the app link is used;
            // symbols the link did not output are dropped. E.g. "int string lib_title 0x7f010000"
            // with a linked "string/lib_title" of 0x7f0f0042 yields "public static final int
            // lib_title = 0x7f0f0042;".
            String value = ids.get(f[1] + "/" + f[2]);
            if (value == null) continue;
            // A styleable array value such as "{ 0x7f040001, 0x7f040002 }" is written as "new
            // int[]{ 0x7f040001, 0x7f040002 }".
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("        public static final ").append(f[0]).append(' ').append(f[2])
                    .append(" = ").append(value.startsWith("{") ? "new int[]" + value : value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            src.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
        src.append("}\n");
        // The path follows the package, e.g. a.b.c goes to gen/a/b/c/R.java.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.write(out, src.toString().getBytes("UTF-8"));
    }

    static void run(String... cmd) throws Exception {
        // aapt2's output goes to the build console; a non-zero exit throws with the whole command
        // line, which ends main.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts children before their parents, so each folder is already
            // empty when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
