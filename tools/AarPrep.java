import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by exec-maven-plugin (generate-sources) as `java tools/AarPrep.java --key=value ...`.
 *
 * Inputs (written by maven-dependency-plugin:build-classpath in the initialize phase):
 *   target/aar/main-aars.txt  AAR files of scope compile+runtime, in Maven's resolution order
 *   target/aar/all-aars.txt   the same plus test-scope AARs
 *
 * It
 *  1. unpacks every AAR into target/aar/<file-name>/ (only when the AAR is newer than the folder),
 *     rewriting the few res/ constructs Debian's aapt v1 rejects (see fixResForAapt1);
 *  2. copies classes.jar and libs/*.jar entries of main AARs into target/classes and of
 *     test-only AARs (androidx.test:monitor ...) into target/test-classes, so javac, kotlinc,
 *     surefire and exec see them (once per AAR: a stamp lies in META-INF/aar-prep/);
 *  3. runs aapt (v1): app res first, then each AAR's res as an overlay (--auto-add-overlay),
 *     linked against the API-29 framework-res.apk; writes R.java for the app package and, via
 *     --extra-packages, for each AAR package that has resources; writes target/resources.ap_;
 *  4. merges src/main/assets and the AARs' assets into target/merged-assets (app wins);
 *  5. writes target/test-classes/com/android/tools/test_config.properties for Robolectric's
 *     binary-resources mode.
 * Steps 3-4 are skipped when no input changed (target/aar/inputs.fingerprint).
 */
public class AarPrep {
  static final Map<String, String> opt = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      if (!a.startsWith("--") || !a.contains("=")) throw new IllegalArgumentException("bad arg " + a);
      opt.put(a.substring(2, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
    }
    long t0 = System.nanoTime();
    Path base = Paths.get(req("basedir"));
    Path target = Paths.get(req("target"));
    Path aarDir = target.resolve("aar");
    Path classes = target.resolve("classes");
    Path testClasses = target.resolve("test-classes");
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);

    List<Path> mainAars = readList(aarDir.resolve("main-aars.txt"));
    List<Path> allAars = readList(aarDir.resolve("all-aars.txt"));
    Set<Path> mainSet = new HashSet<>(mainAars);
    List<Path> testAars = allAars.stream().filter(p -> !mainSet.contains(p)).collect(Collectors.toList());

    List<Path> resDirs = new ArrayList<>();
    List<Path> assetDirs = new ArrayList<>();
    LinkedHashSet<String> extraPackages = new LinkedHashSet<>();
    String appPackage = req("package");

    int copied = 0;
    for (Path aar : mainAars) {
      Path dir = unpack(aar, aarDir);
      if (copyClasses(aar, dir, classes)) copied++;
      Path res = dir.resolve("res");
      boolean hasRes = Files.isDirectory(res) && hasFiles(res);
      if (hasRes) resDirs.add(res);
      Path assets = dir.resolve("assets");
      if (Files.isDirectory(assets) && hasFiles(assets)) assetDirs.add(assets);
      // R class for the library package: when it has resources, or (rare) when its classes use an R of
      // their own although the res/ folder is empty
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      if (pkg != null && !pkg.equals(appPackage) && (hasRes || usesOwnR(dir.resolve("classes.jar"), pkg))) extraPackages.add(pkg);
    }
    for (Path aar : testAars) {
      Path dir = unpack(aar, aarDir);
      if (copyClasses(aar, dir, testClasses)) copied++;
    }

    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Path appRes = base.resolve("src/main/res");
    Path appAssets = base.resolve("src/main/assets");
    Path rOut = target.resolve("generated-sources/aapt");
    Path apk = target.resolve("resources.ap_");
    Path mergedAssets = target.resolve("merged-assets");

    // skip aapt when nothing it reads changed, so R.java keeps its time stamp (javac then has nothing to do)
    StringBuilder fp = new StringBuilder(String.join("\n", args)).append('\n');
    fp.append(stamp(base.resolve("tools/AarPrep.java"))).append(stamp(manifest));
    for (Path a : allAars) fp.append(stamp(a));
    for (Path d : List.of(appRes, appAssets)) if (Files.isDirectory(d)) try (Stream<Path> s = Files.walk(d)) {
      s.sorted().forEach(f -> fp.append(stamp(f)));
    }
    Path fpFile = aarDir.resolve("inputs.fingerprint");
    String fingerprint = fp.toString();
    Path appR = classes.resolve(appPackage.replace('.', '/') + "/R.class");
    if (Files.exists(apk) && Files.exists(appR) && Files.exists(fpFile) && Files.readString(fpFile).equals(fingerprint)) {
      writeTestConfig(testClasses, apk, manifest, mergedAssets, appPackage);
      System.out.printf("[aar-prep] %d main AARs, %d test AARs, %d newly copied; resources up to date, %.1fs%n",
          mainAars.size(), testAars.size(), copied, (System.nanoTime() - t0) / 1e9);
      return;
    }
    Files.deleteIfExists(fpFile);

    // assets: app first, then libraries; first copy of a path wins
    deleteTree(mergedAssets);
    Files.createDirectories(mergedAssets);
    List<Path> allAssetDirs = new ArrayList<>();
    if (Files.isDirectory(appAssets)) allAssetDirs.add(appAssets);
    allAssetDirs.addAll(assetDirs);
    for (Path a : allAssetDirs) copyTreeNoOverwrite(a, mergedAssets);

    // aapt: app res first (wins), then each AAR's res as an overlay, in Maven's dependency order
    deleteTree(rOut);
    Files.createDirectories(rOut);
    List<String> cmd = new ArrayList<>(List.of(
        opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay",
        "--min-sdk-version", opt.getOrDefault("min-sdk", "24"),
        "--target-sdk-version", opt.getOrDefault("target-sdk", "34"),
        "-M", manifest.toString(),
        "-I", req("framework"),
        "-J", rOut.toString(),
        "-F", apk.toString(),
        "-A", mergedAssets.toString()));
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
    Files.writeString(aarDir.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      System.err.println("[aar-prep] aapt failed (rc=" + rc + "); command in " + aarDir.resolve("aapt-command.txt"));
      System.exit(rc);
    }
    if (!out.isBlank() && Boolean.parseBoolean(opt.getOrDefault("verbose", "false"))) System.out.println(out);
    compileR(rOut, classes);
    // javac inlines R's constants: with new ids every Java source must be compiled again, so drop
    // maven-compiler's record of what is up to date (kotlinc compiles everything anyway)
    deleteTree(target.resolve("maven-status"));
    writeTestConfig(testClasses, apk, manifest, mergedAssets, appPackage);
    Files.writeString(fpFile, fingerprint);

    System.out.printf("[aar-prep] %d main AARs (%d with res, %d R packages), %d test AARs, %d newly copied, aapt ok, %.1fs%n",
        mainAars.size(), resDirs.size(), extraPackages.size(), testAars.size(), copied,
        (System.nanoTime() - t0) / 1e9);
  }

  /**
   * Compiles the R classes (the full R in every package, ~90 MB of source) into target/classes once
   * per resource change, so that kotlinc and javac only read them from the class path.
   */
  static void compileR(Path rOut, Path classes) throws IOException {
    List<String> cmd = new ArrayList<>(List.of("-d", classes.toString(), "--release", "17", "-nowarn", "-encoding", "UTF-8"));
    try (Stream<Path> s = Files.walk(rOut)) {
      s.filter(f -> f.toString().endsWith(".java")).forEach(f -> cmd.add(f.toString()));
    }
    int rc = javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, System.err, cmd.toArray(new String[0]));
    if (rc != 0) throw new IOException("javac of the R classes failed");
  }

  /** Robolectric binary resources: read by org.robolectric's DefaultManifestFactory from the test class path. */
  static void writeTestConfig(Path testClasses, Path apk, Path manifest, Path mergedAssets, String appPackage) throws IOException {
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    String text = "android_resource_apk=" + apk.toAbsolutePath() + "\n"
        + "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
        + "android_merged_assets=" + mergedAssets.toAbsolutePath() + "\n"
        + "android_custom_package=" + appPackage + "\n";
    if (!Files.exists(cfg) || !Files.readString(cfg).equals(text)) Files.writeString(cfg, text);
  }

  static String stamp(Path f) {
    try {
      return f + "|" + Files.getLastModifiedTime(f).toMillis() + "|" + (Files.isDirectory(f) ? 0 : Files.size(f)) + "\n";
    } catch (IOException e) {
      return f + "|missing\n";
    }
  }

  /** True when some class in the jar refers to pkg.R or pkg.R$xxx (checked only for AARs without res/). */
  static boolean usesOwnR(Path jar, String pkg) throws IOException {
    if (!Files.exists(jar)) return false;
    byte[] needle = (pkg.replace('.', '/') + "/R$").getBytes();
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (!e.getName().endsWith(".class")) continue;
        byte[] b = in.readAllBytes();
        outer:
        for (int i = 0; i + needle.length <= b.length; i++) {
          for (int j = 0; j < needle.length; j++) if (b[i + j] != needle[j]) continue outer;
          return true;
        }
      }
    }
    return false;
  }

  static String req(String k) {
    String v = opt.get(k);
    if (v == null) throw new IllegalArgumentException("missing --" + k + "=");
    return v;
  }

  static List<Path> readList(Path f) throws IOException {
    if (!Files.exists(f)) return List.of();
    String s = Files.readString(f).trim();
    if (s.isEmpty()) return List.of();
    return Arrays.stream(s.split(Pattern.quote(File.pathSeparator)))
        .map(String::trim).filter(x -> x.endsWith(".aar")).map(Paths::get).collect(Collectors.toList());
  }

  /** Unzips the AAR into aarDir/<name>/ unless that folder is newer than the AAR. */
  static Path unpack(Path aar, Path aarDir) throws IOException {
    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    Path dir = aarDir.resolve(name);
    Path stamp = dir.resolve(".unpacked");
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) return dir;
    deleteTree(dir);
    unzip(aar, dir, null);
    int fixes = fixResForAapt1(dir.resolve("res"));
    if (fixes > 0) System.out.println("[aar-prep] " + dir.getFileName() + ": " + fixes + " aapt-v1 fixes in res/");
    Files.writeString(stamp, aar.toString());
    return dir;
  }

  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
  static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

  /**
   * aapt v1 (Debian's, from Android 10) rejects two things that aapt2 accepts and AARs use:
   *  - the <id name="x"/> tag in values files (lifecycle 2.3, savedstate 1.1 ...): rewritten as <item type="id" name="x"/>;
   *  - a format on a framework attribute inside declare-styleable, e.g. <attr format="dimension" name="android:translationX"/>
   *    (constraintlayout 2.1): "Attribute android:translationX has already been defined"; the format is dropped;
   *  - a reference to an id that only a later element of the same layout creates, e.g.
   *    app:checkedButton="@id/material_clock_period_am_button" (material 1.4): outside values*, "@id/ becomes "@+id/
   *    (same id, created on first use).
   */
  static int fixResForAapt1(Path res) throws IOException {
    if (!Files.isDirectory(res)) return 0;
    int[] n = {0};
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(f -> Files.isRegularFile(f) && f.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    for (Path f : files) {
      String t = Files.readString(f);
      if (!f.getParent().getFileName().toString().startsWith("values")) {
        int c = t.split("\"@id/", -1).length - 1;
        if (c > 0) { n[0] += c; Files.writeString(f, t.replace("\"@id/", "\"@+id/")); }
        continue;
      }
      Matcher m = ID_TAG.matcher(t);
      StringBuilder sb = new StringBuilder();
      while (m.find()) { n[0]++; m.appendReplacement(sb, Matcher.quoteReplacement("<item type=\"id\" name=\"" + m.group(1) + "\"/>")); }
      m.appendTail(sb);
      String t2 = sb.toString();
      m = ATTR_TAG.matcher(t2);
      sb = new StringBuilder();
      while (m.find()) {
        String tag = m.group();
        if (tag.contains("name=\"android:") && tag.contains("format=")) { n[0]++; tag = FORMAT.matcher(tag).replaceAll(""); }
        m.appendReplacement(sb, Matcher.quoteReplacement(tag));
      }
      m.appendTail(sb);
      String t3 = sb.toString();
      if (!t3.equals(t)) Files.writeString(f, t3);
    }
    return n[0];
  }

  /** Copies classes.jar + libs/*.jar contents into dest once per AAR (stamp under dest/META-INF/aar-prep). */
  static boolean copyClasses(Path aar, Path dir, Path dest) throws IOException {
    Path stamp = dest.resolve("META-INF/aar-prep/" + dir.getFileName() + ".stamp");
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) return false;
    List<Path> jars = new ArrayList<>();
    if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
    Path libs = dir.resolve("libs");
    if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
      s.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(jars::add);
    }
    for (Path j : jars) unzip(j, dest, n -> !n.equals("META-INF/MANIFEST.MF") && !n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"));
    Files.createDirectories(stamp.getParent());
    Files.writeString(stamp, aar.toString());
    return true;
  }

  interface NameFilter { boolean accept(String n); }

  static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
    Path root = dest.toAbsolutePath().normalize();
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (filter != null && !filter.accept(e.getName())) continue;
        Path out = root.resolve(e.getName()).normalize();
        if (!out.startsWith(root)) throw new IOException("zip slip: " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static boolean hasFiles(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void copyTreeNoOverwrite(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path f : (Iterable<Path>) s::iterator) {
        Path out = to.resolve(from.relativize(f).toString());
        if (Files.isDirectory(f)) Files.createDirectories(out);
        else if (!Files.exists(out)) Files.copy(f, out);
      }
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
