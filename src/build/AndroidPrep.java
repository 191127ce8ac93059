/*
 * Prepares an Android build without the usual toolchain: it unpacks resolved AAR archives, copies
 * their compiled classes into the main or test class output, rewrites their resource XML into a
 * form aapt accepts, and finally runs aapt to produce generated sources and a resource APK. run
 * drives everything in a fixed order: explode the archives, read the framework's public resources
 * and API level, scan every values directory for macros and style names, rewrite each res tree
 * into target/aar-res, merge assets, then invoke aapt. The rewriting methods share instance state
 * (fwPublic, fwApi, macros, styleNames, navigationNames, log). Because of that, readFramework and
 * collectValues must finish before any sanitizeResDir call.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build helper for a plain-Maven Android project (no Gradle, no Android SDK), run by the pom with
 * the JDK's source launcher: {@code java src/build/AndroidPrep.java key=value ...}.
 *
 * <ol>
 *   <li>explodes every AAR that Maven resolved (lists written by dependency:build-classpath);
 *   <li>unzips each AAR's classes.jar (and libs/*.jar) into target/classes (main) or
 *       target/test-classes (test-only AARs), so that javac, kotlinc and surefire see them;
 *   <li>rewrites the AARs' res/ so that Debian's aapt v1 (Android 10) can compile it against
 *       framework-res.apk (API 29): AAPT2-only syntax ({@code <id>}, {@code <macro>},
 *       {@code aapt:attr} inline resources) is turned into aapt v1 syntax, resource directories for
 *       API levels above the framework's are dropped, and references to framework attributes the
 *       framework does not have (e.g. android:lStar) are removed or renamed;
 *   <li>runs aapt: generates R.java for the app package and every library package
 *       (--extra-packages) and the resource APK Robolectric loads (binary resources mode).
 * </ol>
 */
public class AndroidPrep {
  /**
   * Namespace URIs compared with the DOM's getNamespaceURI; this only works because builder makes
   * the parser namespace-aware.
   */
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String AAPT_NS = "http://schemas.android.com/aapt";
  static final String XMLNS_NS = "http://www.w3.org/2000/xmlns/";

  // Formats for framework attributes newer than the framework-res.apk aapt links against.
  static final Map<String, String> NEW_ATTR_FORMATS = Map.of("lStar", "float");

  /**
   * Command-line options as key=value pairs; target is read in the constructor, so it must always
   * be given.
   */
  final Map<String, String> opt;
  final Path target;
  /**
   * Framework API level; it stays 0 until readFramework sets it, and readFramework falls back to
   * 29 when nothing could be read. Resource directories qualified with a higher vN are dropped.
   */
  int fwApi;
  final Set<String> fwPublic = new HashSet<>(); // "type/name" of public framework resources
  /**
   * Macro name to its trimmed body, filled by collectValues over all libraries and then the app; a
   * later definition of the same name replaces an earlier one.
   */
  final Map<String, String> macros = new HashMap<>();
  /**
   * Local android_<attr> names that have already been given a format, so only the first declaring
   * styleable carries one.
   */
  final Set<String> definedRenamedAttrs = new HashSet<>();
  final Set<String> styleNames = new HashSet<>(); // every style defined by the app or a library
  /**
   * A TreeSet keeps graph names sorted, so the generated navigation class lists them in a stable
   * order.
   */
  final Set<String> navigationNames = new TreeSet<>(); // res/navigation graphs, compiled as xml
  /**
   * Exploded directory names taken in this run; explode adds a numeric suffix on a collision.
   */
  final Set<String> usedNames = new HashSet<>();
  /**
   * One line per rewrite; it is written out before aapt runs, so it exists even when aapt fails.
   */
  final List<String> log = new ArrayList<>();

  AndroidPrep(Map<String, String> opt) {
    this.opt = opt;
    this.target = Paths.get(opt.get("target"));
  }

  public static void main(String[] args) throws Exception {
    Map<String, String> opt = new LinkedHashMap<>();
    for (String a : args) {
      // Splits at the first '=', so a value may itself contain '='; a repeated key keeps its last
      // value.
      int i = a.indexOf('=');
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    long t0 = System.currentTimeMillis();
    new AndroidPrep(opt).run();
    System.out.println("[AndroidPrep] done in " + (System.currentTimeMillis() - t0) + " ms");
  }

  void run() throws Exception {
    String aapt = opt.getOrDefault("aapt", "aapt");
    Path fw = Paths.get(opt.get("framework"));
    List<Path> mainAars = readList(opt.get("mainAars"));
    List<Path> testAars = readList(opt.get("testAars"));
    // An AAR on both lists is treated as main only, so its classes land in the main output once.
    testAars.removeAll(mainAars);

    Path exploded = target.resolve("aar");
    Path classes = Paths.get(opt.get("classes"));
    Path testClasses = Paths.get(opt.get("testClasses"));
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);

    List<Path> libDirs = new ArrayList<>();
    // Main AARs are exploded first, so on a name clash they keep the unsuffixed directory name;
    // libDirs keeps this order for resources and assets.
    for (Path aar : mainAars) libDirs.add(explode(aar, exploded, classes));
    for (Path aar : testAars) libDirs.add(explode(aar, exploded, testClasses));

    // ---- resources ----
    readFramework(aapt, fw);
    List<Path> resDirs = new ArrayList<>();
    Set<String> packages = new LinkedHashSet<>();
    String appPackage = opt.get("package");
    // Values from every library and the app are collected before anything is rewritten, because
    // missingImplicitParent and expandMacros need the complete set of style names and macros.
    for (Path lib : libDirs) {
      if (Files.isDirectory(lib.resolve("res"))) collectValues(lib.resolve("res"));
    }
    if (Files.isDirectory(Paths.get(opt.get("appRes")))) collectValues(Paths.get(opt.get("appRes")));
    Path sanitizedRoot = target.resolve("aar-res");
    // The rewritten tree is rebuilt from scratch each run, so resources removed upstream do not
    // linger.
    deleteTree(sanitizedRoot);
    for (Path lib : libDirs) {
      Path res = lib.resolve("res");
      String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
      boolean hasR = Files.exists(lib.resolve("R.txt")) && Files.size(lib.resolve("R.txt")) > 0;
      // A library's package is passed to aapt as an extra package only when it differs from the
      // app's and the library has a non-empty R.txt or a regular file under res; the LinkedHashSet
      // drops duplicates and keeps first-seen order.
      if (pkg != null && !pkg.equals(appPackage) && (hasR || nonEmpty(res))) packages.add(pkg);
      if (nonEmpty(res)) {
        // The directory name comes from explode, which made it unique, so two libraries never
        // share an output tree.
        Path out = sanitizedRoot.resolve(lib.getFileName()).resolve("res");
        sanitizeResDir(res, out);
        resDirs.add(out);
      }
    }
    // assets: AARs' assets first, app assets override
    Path assets = target.resolve("merged-assets");
    deleteTree(assets);
    Files.createDirectories(assets);
    // Later copies replace earlier files, so for a path found in several AARs the last library in
    // list order wins, and the app's assets, copied last, win over all.
    for (Path lib : libDirs) copyTree(lib.resolve("assets"), assets);
    copyTree(Paths.get(opt.get("appAssets")), assets);

    Path gen = Paths.get(opt.get("genDir"));
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = Paths.get(opt.get("resourceApk"));
    Files.deleteIfExists(apk);
    // -m with -J writes generated sources into package directories under gen; --auto-add-overlay
    // allows resources that exist only in a later -S directory.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--no-crunch",
        "--auto-add-overlay", "-m", "-J", gen.toString(),
        "-M", opt.get("manifest"), "-I", fw.toString(),
        "-F", apk.toString(), "-A", assets.toString()));
    if (opt.containsKey("minSdk")) cmd.addAll(List.of("--min-sdk-version", opt.get("minSdk")));
    if (opt.containsKey("targetSdk")) cmd.addAll(List.of("--target-sdk-version", opt.get("targetSdk")));
    Path appRes = Paths.get(opt.get("appRes"));
    // nonEmpty is false for a missing directory, so an app without res passes no app -S; when
    // present, the app's tree comes before every library tree.
    if (nonEmpty(appRes)) {
      // the app's own res goes through the same rewriting (AVD inline resources, forward @id refs, ...)
      Path out = sanitizedRoot.resolve("_app").resolve("res");
      sanitizeResDir(appRes, out);
      cmd.addAll(List.of("-S", out.toString()));
    }
    for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
    // extraPackages is colon-separated; the set ignores packages already found in libraries.
    if (opt.containsKey("extraPackages")) packages.addAll(List.of(opt.get("extraPackages").split(":")));
    if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
    // The command line and the rewrite log are written before aapt starts, so both are left for
    // inspection if aapt fails.
    Files.writeString(target.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Files.write(target.resolve("aar-sanitize.log"), log);
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc + "; command in " + target.resolve("aapt-command.txt"));
    // Runs after aapt because it edits the R.java files aapt has just generated; it is skipped
    // when no navigation graphs were seen.
    if (!navigationNames.isEmpty()) addNavigationClass(gen);
    System.out.println("[AndroidPrep] " + mainAars.size() + " main AARs, " + testAars.size()
        + " test AARs, " + resDirs.size() + " resource dirs, R packages: " + packages.size()
        + ", sanitizer changes: " + log.size() + " (see target/aar-sanitize.log)");
  }

  // ------------------------------------------------------------------ AARs

  static List<Path> readList(String file) throws IOException {
    // Reads a file of paths joined by the platform path separator; a null name, a missing file or
    // blank content yields an empty mutable list, which run relies on for removeAll.
    List<Path> out = new ArrayList<>();
    if (file == null || !Files.exists(Paths.get(file))) return out;
    String s = Files.readString(Paths.get(file)).trim();
    if (s.isEmpty()) return out;
    for (String e : s.split(Pattern.quote(File.pathSeparator))) if (!e.isBlank()) out.add(Paths.get(e.trim()));
    return out;
  }

  /** Unzips an AAR into exploded/NAME (once) and its classes into classesDir; returns the dir. */
  Path explode(Path aar, Path exploded, Path classesDir) throws IOException {
    String base = aar.getFileName().toString().replaceAll("\\.aar$", ""), name = base;
    // Only a trailing .aar is stripped; a taken name gets -2, -3 and so on, e.g. two core-1.0.aar
    // from different groups become core-1.0 and core-1.0-2.
    for (int i = 2; !usedNames.add(name); i++) name = base + "-" + i; // same artifactId-version, other groupId
    Path dir = exploded.resolve(name);
    Path stamp = dir.resolve(".exploded");
    // Signature of path, size and modification time; the archive is extracted again only when the
    // stamp holds a different signature, and the old directory is cleared first.
    String sig = aar.toString() + ":" + Files.size(aar) + ":" + Files.getLastModifiedTime(aar).toMillis();
    if (!(Files.exists(stamp) && Files.readString(stamp).equals(sig))) {
      deleteTree(dir);
      unzip(aar, dir, n -> true);
      Files.writeString(stamp, sig);
    }
    // A second stamp inside the class output lets a cleaned class directory be refilled even while
    // the exploded copy is still current.
    Path classesStamp = classesDir.resolve("META-INF/aar/" + name + ".stamp");
    if (!(Files.exists(classesStamp) && Files.readString(classesStamp).equals(sig))) {
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs"))) {
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
          // classes.jar is taken first, then the libs jars sorted, so which copy of a duplicated
          // class survives REPLACE_EXISTING is the same every run.
          s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      }
      for (Path jar : jars) {
        // Each jar's manifest and module descriptors are skipped, so the output is one merged
        // class tree.
        unzip(jar, classesDir, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class"));
      }
      Files.createDirectories(classesStamp.getParent());
      Files.writeString(classesStamp, sig);
    }
    return dir;
  }

  interface NameFilter { boolean accept(String name); }

  static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      ZipEntry e;
      while ((e = in.getNextEntry()) != null) {
        // Directory entries are skipped; parent directories are created for each file instead.
        if (e.isDirectory() || !filter.accept(e.getName())) continue;
        Path out = dest.resolve(e.getName()).normalize();
        // An entry whose normalized path leaves dest, such as ../x, aborts with an IOException
        // instead of being written.
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        Files.createDirectories(out.getParent());
        // Copying from the ZipInputStream reads only the current entry's bytes; an existing file
        // is overwritten.
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    // Takes the first package="..." attribute anywhere in the text; no manifest or no match gives
    // null, which run treats as no package.
    Matcher m = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  // ------------------------------------------------------------------ framework

  void readFramework(String aapt, Path fw) throws Exception {
    Path cache = target.resolve("framework-public.txt");
    List<String> lines;
    // The cache is reused only while it is newer than the framework file; otherwise aapt is run
    // again and the cache is rewritten.
    if (Files.exists(cache) && Files.getLastModifiedTime(cache).compareTo(Files.getLastModifiedTime(fw)) > 0) {
      lines = Files.readAllLines(cache);
    } else {
      Process p = new ProcessBuilder(aapt, "dump", "resources", fw.toString()).redirectErrorStream(true).start();
      // public resources carry SPEC_PUBLIC (0x40000000) in their flags
      Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+): flags=0x([0-9a-f]+)");
      lines = new ArrayList<>();
      try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
        String l;
        while ((l = r.readLine()) != null) {
          Matcher m = spec.matcher(l);
          if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) lines.add(m.group(1) + "/" + m.group(2));
        }
      }
      // waitFor comes only after the output has been drained, so the process cannot block on a
      // full pipe.
      p.waitFor();
      Process b = new ProcessBuilder(aapt, "dump", "badging", fw.toString()).redirectErrorStream(true).start();
      String badging = new String(b.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      b.waitFor();
      Matcher m = Pattern.compile("platformBuildVersionCode='(\\d+)'").matcher(badging);
      Matcher m2 = Pattern.compile("(?:sdkVersion|compileSdkVersion)[=:]'(\\d+)'").matcher(badging);
      // The API level goes in first as #api=N, taken from platformBuildVersionCode, else
      // sdkVersion or compileSdkVersion, else 29.
      lines.add(0, "#api=" + (m.find() ? m.group(1) : m2.find() ? m2.group(1) : "29"));
      Files.createDirectories(target);
      Files.write(cache, lines);
    }
    for (String l : lines) {
      // Every cache line other than the #api marker is a type/name key for fwPublic.
      if (l.startsWith("#api=")) fwApi = Integer.parseInt(l.substring(5));
      else fwPublic.add(l);
    }
    // Covers a cache that lacks the marker line.
    if (fwApi == 0) fwApi = 29;
  }

  boolean fwHas(String type, String name) {
    // Uses the same type/name key that readFramework stores, e.g. fwHas("attr", "lStar") looks up
    // attr/lStar.
    return fwPublic.contains(type + "/" + name);
  }

  // framework references in values: @android:type/name, ?android:attr/name, ?android:name
  static final Pattern FW_REF = Pattern.compile("[@?]android:(?:(\\w+)/)?([\\w.]+)");

  /** True if the value refers to a public framework resource that the framework apk lacks. */
  boolean hasUnknownFwRef(String value) {
    if (value == null) return false;
    Matcher m = FW_REF.matcher(value.trim());
    // Only a value that is entirely one framework reference counts; plain text or a mixed value
    // returns false.
    if (!m.matches()) return false;
    // Without a type, as in ?android:textColor, the name is looked up as an attr.
    String type = m.group(1) == null ? "attr" : m.group(1);
    if (type.equals("style")) return !fwHas("style", m.group(2));
    return !fwHas(type, m.group(2));
  }

  // ------------------------------------------------------------------ sanitizing

  /** Pass 1 over all values files: macro definitions and style names. */
  void collectValues(Path res) throws IOException {
    // A regex scan, not a DOM parse: a macro body runs lazily up to the first </macro>, and a
    // style name is taken from any name attribute in a <style> start tag.
    Pattern mp = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    Pattern sp = Pattern.compile("<style\\s[^>]*\\bname=\"([^\"]+)\"");
    try (Stream<Path> s = Files.walk(res)) {
      // Only .xml files whose immediate directory name starts with values, such as values-night,
      // are read.
      for (Path f : s.filter(f -> f.getParent().getFileName().toString().startsWith("values")
          && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
        String t = Files.readString(f);
        Matcher sm = sp.matcher(t);
        while (sm.find()) styleNames.add(sm.group(1));
        if (!t.contains("<macro")) continue;
        Matcher m = mp.matcher(t);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  String expandMacros(String v) {
    // @navigation/ references become @xml/ because sanitizeResDir compiles graphs as xml
    // resources.
    if (v != null && v.contains("@navigation/")) v = v.replace("@navigation/", "@xml/");
    // At most ten passes resolve macros whose bodies name other macros: with a -> @macro/b and b
    // -> @string/x, @macro/a becomes @macro/b after one pass and @string/x after the second.
    for (int i = 0; i < 10 && v != null && v.contains("@macro/"); i++) {
      Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(v);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String rep = macros.get(m.group(1));
        // An undefined macro throws and stops the build.
        if (rep == null) throw new IllegalStateException("unknown macro " + m.group(1));
        // quoteReplacement keeps any $ or \ in the macro body literal.
        m.appendReplacement(sb, Matcher.quoteReplacement(rep));
      }
      m.appendTail(sb);
      v = sb.toString();
    }
    return v;
  }

  /**
   * Matches a whole qualifier segment such as v31, not digits inside other qualifiers.
   */
  static final Pattern QUALIFIER_API = Pattern.compile("^v(\\d+)$");

  void sanitizeResDir(Path res, Path out) throws Exception {
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) {
      dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
    }
    for (Path d : dirs) {
      String dn = d.getFileName().toString();
      // E.g. with fwApi 29, drawable-v31 and values-night-v33 are dropped while layout-v28 is
      // kept; a directory without a vN segment is always kept.
      boolean tooNew = Arrays.stream(dn.split("-")).map(QUALIFIER_API::matcher)
          .anyMatch(m -> m.matches() && Integer.parseInt(m.group(1)) > fwApi);
      if (tooNew) {
        log.add("drop dir " + res.relativize(d) + " (" + res + ")");
        continue;
      }
      // The resource type is the first dash segment, so values-night gives values.
      String type = dn.split("-")[0];
      Path od = out.resolve(dn);
      List<Path> files;
      try (Stream<Path> s = Files.list(d)) {
        files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
      }
      if (type.equals("navigation")) {
        // aapt v1 has no "navigation" resource type: compile graphs as xml resources,
        // references become @xml/..., and R.navigation is added back to R.java afterwards
        od = out.resolve("xml" + dn.substring("navigation".length()));
        type = "xml";
        // Graph names from every library and the app feed one navigation class, so a name found in
        // two trees appears once.
        for (Path f : files) navigationNames.add(f.getFileName().toString().replaceAll("\\.xml$", ""));
        log.add("navigation dir " + dn + " compiled as " + od.getFileName() + " (" + res + ")");
      }
      Files.createDirectories(od);
      for (Path f : files) {
        if (f.toString().endsWith(".xml")) {
          // Only .xml files are rewritten; other files are copied byte for byte. values is decided
          // from the directory name.
          sanitizeXml(f, od, dn.startsWith("values"), type);
        } else {
          Files.copy(f, od.resolve(f.getFileName()), StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static final Pattern ANDROID_NAME = Pattern.compile("android:(\\w+)");

  /** Cheap textual check whether a file needs the DOM pass at all. */
  static final Pattern STYLE_NO_PARENT = Pattern.compile("<style\\s+name=\"([^\"]+)\"\\s*>");

  boolean needsWork(String t) {
    // Returns true at the first sign of a construct the DOM passes rewrite; false means the file
    // is written out unchanged without being parsed.
    Matcher st = STYLE_NO_PARENT.matcher(t);
    while (st.find()) if (missingImplicitParent(st.group(1))) return true;
    if (Pattern.compile("<dimen[^>]*>\\s*-?[0-9.]+%").matcher(t).find()) return true;
    if (t.contains("@navigation/")) return true;
    if (t.contains("\"@id/") || t.contains("<id ") || t.contains("<macro") || t.contains("@macro/") || t.contains("aapt:attr")) return true;
    // A framework attr declared with a format, in either attribute order.
    if (t.contains("<attr") && Pattern.compile("<attr[^>]*name=\"android:[^\"]*\"[^>]*format=|<attr[^>]*format=[^>]*name=\"android:").matcher(t).find()) return true;
    Matcher m = ANDROID_NAME.matcher(t);
    while (m.find()) {
      // Any android:NAME used as an attribute the framework lacks; isNonAttrAndroidWord excludes
      // namespace declarations and references.
      if (!fwHas("attr", m.group(1)) && !isNonAttrAndroidWord(t, m)) return true;
    }
    Matcher r = Pattern.compile("[@?]android:(?:\\w+/)?[\\w.]+").matcher(t);
    while (r.find()) if (hasUnknownFwRef(r.group())) return true;
    return false;
  }

  // "android:" also appears in xmlns:android and in framework references (@android:color/x)
  static boolean isNonAttrAndroidWord(String t, Matcher m) {
    // Excludes xmlns:android (preceded by xmlns:), @android:, ?android: and *android: (preceded by
    // a sigil), and android:type/ (followed by a slash), such as android:style/Widget in a parent
    // value.
    int s = m.start();
    if (s >= 6 && t.startsWith("xmlns:", s - 6)) return true;
    if (s >= 1 && (t.charAt(s - 1) == '@' || t.charAt(s - 1) == '?' || t.charAt(s - 1) == '*')) return true;
    int e = m.end();
    return e < t.length() && t.charAt(e) == '/';
  }

  DocumentBuilder builder() throws ParserConfigurationException {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Needed for getNamespaceURI and getLocalName in fixElement; without it aapt:attr and android:
    // attributes would not be recognized.
    f.setNamespaceAware(true);
    f.setCoalescing(false);
    f.setExpandEntityReferences(false);
    return f.newDocumentBuilder();
  }

  void write(Document doc, Path file) throws Exception {
    // Serializes with an identity transformer in UTF-8, overwriting the target file.
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    try (OutputStream o = Files.newOutputStream(file)) {
      t.transform(new DOMSource(doc), new StreamResult(o));
    }
  }

  void sanitizeXml(Path f, Path outDir, boolean values, String resType) throws Exception {
    String text = Files.readString(f, StandardCharsets.UTF_8);
    Path out = outDir.resolve(f.getFileName());
    if (!needsWork(text)) {
      // Untouched files are written as the exact text read.
      Files.writeString(out, text, StandardCharsets.UTF_8);
      return;
    }
    Document doc = builder().parse(f.toFile());
    // Log label of library directory, resource directory and file name, e.g.
    // core-1.0/values/values.xml.
    String where = f.getParent().getParent().getParent().getFileName() + "/" + f.getParent().getFileName() + "/" + f.getFileName();
    if (values) sanitizeValues(doc, where);
    else sanitizeFileResource(doc, where, outDir, f.getFileName().toString().replaceAll("\\.xml$", ""), resType);
    write(doc, out);
  }

  static List<Element> children(Element e) {
    // A snapshot of the element children only, so callers can replace or remove nodes while
    // looping over it.
    List<Element> out = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) out.add((Element) n);
    return out;
  }

  void sanitizeValues(Document doc, String where) {
    Element root = doc.getDocumentElement();
    for (Element e : children(root)) {
      String tag = e.getTagName();
      if (tag.equals("id")) { // AAPT2 shorthand <id name="x"/>
        Element item = doc.createElement("item");
        item.setAttribute("type", "id");
        item.setAttribute("name", e.getAttribute("name"));
        root.replaceChild(item, e);
        log.add(where + ": <id name=" + e.getAttribute("name") + "> -> <item type=id>");
      } else if (tag.equals("dimen") && e.getTextContent().trim().matches("-?[0-9.]+%p?")) {
        // AAPT2 accepts a fraction in <dimen>; aapt v1 wants <item type="dimen" format="fraction">
        Element item = doc.createElement("item");
        item.setAttribute("name", e.getAttribute("name"));
        item.setAttribute("type", "dimen");
        item.setAttribute("format", "fraction");
        item.setTextContent(e.getTextContent().trim());
        root.replaceChild(item, e);
        log.add(where + ": <dimen " + e.getAttribute("name") + "> fraction -> <item type=dimen format=fraction>");
      } else if (tag.equals("macro")) {
        // Every use is expanded in place by expandMacros, so the definition itself is no longer
        // needed.
        removeWithWhitespace(e);
        log.add(where + ": removed <macro " + e.getAttribute("name") + ">");
      } else if (tag.equals("declare-styleable")) {
        for (Element a : children(e)) {
          if (!a.getTagName().equals("attr")) continue;
          String name = a.getAttribute("name");
          if (!name.startsWith("android:")) continue;
          String an = name.substring(8);
          // A framework attr that exists is kept as a bare reference: its format and any enum or
          // flag children are stripped.
          if (fwHas("attr", an)) {
            if (a.hasAttribute("format") || !children(a).isEmpty()) {
              a.removeAttribute("format");
              for (Element c : children(a)) a.removeChild(c);
              log.add(where + ": styleable " + e.getAttribute("name") + ": dropped format of " + name);
            }
          } else {
            // framework attr newer than framework-res.apk: keep the R.styleable field name
            // (<Styleable>_android_<attr>) by declaring a local attr called android_<attr>.
            String local = "android_" + an;
            // E.g. android:lStar with fwApi 29 becomes android_lStar with format float from
            // NEW_ATTR_FORMATS; an attr missing from that map gets the broad default format list.
            a.setAttribute("name", local);
            String fmt = a.hasAttribute("format") ? a.getAttribute("format") : NEW_ATTR_FORMATS.getOrDefault(an, "reference|string|integer|float|boolean|color|dimension|fraction");
            // Only the first styleable that declares a given local name sets its format; later
            // ones drop it and refer to the same attr.
            if (definedRenamedAttrs.add(local)) a.setAttribute("format", fmt);
            else a.removeAttribute("format");
            log.add(where + ": styleable " + e.getAttribute("name") + ": " + name + " (not in framework API " + fwApi + ") -> " + local);
          }
        }
      } else if (tag.equals("style")) {
        // aapt v1 insists on the implicit parent of "A.B" (A); AAPT2 ignores a missing one
        if (!e.hasAttribute("parent") && missingImplicitParent(e.getAttribute("name"))) {
          e.setAttribute("parent", "");
          log.add(where + ": style " + e.getAttribute("name") + ": implicit parent missing, parent=\"\"");
        }
        for (Element item : children(e)) {
          String name = item.getAttribute("name");
          String v = item.getTextContent();
          // Items naming a framework attr the framework lacks are removed; other items get their
          // macro and navigation references expanded.
          if (name.startsWith("android:") && !fwHas("attr", name.substring(8))) {
            removeWithWhitespace(item);
            log.add(where + ": style " + e.getAttribute("name") + ": removed item " + name);
          } else if (v != null && (v.contains("@macro/") || v.contains("@navigation/"))) {
            item.setTextContent(expandMacros(v.trim()));
          }
          // The parent check skips items already removed above; an item whose value is a missing
          // framework reference is dropped too.
          if (item.getParentNode() != null && hasUnknownFwRef(item.getTextContent())) {
            removeWithWhitespace(item);
            log.add(where + ": style " + e.getAttribute("name") + ": removed item " + name + " = " + item.getTextContent().trim());
          }
        }
        // E.g. a parent android:Widget.Foo that is not in fwPublic is replaced with an empty
        // parent.
        String fwParent = frameworkStyleName(e.getAttribute("parent"));
        if (fwParent != null && !fwHas("style", fwParent)) {
          log.add(where + ": style " + e.getAttribute("name") + ": parent " + e.getAttribute("parent") + " not in framework, parent=\"\"");
          e.setAttribute("parent", "");
        }
      } else {
        // simple value (color, dimen, item, string, ...): expand macros, drop unknown framework refs
        String v = e.getTextContent();
        // Only leaf values are touched: an element with child elements, such as plurals or an
        // array, keeps its content as it is.
        if (v != null && (v.contains("@macro/") || v.contains("@navigation/")) && children(e).isEmpty()) e.setTextContent(expandMacros(v.trim()));
        if (children(e).isEmpty() && hasUnknownFwRef(e.getTextContent())) {
          removeWithWhitespace(e);
          log.add(where + ": removed " + tag + " " + e.getAttribute("name") + " = " + e.getTextContent().trim());
        }
      }
    }
  }

  /** "android:Widget", "@android:style/Widget", "@android:Widget" -> "Widget"; null if not a framework style. */
  static String frameworkStyleName(String parent) {
    // Longer prefixes are tried first, so @android:style/Widget yields Widget rather than
    // style/Widget from the @android: prefix.
    for (String p : new String[] {"@android:style/", "android:style/", "@android:", "android:"}) {
      if (parent.startsWith(p)) return parent.substring(p.length());
    }
    return null;
  }

  boolean missingImplicitParent(String name) {
    // E.g. Theme.App.Dark checks Theme.App; a name with no dot, or with only a leading dot, has no
    // implicit parent.
    int dot = name.lastIndexOf('.');
    return dot > 0 && !styleNames.contains(name.substring(0, dot));
  }

  /**
   * Also drops the blank text node just before the element, so no empty line is left; an element
   * that is already detached is ignored.
   */
  static void removeWithWhitespace(Element e) {
    Node p = e.getParentNode();
    if (p == null) return;
    Node prev = e.getPreviousSibling();
    if (prev != null && prev.getNodeType() == Node.TEXT_NODE && prev.getTextContent().isBlank()) p.removeChild(prev);
    p.removeChild(e);
  }

  /**
   * Numbers the extracted inline resources; sanitizeFileResource resets it for each file, so names
   * restart at 0.
   */
  int inlineCounter;

  void sanitizeFileResource(Document doc, String where, Path outDir, String baseName, String resType) throws Exception {
    inlineCounter = 0;
    fixElement(doc.getDocumentElement(), where, outDir, baseName, resType);
  }

  void fixElement(Element e, String where, Path outDir, String baseName, String resType) throws Exception {
    // children first, so that nested inline resources are extracted bottom-up
    for (Element c : children(e)) fixElement(c, where, outDir, baseName, resType);
    // An aapt:attr is replaced by extractInline, and its own attributes are not processed.
    if (AAPT_NS.equals(e.getNamespaceURI()) && "attr".equals(e.getLocalName())) {
      extractInline(e, where, outDir, baseName, resType);
      return;
    }
    NamedNodeMap attrs = e.getAttributes();
    List<Attr> list = new ArrayList<>();
    // Attributes are copied to a list first, because removing from the live NamedNodeMap while
    // indexing would skip entries.
    for (int i = 0; i < attrs.getLength(); i++) list.add((Attr) attrs.item(i));
    for (Attr a : list) {
      // android: attributes the framework lacks are removed outright.
      if (ANDROID_NS.equals(a.getNamespaceURI()) && !fwHas("attr", a.getLocalName())) {
        e.removeAttributeNode(a);
        log.add(where + ": removed attribute " + a.getName());
        continue;
      }
      String v = a.getValue();
      if (v.contains("@macro/") || v.contains("@navigation/")) a.setValue(expandMacros(v));
      // aapt v1 rejects forward references (@id/x before @+id/x); "@+id/x" is the same id
      if (a.getValue().startsWith("@id/")) a.setValue("@+id/" + a.getValue().substring(4));
      // Checked after the rewrites above, so it sees the final value.
      if (hasUnknownFwRef(a.getValue())) {
        e.removeAttributeNode(a);
        log.add(where + ": removed attribute " + a.getName() + "=" + a.getValue());
      }
    }
  }

  /** AAPT2 inline XML: <aapt:attr name="android:x"><child/></aapt:attr> becomes its own resource file. */
  void extractInline(Element aaptAttr, String where, Path outDir, String baseName, String resType) throws Exception {
    Element parent = (Element) aaptAttr.getParentNode();
    String attrName = aaptAttr.getAttribute("name");
    // Only the first element child becomes the new resource.
    Element content = children(aaptAttr).get(0);
    // E.g. the second inline block in drawable avd.xml becomes avd__inline1, written to the same
    // directory and referenced as @drawable/avd__inline1.
    String newName = baseName + "__inline" + (inlineCounter++);
    Document nd = builder().newDocument();
    Element copy = (Element) nd.importNode(content, true);
    nd.appendChild(copy);
    // Namespace declarations go on the new root because the copied subtree no longer sits under
    // the root that declared them.
    copy.setAttributeNS(XMLNS_NS, "xmlns:android", ANDROID_NS);
    copy.setAttributeNS(XMLNS_NS, "xmlns:app", "http://schemas.android.com/apk/res-auto");
    write(nd, outDir.resolve(newName + ".xml"));
    removeWithWhitespace(aaptAttr);
    String ref = "@" + resType + "/" + newName;
    // android: names are set in the android namespace, so the reference is a real android
    // attribute.
    if (attrName.startsWith("android:")) parent.setAttributeNS(ANDROID_NS, attrName, ref);
    else parent.setAttribute(attrName, ref);
    log.add(where + ": inline " + attrName + " -> " + ref);
  }

  /** Re-creates R.navigation (ids of the graphs compiled as xml) in every generated R.java. */
  void addNavigationClass(Path gen) throws IOException {
    List<Path> rs;
    try (Stream<Path> s = Files.walk(gen)) {
      // -m puts one R.java per package under gen, and each one gets the class.
      rs = s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList());
    }
    for (Path r : rs) {
      String t = Files.readString(r);
      StringBuilder cls = new StringBuilder("    public static final class navigation {\n");
      for (String n : navigationNames) {
        // Each graph's id is read from the xml class, since graphs were compiled as xml resources;
        // the search starts at that class's declaration.
        Matcher m = Pattern.compile("public static final int " + Pattern.quote(n) + "=(0x[0-9a-f]+);").matcher(
            t.substring(t.indexOf("public static final class xml {")));
        // A graph with no such field throws instead of producing an incomplete class.
        if (!m.find()) throw new IllegalStateException("no R.xml." + n + " in " + r);
        cls.append("        public static final int ").append(n).append("=").append(m.group(1)).append(";\n");
      }
      cls.append("    }\n");
      // Inserting before the last closing brace places navigation as a nested class beside xml.
      int end = t.lastIndexOf('}');
      Files.writeString(r, t.substring(0, end) + cls + t.substring(end));
    }
  }

  // ------------------------------------------------------------------ files

  static boolean nonEmpty(Path dir) throws IOException {
    // True only if a regular file exists somewhere below; a missing directory or a tree of empty
    // directories counts as empty.
    if (dir == null || !Files.isDirectory(dir)) return false;
    try (Stream<Path> s = Files.walk(dir)) {
      return s.anyMatch(Files::isRegularFile);
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    if (!Files.isDirectory(from)) return;
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path o = to.resolve(from.relativize(p).toString());
        Files.createDirectories(o.getParent());
        Files.copy(p, o, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order visits children before their directories, so each directory is empty when it
      // is deleted.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
