/*
 * Turns Maven-resolved AAR dependencies into what javac and packaging need, driven by the
 * key=value arguments held in the map o. run does the work in a fixed order. First it unpacks
 * every AAR and merges its jars into the class folders. Then it compares a stamp of the arguments
 * and the input timestamps against the APK, and stops if nothing changed. Otherwise it rewrites
 * every res tree, builds the extra "android" package, runs aapt once and writes library R classes
 * from the R.txt aapt left in work. Later steps read files the earlier ones wrote, so the order
 * cannot change.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step for an Android app built by Maven, without Gradle and without the Android SDK.
 * exec-maven-plugin runs it with the JDK's source launcher: java AarPrep.java key=value ...
 *
 * <ol>
 *   <li>unzips every AAR named in aars= (and testAars=), and extracts its classes.jar and libs/*.jar
 *       into classes= (testClasses=), which Maven puts on its compile and test class paths;</li>
 *   <li>copies each library's res/ and rewrites the aapt2-only syntax that Debian's aapt 1 rejects;</li>
 *   <li>builds a small package "android" holding the framework resources that the libraries use but
 *       framework-res.apk (API 29) lacks, at their real ids read from android.R in the android-all jar;</li>
 *   <li>runs aapt once: the app's R.java, R.txt and the resource APK; then an R class for every library
 *       package with the fields its own R.txt lists (values from the app's table, ids not final).</li>
 * </ol>
 * Arguments: aars, testAars (path lists), work, classes, testClasses, manifest, res, assets (optional), gen, apk,
 * frameworkRes, androidAll, aapt (optional, default "aapt"), rClasses (optional: "aapt" for aapt's --extra-packages).
 */
public class AarPrep {
    /**
     * DOTALL lets a macro body span lines; the lazy body stops at the first closing tag. Group 1
     * is the name, group 2 the body.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Macro names may contain dots as well as letters, digits and underscores.
     */
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Matches both the self-closing form and the empty open/close pair, so either becomes one item
     * tag.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
    /**
     * Group 1 is everything between "<attr" and ">", including a trailing "/" of a self-closing
     * tag. Dropping only the format keeps the tag well formed.
     */
    static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr\\b([^>]*\\bname=\"android:[^\"]+\"[^>]*)>");
    /**
     * The leading whitespace is part of the match, so removing it leaves no double space behind.
     */
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    /**
     * Accepts values such as "30%", "-2.5%" or "50%p". A dimen holding a unit such as "12dp" is
     * left alone.
     */
    static final Pattern FRACTION_DIMEN =
            Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    /**
     * Only references at the very start of a quoted value are rewritten.
     */
    static final Pattern ID_REF = Pattern.compile("\"@id/");
    /**
     * Group 1 is the manifest's package attribute; the lazy class stops at the first package=
     * inside the manifest tag.
     */
    static final Pattern PACKAGE = Pattern.compile("<manifest\\b[^>]*?\\bpackage=\"([^\"]+)\"", Pattern.DOTALL);
    // how res files name framework resources: android:attr="..", name="android:attr", @android:type/name, ?android:attr
    static final Pattern ANDROID_ATTR_USE = Pattern.compile("\\bandroid:([A-Za-z0-9_]+)\\s*=");
    /**
     * Catches style items such as name="android:textColor", where the attribute is named rather
     * than set.
     */
    static final Pattern ANDROID_NAME_USE = Pattern.compile("name=\"android:([A-Za-z0-9_]+)\"");
    static final Pattern ANDROID_REF = Pattern.compile("[@?]\\*?android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
    /**
     * Reads lines of aapt's resource dump, for example a spec line for android:attr/textColor, as
     * type and name.
     */
    static final Pattern DUMP_SPEC = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+):");

    /** Formats of framework attributes newer than API 29 (aapt needs them to encode values). */
    static final Map<String, String> ATTR_FORMATS = Map.ofEntries(
            Map.entry("lStar", "float"),
            Map.entry("preferKeepClear", "boolean"),
            Map.entry("autoHandwritingEnabled", "boolean"),
            Map.entry("handwritingBoundsOffsetLeft", "dimension"),
            Map.entry("handwritingBoundsOffsetTop", "dimension"),
            Map.entry("handwritingBoundsOffsetRight", "dimension"),
            Map.entry("handwritingBoundsOffsetBottom", "dimension"),
            Map.entry("searchResultHighlightColor", "color"),
            Map.entry("focusedSearchResultHighlightColor", "color"),
            Map.entry("windowSplashScreenBackground", "color"),
            Map.entry("windowSplashScreenAnimatedIcon", "reference"),
            Map.entry("windowSplashScreenAnimationDuration", "integer"),
            Map.entry("windowSplashScreenIconBackgroundColor", "color"),
            Map.entry("windowSplashScreenBrandingImage", "reference"));
    /**
     * Fallback for an attr not listed in ATTR_FORMATS; it lets aapt accept any kind of value.
     */
    static final String ANY_FORMAT = "reference|string|color|dimension|boolean|integer|float|fraction";
    static final int VERSION = 2; // bump to force a rebuild after changing this file

    /**
     * Arguments in the order given. A repeated key keeps its last value, and the order feeds the
     * stamp text, so reordering arguments forces a rebuild.
     */
    final Map<String, String> o = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        AarPrep p = new AarPrep();
        for (String s : args) {
            // Each argument must contain '=' and is split at the first one, so a value may itself
            // contain '='.
            int i = s.indexOf('=');
            p.o.put(s.substring(0, i), s.substring(i + 1));
        }
        p.run();
    }

    Path path(String key) {
        String v = o.get(key);
        // Required arguments fail fast with the key's name rather than a null path later.
        if (v == null) throw new IllegalArgumentException("missing argument " + key + "=");
        return Path.of(v);
    }

    List<Path> paths(String key) {
        // A missing key means an empty list. Entries are split on the platform path separator and
        // blanks dropped, so "a.aar::b.aar" gives two paths.
        String v = o.getOrDefault(key, "");
        return Arrays.stream(v.split(File.pathSeparator)).filter(s -> !s.isBlank()).map(Path::of)
                .collect(Collectors.toList());
    }

    void run() throws Exception {
        long t0 = System.currentTimeMillis();
        Path work = path("work");
        Path gen = path("gen");
        Path apk = path("apk");
        Path frameworkRes = path("frameworkRes");
        String aapt = o.getOrDefault("aapt", "aapt");
        Files.createDirectories(work);

        // 1. AARs: unzip; their jars' classes into the output folders (Maven's class paths)
        List<Path> libs = new ArrayList<>();
        // Unpacking runs before the up-to-date check, so the class folders are refreshed on every
        // run. classes= is only read when aars is non-empty.
        for (Path aar : paths("aars")) libs.add(unpack(aar, work.resolve("libs"), path("classes")));
        // The returned directory is dropped: test AARs feed only the test class path, never aapt.
        for (Path aar : paths("testAars")) unpack(aar, work.resolve("test-libs"), path("testClasses"));

        // nothing to do if no input changed since the last run
        Path stamp = work.resolve("aarprep.inputs");
        // Stamp text: VERSION plus every argument. Any change of either forces a full rebuild even
        // when file times are old.
        String inputsText = "version " + VERSION + "\n" + o.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue())
                .collect(Collectors.joining("\n"));
        // testAars are not listed, so changing one alone does not rerun the resource steps.
        List<Path> inputs = new ArrayList<>(List.of(path("manifest"), path("res"), frameworkRes));
        inputs.addAll(paths("aars"));
        if (o.containsKey("assets")) inputs.add(path("assets"));
        // All four must hold. A missing gen folder, a missing or different stamp, or any input
        // newer than the APK means rebuild.
        if (Files.isDirectory(gen) && Files.exists(stamp) && Files.readString(stamp).equals(inputsText)
                && upToDate(apk, inputs)) {
            System.out.println("[AarPrep] resources up to date");
            return;
        }
        // The stamp is removed before any work, so a run that fails part way always rebuilds next
        // time.
        Files.deleteIfExists(stamp);

        // 2. library resources, rewritten for aapt 1; library packages that need an R class
        Map<String, String> macros = new TreeMap<>();
        // Macros from all libraries go into one map before any rewriting, since a library may use
        // a macro another defines. A name defined twice keeps the later library's body.
        for (Path lib : libs) {
            Path values = lib.resolve("res/values/values.xml");
            if (Files.isRegularFile(values)) {
                // Only values/values.xml is scanned for definitions.
                Matcher m = MACRO.matcher(read(values));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        List<Path> resDirs = new ArrayList<>();
        Map<String, List<Path>> rPackages = new TreeMap<>();
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            // A library with no regular file under res/ adds no -S folder. The target folder uses
            // the unique unpack name, so two libraries never share one.
            if (hasFiles(res)) resDirs.add(rewriteRes(res, work.resolve("res").resolve(lib.getFileName()), macros));
            Path rtxt = lib.resolve("R.txt"); // the library's code uses its R class iff R.txt is not empty
            if (Files.isRegularFile(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = PACKAGE.matcher(read(lib.resolve("AndroidManifest.xml")));
                // A library whose manifest has no package attribute gets no R class. Libraries
                // sharing a package have their R.txt files merged into one class.
                if (m.find()) rPackages.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rtxt);
            }
        }

        // the app's own res/ gets the same rewrites (e.g. ConstraintLayout's forward @id/ references)
        Path appRes = rewriteRes(path("res"), work.resolve("app-res"), macros);

        // 3. framework resources newer than framework-res.apk, at their real ids
        List<Path> allRes = new ArrayList<>(resDirs);
        allRes.add(appRes);
        // The app's own rewritten res is scanned too, so app layouts can also pull in newer
        // framework names.
        Path extraApk = buildFrameworkExtras(aapt, frameworkRes, allRes, work.resolve("android-extra"));

        // 4. aapt: the app's R.java, the symbol table R.txt and the resource APK
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(apk.toAbsolutePath().getParent());
        // --auto-add-overlay lets each later -S folder add resources absent from earlier ones
        // instead of failing.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", path("manifest").toString(), "-S", appRes.toString()));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString())); // the first -S wins: app, then libraries
        if (o.containsKey("assets") && Files.isDirectory(path("assets")))
            cmd.addAll(List.of("-A", path("assets").toString()));
        if (extraApk != null) cmd.addAll(List.of("-I", extraApk.toString())); // must come before framework-res
        // --output-text-symbols makes aapt write R.txt into work; step 5 reads it from there.
        cmd.addAll(List.of("-I", frameworkRes.toString(), "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", work.toString()));
        // rClasses=aapt: let aapt write every library's R (all resources in each: ~25 times more R.java)
        boolean aaptR = "aapt".equals(o.get("rClasses"));
        // aapt takes the package list joined with ':'.
        if (aaptR && !rPackages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", rPackages.keySet())));
        // Records the exact command line in work, so the aapt step can be rerun by hand.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        exec(cmd);

        // 5. an R class per library package: the fields of its R.txt, with the app's final values
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            // Split limit 4 keeps an array's brace list whole. For example "int[] styleable Foo {
            // 0x7f010001, 0x7f010002 }" maps key "styleable Foo" to "{ 0x7f010001, 0x7f010002 }".
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[3]);
        }
        // Skipped when aapt already wrote every library R via --extra-packages.
        if (!aaptR)
            for (Map.Entry<String, List<Path>> e : rPackages.entrySet()) writeLibraryR(e.getKey(), e.getValue(), values, gen);
        // Written only after every step succeeded; with it, the next run can skip all the resource
        // steps.
        Files.writeString(stamp, inputsText);
        System.out.printf("[AarPrep] %d AARs, %d res dirs, %d library R classes, %.1f s%n",
                libs.size(), resDirs.size(), rPackages.size(), (System.currentTimeMillis() - t0) / 1000.0);
    }

    /** Unzips an AAR (again only if it changed); extracts classes.jar and libs/*.jar into classesDir. */
    static Path unpack(Path aar, Path libsDir, Path classesDir) throws IOException {
        // name: file name + hash of the full path, as two groups may have artifacts of the same name
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "") + "-"
                + Integer.toHexString(aar.toAbsolutePath().toString().hashCode());
        Path dir = libsDir.resolve(name);
        Path stamp = dir.resolve(".unpacked");
        // Re-unpacks when no stamp exists or the stamp is older than the AAR file. Only the
        // stamp's time is compared, not its content.
        if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
            // Clearing first ensures files dropped from a newer AAR do not linger.
            deleteTree(dir);
            try (InputStream in = Files.newInputStream(aar)) {
                unzip(in, dir, n -> true);
            }
            Files.writeString(stamp, aar.toString());
        }
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        jars.addAll(list(dir.resolve("libs"), ".jar"));
        for (Path jar : jars)
            try (InputStream in = Files.newInputStream(jar)) {
                // Keeps each jar's manifest, module descriptor and signature files out of the
                // merged class folder that all AARs share.
                unzip(in, classesDir, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class")
                        && !n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"));
            }
        return dir;
    }

    /** Copies res/ to out/, rewriting aapt2-only syntax that aapt 1 rejects. */
    static Path rewriteRes(Path res, Path out, Map<String, String> macros) throws IOException {
        // The output is rebuilt from scratch each time, so a file removed from res also disappears
        // from the copy.
        deleteTree(out);
        Files.createDirectories(out);
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path target = out.resolve(res.relativize(f).toString());
                Files.createDirectories(target.getParent());
                // Non-XML files, such as images, are copied unchanged.
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                // Any folder whose name starts with "values" (values-v21, values-night and so on)
                // gets the value-file rewrites; all other XML gets the reference rewrites.
                boolean values = f.getParent().getFileName().toString().startsWith("values");
                String t = read(f);
                // Definitions are removed because aapt 1 has no macro tag. References are expanded
                // from the map gathered across all libraries.
                t = MACRO.matcher(t).replaceAll("");                      // <macro> definitions (aapt2 only)
                t = expandMacros(t, macros, 0);                            // @macro/name -> the macro's text
                if (values) {
                    t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");        // <id name=".."/>
                    // For example `<attr name="android:textSize" format="dimension"/>` becomes
                    // `<attr name="android:textSize"/>`.
                    t = ANDROID_ATTR_DECL.matcher(t).replaceAll(m ->     // <attr name="android:x" format=".."/>
                            Matcher.quoteReplacement("<attr" + FORMAT.matcher(m.group(1)).replaceAll("") + ">"));
                    t = FRACTION_DIMEN.matcher(t).replaceAll(               // <dimen name="x">30%</dimen>
                            "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                } else {
                    // Every @id/ becomes @+id/, which declares the id if it does not exist yet and
                    // simply refers to it otherwise.
                    t = ID_REF.matcher(t).replaceAll("\"@+id/");           // @id/x used before its @+id/x
                    // Only files that mention the aapt namespace go through the DOM parser; all
                    // others stay plain text.
                    if (t.contains(AAPT_NS))                                 // <aapt:attr> inline resources
                        t = extractInline(t, target.getParent(), target.getFileName().toString().replaceFirst("\\.xml$", ""));
                }
                Files.writeString(target, t);
            }
        }
        return out;
    }

    static final String AAPT_NS = "http://schemas.android.com/aapt";

    /**
     * aapt2's inline resources: {@code <aapt:attr name="android:animation"><objectAnimator …/></aapt:attr>} becomes a
     * file of its own next to this one (name__0.xml, …) and the attribute android:animation="@type/name__0" on the parent.
     */
    static String extractInline(String xml, Path dir, String baseName) throws IOException {
        try {
            javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            org.w3c.dom.Document doc = f.newDocumentBuilder().parse(new org.xml.sax.InputSource(new java.io.StringReader(xml)));
            org.w3c.dom.Element root = doc.getDocumentElement();
            // The resource type is the folder name before its first '-', so "drawable-v24" gives
            // "drawable". Extracted files land in the same folder and keep its qualifiers.
            String type = dir.getFileName().toString().replaceFirst("-.*$", "");
            int n = 0;
            // Each pass finds the first remaining inline attr and removes it, so the loop ends
            // when none is left. n numbers the files, so two inline blocks in vector.xml give
            // vector__0.xml and vector__1.xml.
            for (org.w3c.dom.Element a; (a = firstInline(root)) != null; n++) {
                org.w3c.dom.Element parent = (org.w3c.dom.Element) a.getParentNode();
                org.w3c.dom.Element child = null;
                // The last element child of the inline attr becomes the new file's root; text and
                // comments are ignored.
                for (org.w3c.dom.Node c = a.getFirstChild(); c != null; c = c.getNextSibling())
                    if (c instanceof org.w3c.dom.Element) child = (org.w3c.dom.Element) c;
                String name = baseName + "__" + n;
                org.w3c.dom.Document sub = f.newDocumentBuilder().newDocument();
                org.w3c.dom.Element subRoot = (org.w3c.dom.Element) sub.importNode(child, true);
                sub.appendChild(subRoot);
                // Namespace declarations are copied from the source root so prefixes such as
                // android: still resolve in the new file. A declaration already on the child is
                // kept.
                org.w3c.dom.NamedNodeMap attrs = root.getAttributes();   // the namespaces declared on the root
                for (int i = 0; i < attrs.getLength(); i++) {
                    org.w3c.dom.Attr at = (org.w3c.dom.Attr) attrs.item(i);
                    if ("http://www.w3.org/2000/xmlns/".equals(at.getNamespaceURI()) && !subRoot.hasAttribute(at.getName()))
                        subRoot.setAttributeNS(at.getNamespaceURI(), at.getName(), at.getValue());
                }
                // The extracted file is processed recursively, so nested inline blocks become
                // files such as vector__0__0.xml.
                Files.writeString(dir.resolve(name + ".xml"), extractInline(serialize(sub), dir, name));
                String attr = a.getAttribute("name");
                int colon = attr.indexOf(':');
                // The prefix is resolved in the inline element's scope. An unprefixed name is set
                // with no namespace.
                String ns = colon < 0 ? null : a.lookupNamespaceURI(attr.substring(0, colon));
                parent.setAttributeNS(ns, attr, "@" + type + "/" + name);
                // Removing the element is what lets firstInline move on to the next one.
                parent.removeChild(a);
            }
            return serialize(doc);
        } catch (javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException
                 | javax.xml.transform.TransformerException e) {
            // Parse and serialization errors surface as IOException naming the file being
            // rewritten.
            throw new IOException("cannot rewrite aapt:attr in " + dir.resolve(baseName + ".xml"), e);
        }
    }

    /**
     * Depth-first in document order: a child's subtree is searched before later siblings. The
     * element passed in is never itself returned.
     */
    static org.w3c.dom.Element firstInline(org.w3c.dom.Element e) {
        for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (!(c instanceof org.w3c.dom.Element)) continue;
            org.w3c.dom.Element ce = (org.w3c.dom.Element) c;
            if (AAPT_NS.equals(ce.getNamespaceURI()) && "attr".equals(ce.getLocalName())) return ce;
            org.w3c.dom.Element found = firstInline(ce);
            if (found != null) return found;
        }
        return null;
    }

    static String serialize(org.w3c.dom.Document doc) throws javax.xml.transform.TransformerException {
        // A transformer with no stylesheet copies the tree unchanged into text.
        javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        java.io.StringWriter w = new java.io.StringWriter();
        t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(w));
        return w.toString();
    }

    static String expandMacros(String t, Map<String, String> macros, int depth) {
        // The depth check limits expansion to eleven passes, so macros that refer to each other
        // cannot recurse forever. Text without "@macro/" returns at once.
        if (depth > 10 || !t.contains("@macro/")) return t;
        // Each pass replaces every reference; an undefined name aborts the build. For example a =
        // "@macro/b" and b = "@string/x" gives "@macro/b" after one pass and "@string/x" after the
        // next.
        String r = MACRO_REF.matcher(t).replaceAll(mr -> {
            String v = macros.get(mr.group(1));
            if (v == null) throw new IllegalStateException("unknown macro " + mr.group(1));
            return Matcher.quoteReplacement(v);
        });
        return expandMacros(r, macros, depth + 1);
    }

    /**
     * Finds the android: resources that the res dirs use and framework-res.apk lacks, and builds a package "android"
     * with just those, at the public ids of android.R in the android-all jar (aapt takes it as a second -I).
     */
    Path buildFrameworkExtras(String aapt, Path frameworkRes, List<Path> resDirs, Path dir) throws Exception {
        Set<String> known = new TreeSet<>();
        // Every type/name the framework APK defines, for example "attr/textColor".
        Matcher dm = DUMP_SPEC.matcher(capture(List.of(aapt, "dump", "resources", frameworkRes.toString())));
        while (dm.find()) known.add(dm.group(1) + "/" + dm.group(2));
        Set<String> used = new TreeSet<>();
        for (Path r : resDirs) {
            try (Stream<Path> files = Files.walk(r)) {
                for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                    String t = read(f);
                    // The three scans over-collect on purpose: any collected name that is neither
                    // in framework-res nor in android.R is only reported.
                    Matcher m = ANDROID_ATTR_USE.matcher(t);
                    while (m.find()) used.add("attr/" + m.group(1));
                    m = ANDROID_NAME_USE.matcher(t);
                    while (m.find()) used.add("attr/" + m.group(1));
                    m = ANDROID_REF.matcher(t);
                    while (m.find()) used.add((m.group(1) == null ? "attr" : m.group(1)) + "/" + m.group(2));
                }
            }
        }
        // What remains is used by the res folders but missing from framework-res.
        used.removeAll(known);
        Map<String, Integer> ids = new LinkedHashMap<>();
        List<String> unknown = new ArrayList<>();
        // A null parent keeps the class path out, so android.R comes from the android-all jar
        // alone.
        try (URLClassLoader cl = new URLClassLoader(new URL[] {path("androidAll").toUri().toURL()}, null)) {
            for (String u : used) {
                String type = u.substring(0, u.indexOf('/')), name = u.substring(u.indexOf('/') + 1);
                try {
                    Class<?> c = Class.forName("android.R$" + type, false, cl);
                    // Field names use '_' for '.', so style "Theme.Material" is read from field
                    // Theme_Material.
                    ids.put(u, c.getField(name.replace('.', '_')).getInt(null));
                } catch (ClassNotFoundException | NoSuchFieldException e) {
                    // A type with no nested R class, or a name with no field, is only listed and
                    // left out of the package.
                    unknown.add(u);
                }
            }
        }
        if (!unknown.isEmpty())
            System.out.println("[AarPrep] android: names neither in framework-res nor in android.R: " + unknown);
        // With nothing to add, run leaves out the extra -I.
        if (ids.isEmpty()) return null;
        StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        for (Map.Entry<String, Integer> e : ids.entrySet()) {
            String type = e.getKey().substring(0, e.getKey().indexOf('/')), name = e.getKey().substring(type.length() + 1);
            switch (type) {
                case "attr" -> {
                    String format = ATTR_FORMATS.get(name);
                    if (format == null) {
                        format = ANY_FORMAT;
                        System.out.println("[AarPrep] WARNING: format of android:attr/" + name
                                + " unknown (add it to ATTR_FORMATS); using " + format);
                    }
                    values.append("  <attr name=\"").append(name).append("\" format=\"").append(format).append("\"/>\n");
                }
                // Placeholder values: each entry only has to exist with its type.
                case "color" -> values.append("  <color name=\"").append(name).append("\">#00000000</color>\n");
                case "dimen" -> values.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n");
                case "string" -> values.append("  <string name=\"").append(name).append("\">x</string>\n");
                case "integer" -> values.append("  <integer name=\"").append(name).append("\">0</integer>\n");
                case "bool" -> values.append("  <bool name=\"").append(name).append("\">false</bool>\n");
                case "style" -> values.append("  <style name=\"").append(name).append("\"/>\n");
                case "id" -> values.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
                default -> values.append("  <item type=\"").append(type).append("\" name=\"").append(name)
                        .append("\">#00000000</item>\n");
            }
            // public.xml pins each entry to its android.R id, padded to eight hex digits; 16842753
            // is written "0x01010001".
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, e.getValue()));
        }
        System.out.println("[AarPrep] android resources newer than framework-res.apk, added for aapt: " + ids.size() + ": "
                + ids.keySet().stream().map(k -> k.replaceFirst("_[0-9]+$", "_*")).distinct().limit(8)
                .collect(Collectors.joining(" ")) + (ids.size() > 8 ? " ..." : ""));
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), values.append("</resources>\n"));
        Files.writeString(dir.resolve("res/values/public.xml"), pub.append("</resources>\n"));
        Path out = dir.resolve("android-extra.apk");
        // -x asks aapt for non-application resource ids, which the pinned ids in public.xml need.
        exec(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", out.toString()));
        return out;
    }

    static void writeLibraryR(String pkg, List<Path> rtxts, Map<String, String> values, Path gen) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        // Keys are "type name". The first occurrence across merged R.txt files wins and later
        // duplicates are skipped.
        Set<String> seen = new TreeSet<>();
        List<String> lines = new ArrayList<>();
        for (Path rtxt : rtxts) lines.addAll(Files.readAllLines(rtxt));
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            // Lines with fewer than three fields are ignored.
            if (f.length < 3 || !seen.add(f[1] + " " + f[2])) continue;
            String v = values.get(f[1] + " " + f[2]);
            if (v == null) continue; // R.txt of an older build may list a resource its newer dependencies dropped
            StringBuilder b = types.computeIfAbsent(f[1], k -> new StringBuilder());
            // styleable arrays are emitted as final int[] fields; every int field stays non-final.
            if (f[0].equals("int[]"))
                b.append("    public static final int[] ").append(f[2]).append(" = ").append(v).append(";\n");
            else
                b.append("    public static int ").append(f[2]).append(" = ").append(v).append(";\n");
        }
        StringBuilder src = new StringBuilder("/* Generated by AarPrep from the library's R.txt. */\npackage "
                + pkg + ";\n\npublic final class R {\n  private R() {}\n");
        // Types come out sorted by name, one nested class per type, such as R.string.
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            src.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey())
                    .append("() {}\n").append(t.getValue()).append("  }\n");
        // For example package "androidx.core" is written to gen/androidx/core/R.java.
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src.append("}\n"));
    }

    // ---- helpers ----

    static void exec(List<String> cmd) throws IOException, InterruptedException {
        // stderr is merged into stdout and read completely before waitFor, so a full pipe cannot
        // stall the child.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // with two -I packages named "android", aapt warns at each lookup of an id past framework-res's entry count
        String shown = out.lines().filter(l -> !l.isBlank())
                .filter(l -> !l.contains("is beyond type entryCount") && !l.contains("entry count inconsistent"))
                .collect(Collectors.joining("\n"));
        if (!shown.isEmpty()) System.out.println(shown);
        // The output is printed before a non-zero exit code throws.
        if (rc != 0) throw new IllegalStateException("failed (exit " + rc + "): " + String.join(" ", cmd));
    }

    static String capture(List<String> cmd) throws IOException, InterruptedException {
        // stderr is discarded, so only stdout is parsed by the caller.
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
        return out;
    }

    interface NameFilter {
        boolean accept(String name);
    }

    static void unzip(InputStream in, Path dest, NameFilter filter) throws IOException {
        Path root = dest.toAbsolutePath().normalize();
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                // Normalizing, then checking the prefix, rejects any entry whose path would leave
                // dest.
                Path target = root.resolve(e.getName()).normalize();
                if (!target.startsWith(root)) throw new IOException("bad zip entry " + e.getName());
                FileTime time = e.getLastModifiedTime();
                // Skips an entry whose file already has the same time and the same size. A size of
                // -1 means the stream does not know the size, and then time alone decides.
                if (time != null && Files.exists(target) && Files.getLastModifiedTime(target).equals(time)
                        && (e.getSize() < 0 || Files.size(target) == e.getSize())) continue;
                Files.createDirectories(target.getParent());
                Files.copy(z, target, StandardCopyOption.REPLACE_EXISTING);
                // Copying the entry's time onto the file is what lets the next run's check skip
                // unchanged entries.
                if (time != null) Files.setLastModifiedTime(target, time);
            }
        }
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted so the order of extracted jars is stable between runs.
            return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        // Directories alone do not count; at least one regular file must exist.
        if (!Files.isDirectory(dir)) return false;
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /** true if out exists and is newer than every file and folder under inputs. */
    static boolean upToDate(Path out, List<Path> inputs) throws IOException {
        if (!Files.exists(out)) return false;
        FileTime outTime = Files.getLastModifiedTime(out);
        for (Path in : inputs) {
            if (!Files.exists(in)) continue;
            // The walk includes the folders themselves, so adding or removing a file, which
            // changes a folder's time, also counts. Inputs that do not exist are ignored.
            try (Stream<Path> s = Files.walk(in)) {
                for (Path p : (Iterable<Path>) s::iterator)
                    if (Files.getLastModifiedTime(p).compareTo(outTime) > 0) return false;
            }
        }
        return true;
    }

    static String read(Path f) throws IOException {
        return Files.readString(f, StandardCharsets.UTF_8);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their parents, so each folder is empty when
            // deleted. A failure escapes as UncheckedIOException.
            s.sorted(Comparator.reverseOrder()).forEach(p -> {
                try {
                    Files.delete(p);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }
}
