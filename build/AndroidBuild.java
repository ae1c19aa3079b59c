/*
 * Stages an Android app for a plain javac, kotlinc and surefire build by filling target with
 * copied sources, rewritten resources, merged assets, unpacked library classes and generated R
 * sources. main fixes the order. It copies sources, reads the framework attr names, explodes the
 * AARs, gathers macros from every library, rewrites the app's res and then each library's res,
 * writes compat-res, rewrites the manifest, runs aapt package once, and finally writes the
 * per-library R classes. The static fields carry state between these steps, so writeCompatRes and
 * dedupeAttrs depend on which res sets were copied before them.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build step between dependency resolution and compilation (run by exec-maven-plugin):
 * copies the sources that are not on build/excluded-sources.txt, explodes the AARs, rewrites the
 * resources that Debian's aapt v1 can't read, runs aapt once for the app, writes an R class for
 * every AAR, and unpacks the AARs' classes where javac, kotlinc and surefire all see them.
 * Usage: java build/AndroidBuild.java BASEDIR
 */
public class AndroidBuild {
    /**
     * Given to aapt as -I and also dumped by readFrameworkAttrs to learn which android: attribute
     * names exist.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target, android;
    /**
     * Filled by readFrameworkAttrs before any rewriting; fixValues and fixAttributes keep an
     * android: name only if it is in this set.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    /**
     * Macro name to trimmed body, taken from every library's values folders; with libraries in
     * sorted order, a later definition of the same name overwrites an earlier one.
     */
    static Map<String, String> macros = new HashMap<>();
    /**
     * A TreeSet, so the printed report is sorted and free of duplicates.
     */
    static Set<String> dropped = new TreeSet<>();
    /**
     * android: attr names missing from the framework; each one is declared as android_<name> by
     * writeCompatRes.
     */
    static Set<String> localAttrs = new TreeSet<>();
    /** Attrs given a format so far, and the res set that gave it. */
    static Map<String, Path> attrOwners = new HashMap<>();
    /**
     * Set by copyFixed before it rewrites anything, because dedupeAttrs compares attr owners
     * against it.
     */
    static Path currentRes;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath().normalize();
        target = base.resolve("target");
        android = target.resolve("android");
        copySources();
        readFrameworkAttrs();
        Path exploded = target.resolve("aar/exploded");
        // list returns its paths sorted, so the AAR order, and every first-wins or last-wins
        // choice that follows from it, is the same on each run.
        List<Path> allAars = list(target.resolve("aar/all"), ".aar");
        Set<String> mainAars = list(target.resolve("aar/main"), ".aar").stream()
                .map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        // target/android is rebuilt on every run, but exploded AARs are kept and reused.
        deleteTree(android);
        Files.createDirectories(android);
        List<Path> libs = new ArrayList<>();
        for (Path aar : allAars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = exploded.resolve(name);
            // The .done marker is written only after unzip returns, so an interrupted extraction
            // is deleted and redone on the next run.
            if (!Files.exists(dir.resolve(".done"))) {
                deleteTree(dir);
                unzip(aar, dir);
                Files.createFile(dir.resolve(".done"));
            }
            libs.add(dir);
            Path out = mainAars.contains(aar.getFileName().toString())
                    ? target.resolve("classes") : target.resolve("test-classes");
            // unzipClasses never overwrites a file, so for a class path shared by two jars, the
            // jar unpacked first keeps it.
            if (Files.exists(dir.resolve("classes.jar"))) unzipClasses(dir.resolve("classes.jar"), out);
            for (Path jar : list(dir.resolve("libs"), ".jar")) unzipClasses(jar, out);
        }
        // Macros first: any res set may use them.
        for (Path lib : libs) collectMacros(lib.resolve("res"));
        List<Path> resDirs = new ArrayList<>();
        Path appRes = android.resolve("res");
        // The app's res is copied before any library's, so the app claims attrOwners first and a
        // library's duplicate attr declarations are the ones rewritten.
        copyFixed(base.resolve("src/main/res"), appRes);
        resDirs.add(appRes);
        for (Path lib : libs) {
            if (!Files.isDirectory(lib.resolve("res"))) continue;
            // A library res set joins resDirs only if copyFixed wrote output, which it does not
            // when every folder is -v30 or higher.
            Path out = android.resolve("lib-res").resolve(lib.getFileName()).resolve("res");
            copyFixed(lib.resolve("res"), out);
            if (Files.isDirectory(out)) resDirs.add(out);
        }
        // Must follow every copyFixed call, since those calls fill localAttrs; compat-res is added
        // even when it holds an empty resources element.
        writeCompatRes();
        resDirs.add(android.resolve("compat-res"));
        String manifest = read(base.resolve("src/main/AndroidManifest.xml"));
        // The kind "manifest" keeps its @id/ references from being turned into @+id/.
        write(android.resolve("AndroidManifest.xml"), fixAttributes(manifest, "manifest"));
        if (!dropped.isEmpty()) System.out.println("dropped framework attrs unknown to API 29: " + dropped);
        Path gen = target.resolve("generated-sources/aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes R.java into package folders under -J, --auto-add-overlay lets later -S folders
        // add new resources, and --output-text-symbols writes the R.txt that writeLibraryRs reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", android.resolve("AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", android.resolve("resources.ap_").toString(),
                "--output-text-symbols", android.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // aapt v1 takes one assets folder: the app's assets and the libraries' (phone number metadata ...) merged
        Path assets = android.resolve("assets");
        deleteTree(assets);
        List<Path> assetDirs = new ArrayList<>();
        // Library assets are copied before the app's, and REPLACE_EXISTING lets a later copy win:
        // the app's file beats a library's at the same path.
        for (Path lib : libs) assetDirs.add(lib.resolve("assets"));
        assetDirs.add(base.resolve("src/main/assets"));
        for (Path dir : assetDirs) {
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path dst = assets.resolve(dir.relativize(f).toString());
                    Files.createDirectories(dst.getParent());
                    Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // -A is passed only if at least one asset file was copied.
        if (Files.isDirectory(assets)) {
            cmd.add("-A"); cmd.add(assets.toString());
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to this console; a nonzero exit stops the build before any
        // R class is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        writeLibraryRs(libs, gen);
    }

    /** Copies src/main/java into target/generated-sources/app, less the left-out list. */
    static void copySources() throws IOException {
        Path src = base.resolve("src/main/java");
        Path out = target.resolve("generated-sources/app");
        Set<String> excluded = new HashSet<>();
        // Each line holds a path relative to src/main/java with text after # ignored; an entry
        // ending in "/" removes a whole folder, so "com/foo/" also drops "com/foo/Bar.kt".
        for (String line : Files.readAllLines(base.resolve("build/excluded-sources.txt"))) {
            line = line.replaceAll("#.*", "").trim();
            if (!line.isEmpty()) excluded.add(line);
        }
        deleteTree(out);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Backslashes become forward slashes so that the entries also match on Windows
                // paths.
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (excluded.contains(rel) || excludedByPrefix(excluded, rel)) continue;
                Path dst = out.resolve(rel);
                Files.createDirectories(dst.getParent());
                Files.copy(f, dst);
            }
        }
    }

    static boolean excludedByPrefix(Set<String> excluded, String rel) {
        // Only entries ending in "/" match as prefixes; an entry such as "com/foo" excludes just
        // that exact path.
        for (String e : excluded) if (e.endsWith("/") && rel.startsWith(e)) return true;
        return false;
    }

    static void readFrameworkAttrs() throws Exception {
        // stdout is read to the end before waitFor, so a full pipe cannot stall aapt.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        // Every android:attr/NAME in the dump counts, wherever it appears.
        Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+)").matcher(out);
        while (m.find()) frameworkAttrs.add(m.group(1));
    }

    static void collectMacros(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            // Only XML directly inside a values* folder, with any qualifiers, is searched.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(read(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    /**
     * Matches folder names carrying a -vN qualifier anywhere: values-night-v31 gives 31 and is
     * skipped, while values-v28 gives 28 and is copied.
     */
    static final Pattern VERSIONED = Pattern.compile(".*-v(\\d+)(-.*)?$");

    /** Copies a res/ tree, leaving out -v30+ folders, with the aapt v1 fix-ups applied. */
    static void copyFixed(Path res, Path out) throws IOException {
        if (!Files.isDirectory(res)) return;
        currentRes = res;
        try (Stream<Path> s = Files.list(res)) {
            for (Path dir : s.filter(Files::isDirectory).collect(Collectors.toList())) {
                String name = dir.getFileName().toString();
                Matcher v = VERSIONED.matcher(name);
                if (v.matches() && Integer.parseInt(v.group(1)) >= 30) continue;
                // Only regular files directly in each type folder are copied; nested folders are
                // not walked.
                for (Path f : list(dir, "")) {
                    Path dst = out.resolve(name).resolve(f.getFileName().toString());
                    Files.createDirectories(dst.getParent());
                    if (f.toString().endsWith(".xml")) {
                        // Values XML goes through fixValues, other XML such as layouts through
                        // fixAttributes with the folder name as kind, and non-XML files are copied
                        // unchanged.
                        write(dst, name.startsWith("values") ? fixValues(read(f)) : fixAttributes(read(f), name));
                    } else {
                        Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    static String inlineMacros(String xml) {
        if (!xml.contains("@macro/")) return xml;
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        m.appendTail(sb);
        return sb.toString();
    }

    static String fixValues(String xml) {
        // Definitions are removed because aapt v1 rejects <macro>; collectMacros already gathered
        // their values.
        xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        xml = inlineMacros(xml);
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // Example: <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
        // format="fraction">50%</item>.
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // An attr that an earlier res set already declared with a format is dropped at top level
        // and only referenced inside a styleable (aapt v1 refuses a second declaration).
        Matcher st = Pattern.compile("<declare-styleable.*?</declare-styleable>", Pattern.DOTALL).matcher(xml);
        StringBuilder sb0 = new StringBuilder();
        int last = 0;
        while (st.find()) {
            sb0.append(dedupeAttrs(xml.substring(last, st.start()), false)).append(dedupeAttrs(st.group(), true));
            last = st.end();
        }
        xml = sb0.append(dedupeAttrs(xml.substring(last), false)).toString();
        // Framework attrs inside styleables: no format; unknown ones become local attrs.
        Matcher m = Pattern.compile("<attr ([^>]*?)name=\"android:([A-Za-z0-9_]+)\"([^>]*?)/>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String attr = m.group(2);
            String rep;
            if (frameworkAttrs.contains(attr)) {
                rep = "<attr name=\"android:" + attr + "\"/>";
            } else {
                localAttrs.add(attr);
                rep = "<attr name=\"android_" + attr + "\"/>";
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        xml = sb.toString();
        // Style items naming framework attrs that API 29 lacks.
        m = Pattern.compile("<item name=\"android:([A-Za-z0-9_]+)\"(?:\\s*/>|[^>]*>.*?</item>)", Pattern.DOTALL).matcher(xml);
        sb = new StringBuilder();
        while (m.find()) {
            if (frameworkAttrs.contains(m.group(1))) {
                m.appendReplacement(sb, Matcher.quoteReplacement(m.group()));
            } else {
                dropped.add(m.group(1));
                m.appendReplacement(sb, "");
            }
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String dedupeAttrs(String xml, boolean inStyleable) {
        // Only self-closing attrs with a plain name and format before or after it match; attrs
        // with enum or flag children never match and are never deduped.
        Matcher d = Pattern.compile("<attr (?:format=\"[^\"]*\" )?name=\"([A-Za-z0-9_]+)\"(?: format=\"[^\"]*\")?\\s*/>").matcher(xml);
        StringBuilder db = new StringBuilder();
        while (d.find()) {
            String rep = d.group();
            if (rep.contains("format=")) {
                // putIfAbsent returns the earlier owner: if the app declared "color" with a
                // format, a library's top-level "color" is removed and its styleable entry keeps
                // only the name.
                Path owner = attrOwners.putIfAbsent(d.group(1), currentRes);
                if (owner != null && !owner.equals(currentRes)) rep = inStyleable ? "<attr name=\"" + d.group(1) + "\"/>" : "";
            }
            d.appendReplacement(db, Matcher.quoteReplacement(rep));
        }
        d.appendTail(db);
        return db.toString();
    }

    static String fixAttributes(String xml, String kind) {
        xml = inlineMacros(xml);
        // The leading whitespace is captured so that a removed attribute leaves one separator, for
        // example ` android:foo="1"` becomes ` `.
        Matcher m = Pattern.compile("(\\s)android:([A-Za-z0-9_]+)=\"[^\"]*\"").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            if (frameworkAttrs.contains(m.group(2))) {
                m.appendReplacement(sb, Matcher.quoteReplacement(m.group()));
            } else {
                dropped.add(m.group(2));
                m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1)));
            }
        }
        m.appendTail(sb);
        xml = sb.toString();
        // Turns only double-quoted values starting with @id/ into @+id/, so an id referenced
        // before its declaration is still created.
        if (!kind.equals("manifest")) xml = xml.replaceAll("\"@id/", "\"@+id/");
        return xml;
    }

    static void writeCompatRes() throws IOException {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // The wide format union lets a renamed attr take any value type.
        for (String a : localAttrs) sb.append("  <attr name=\"android_").append(a).append("\" format=\"reference|color|dimension|float|integer|boolean|string|enum|flags\"/>\n");
        sb.append("</resources>\n");
        write(android.resolve("compat-res/values/compat_attrs.xml"), sb.toString());
    }

    /** Writes each AAR's R class (its own symbols only) with the ids aapt just assigned. */
    static void writeLibraryRs(List<Path> libs, Path gen) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(android.resolve("R.txt"))) {
            // An R.txt line is "int type name value" or "int[] styleable name { ... }"; the split
            // limit of 4 keeps an array value with spaces in one piece.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) values.put(parts[1] + " " + parts[2], parts[3]);
        }
        Set<String> done = new HashSet<>();
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt");
            // A library without an R.txt, or with an empty one, gets no R class.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(read(lib.resolve("AndroidManifest.xml")));
            // Only the first library with a given package, in sorted order, writes its R.java; the
            // library's AndroidManifest.xml must exist or read throws.
            if (!pm.find() || !done.add(pm.group(1))) continue;
            String pkg = pm.group(1);
            // A TreeMap, so the nested type classes come out sorted by name.
            Map<String, StringBuilder> byType = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] parts = line.split(" ", 4);
                if (parts.length < 4) continue;
                String type = parts[1], name = parts[2];
                String value = values.get(type + " " + name);
                boolean array = parts[0].equals("int[]");
                // A symbol missing from the app's R.txt gets 0, or an empty array for int[].
                if (value == null) value = array ? "{ }" : "0";
                byType.computeIfAbsent(type, k -> new StringBuilder())
                        .append("    public static ").append(array ? "int[] " : "int ")
                        .append(name).append(" = ").append(value).append(";\n");
            }
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> e : byType.entrySet()) {
                sb.append("  public static final class ").append(e.getKey()).append(" {\n")
                        .append(e.getValue()).append("  }\n");
            }
            sb.append("}\n");
            write(gen.resolve(pkg.replace('.', '/')).resolve("R.java"), sb.toString());
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entries whose normalized path falls outside dir, such as ../ paths, are skipped.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Multi-release entries are skipped, so only the base class versions are unpacked.
                if (e.isDirectory() || e.getName().startsWith("META-INF/versions/")) continue;
                Path out = dir.resolve(e.getName()).normalize();
                // Existing files are kept, which also keeps classes unpacked on an earlier run.
                if (!out.startsWith(dir) || Files.exists(out)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out);
            }
        }
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(f -> Files.isRegularFile(f) && f.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order lists children before their parents, so each folder is already empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static String read(Path f) throws IOException { return Files.readString(f, StandardCharsets.UTF_8); }

    static void write(Path f, String s) throws IOException {
        Files.createDirectories(f.getParent());
        Files.writeString(f, s, StandardCharsets.UTF_8);
    }
}
