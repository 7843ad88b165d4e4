/*
 * Android part of the plain-Maven build, run by gmavenplus in generate-sources.
 *
 *  1. Unpacks every dependency of type aar (Maven resolves them but never puts them on a class path)
 *     and extracts classes.jar + libs/*.jar into target/android/classes (test-scope AARs:
 *     target/android/test-classes). Both folders are then added to this Maven run's resolved
 *     artifacts (scope provided / test), so kotlinc, javac and Surefire all get them on their class
 *     path. (Extracting into target/classes also works with Kotlin 2.x, but kotlinc 1.9 cannot resolve
 *     nested classes such as RecyclerView.ViewHolder found in its own -d folder, and the project's
 *     output would be mixed with library classes.)
 *  2. Copies src/main/res and the res/ of every non-test AAR into target/android/res/, patched for
 *     Debian's aapt (v1, Android 10): see patchXml() below; folders qualified -vNN with
 *     NN > android.maxResApi are skipped.
 *  3. Builds target/android/framework-ext.apk: the framework attrs newer than framework-res.apk
 *     (e.g. android:attr/lStar), with their real ids taken from android.R$attr in android-all.
 *  4. Runs aapt -> target/android/resources.ap_ (what Robolectric loads) + R.java for the app.
 *  5. R for each AAR package that has an R.txt: android.libraryR=stubs (default) writes a small R
 *     whose inner classes extend the app's R inner classes (one id space, no 30 copies of a 2.5 MB
 *     R.java); android.libraryR=copies passes --extra-packages to aapt instead (full copies).
 *     All R classes are compiled into target/android/classes.
 * Steps 1-5 are skipped when nothing they read has changed (target/android/fingerprint); the class
 * path registration runs every time.
 */
import groovy.io.FileType

import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

import java.lang.reflect.Modifier
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.security.MessageDigest
import java.util.zip.ZipFile
import javax.tools.ToolProvider

long t0 = System.currentTimeMillis()
def prop = { String k ->   // -Dkey=value on the mvn command line wins over the pom's <properties>
    String v = session.userProperties.getProperty(k) ?: project.properties.getProperty(k)
    if (v == null) throw new IllegalStateException("pom property ${k} is not set")
    v
}

File target = new File(project.build.directory)
File work = new File(target, 'android')
File classesDir = new File(work, 'classes')          // AAR classes + R classes (scope provided)
File testClassesDir = new File(work, 'test-classes')  // test-scope AAR classes, e.g. androidx.test:monitor
String appPackage = prop('android.package')
File manifest = new File(prop('android.manifest'))
File appRes = new File(project.basedir, 'src/main/res')
File appAssets = new File(project.basedir, 'src/main/assets')
String aapt = prop('android.aapt')
File frameworkRes = new File(prop('android.frameworkRes'))
int maxResApi = prop('android.maxResApi') as int
String javaRelease = prop('maven.compiler.release')
String libraryR = prop('android.libraryR')
List sourceRPackages = prop('android.sourceRPackages').tokenize(',')
if (!(libraryR in ['stubs', 'copies'])) throw new IllegalStateException("android.libraryR must be stubs or copies, not ${libraryR}")
File self = new File(project.basedir, 'build/android-resources.groovy')

List aars = project.artifacts.findAll { it.type == 'aar' }.toList()   // resolution order: a library before its deps
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
if (androidAll == null) throw new IllegalStateException('org.robolectric:android-all must be a (provided) dependency')
if (!frameworkRes.isFile()) throw new IllegalStateException("${frameworkRes} missing: apt-get install -y aapt android-framework-res")

// ---------------------------------------------------------------- class path registration (every run)
// Maven resolved the project's dependencies before this mojo and does not resolve them again later in
// the run (the declared dependencies don't change), so adding to the resolved set here reaches the
// compile / testCompile / surefire class paths of this same `mvn` invocation.
def addToClassPath = { String artifactId, String scope, File dir ->
    def handler = new DefaultArtifactHandler('jar')
    handler.addedToClasspath = true
    def a = new DefaultArtifact('local.android', artifactId, '0', scope, 'jar', null, handler)
    a.file = dir
    a.resolved = true
    Set all = new LinkedHashSet(project.artifacts)   // this mojo resolves scope test = every scope
    all.removeIf { it.groupId == 'local.android' && it.artifactId == artifactId }
    all << a
    project.resolvedArtifacts = all
}
addToClassPath('aar-classes', 'provided', classesDir)
addToClassPath('aar-test-classes', 'test', testClassesDir)

// ---------------------------------------------------------------- up-to-date check
def md = MessageDigest.getInstance('SHA-256')
def feed = { Object s -> md.update(String.valueOf(s).getBytes('UTF-8')); md.update((byte) 10) }
feed(self.getText('UTF-8'))
[appPackage, aapt, frameworkRes, maxResApi, javaRelease, libraryR, sourceRPackages, androidAll.file].each { feed(it) }
aars.each { feed("${it.id} ${it.scope} ${it.file.length()} ${it.file.lastModified()}") }
[manifest, appRes, appAssets].findAll { it.exists() }.each { f ->
    if (f.isFile()) feed("${f} ${f.length()} ${f.lastModified()}")
    else f.eachFileRecurse(FileType.FILES) { x -> feed("${x} ${x.length()} ${x.lastModified()}") }
}
String fingerprint = md.digest().encodeHex().toString()
File stamp = new File(work, 'fingerprint')
File apk = new File(work, 'resources.ap_')
File mainMarker = new File(classesDir, appPackage.replace('.', '/') + '/R.class')
File testMarker = new File(testClassesDir, 'META-INF/aar-classes.stamp')
if (stamp.isFile() && stamp.text == fingerprint && apk.isFile() && mainMarker.isFile() && testMarker.isFile()) {
    log.info('android: resources and AAR classes up to date')
    return
}
work.deleteDir()
work.mkdirs()
Map ms = [:]   // step timings for the summary line
long tStep = System.currentTimeMillis()
def lap = { String step -> long now = System.currentTimeMillis(); ms[step] = now - tStep; tStep = now }

// ---------------------------------------------------------------- helpers
def unzip = { File zip, File dest, Closure<Boolean> accept ->
    Path root = dest.toPath().toAbsolutePath().normalize()
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            if (e.isDirectory() || !accept(e.name)) return
            Path out = root.resolve(e.name).normalize()
            if (!out.startsWith(root)) throw new IllegalStateException("bad entry ${e.name} in ${zip}")
            Files.createDirectories(out.parent)
            zf.getInputStream(e).withCloseable { Files.copy(it, out, StandardCopyOption.REPLACE_EXISTING) }
        }
    }
}
def run = { List<String> cmd, boolean quiet = false ->
    def p = new ProcessBuilder(cmd*.toString()).redirectErrorStream(true).start()
    String out = p.inputStream.getText('UTF-8')
    int rc = p.waitFor()
    // aapt warns a lot about the merged framework packages ("entry count inconsistent"): hide that noise
    def lines = out.readLines().findAll { !it.contains('ResourceType W') && it.trim() }
    if (rc != 0) throw new IllegalStateException("${cmd.take(2).join(' ')} failed (${rc}):\n${lines.join('\n')}")
    if (!quiet) lines.each { log.warn("aapt: ${it}") }
    out
}

// ---------------------------------------------------------------- 1. unpack AARs, extract classes
List libs = []
aars.each { a ->
    File dir = new File(work, "aars/${a.groupId}.${a.artifactId}")
    unzip(a.file, dir) { true }
    boolean test = a.scope == 'test'
    File dest = test ? testClassesDir : classesDir
    List jars = [new File(dir, 'classes.jar')] + ((new File(dir, 'libs').listFiles() ?: []) as List).findAll { it.name.endsWith('.jar') }
    jars.findAll { it.isFile() }.each { j ->
        unzip(j, dest) { String n -> n != 'META-INF/MANIFEST.MF' && !n.endsWith('module-info.class') && !(n ==~ /META-INF\/[^\/]+\.(SF|RSA|DSA)/) }
    }
    File m = new File(dir, 'AndroidManifest.xml')
    def pm = m.isFile() ? (m.getText('UTF-8') =~ /\spackage\s*=\s*"([^"]+)"/) : null
    File rTxt = new File(dir, 'R.txt')
    libs << [artifact: a, dir: dir, test: test, pkg: (pm != null && pm.find()) ? pm.group(1) : null,
             hasR: rTxt.isFile() && rTxt.length() > 0]
}
// ARouter is built on the pre-AndroidX support library: point its references at AndroidX, as Gradle's jetifier does
def jetify = new org.objectweb.asm.commons.SimpleRemapper([
        'android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
        'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
        'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
        'android/support/annotation/NonNull': 'androidx/annotation/NonNull',
        'android/support/annotation/Nullable': 'androidx/annotation/Nullable',
        'android/support/annotation/RequiresApi': 'androidx/annotation/RequiresApi'])
File arouterClasses = new File(classesDir, 'com/alibaba/android/arouter')
if (arouterClasses.isDirectory()) arouterClasses.eachFileRecurse(FileType.FILES) { f ->
    if (!f.name.endsWith('.class')) return
    def w = new org.objectweb.asm.ClassWriter(0)
    new org.objectweb.asm.ClassReader(f.bytes).accept(new org.objectweb.asm.commons.ClassRemapper(w, jetify), 0)
    f.bytes = w.toByteArray()
}
testMarker.parentFile.mkdirs()
testMarker.text = aars.findAll { it.scope == 'test' }.collect { it.id }.join('\n')
List mainLibs = libs.findAll { !it.test }
lap('unpack')

// ---------------------------------------------------------------- 2. copy + patch res for aapt v1
List resRoots = [[name: 'app', dir: appRes]] + mainLibs.collect { [name: "${it.artifact.groupId}.${it.artifact.artifactId}", dir: new File(it.dir, 'res')] }
resRoots = resRoots.findAll { it.dir.isDirectory() }
def valuesXml = { File res -> ((res.listFiles() ?: []) as List).findAll { it.isDirectory() && it.name.startsWith('values') }.collectMany { ((it.listFiles() ?: []) as List).findAll { f -> f.name.endsWith('.xml') } } }

// <macro> (aapt2, material >= 1.7) is unknown to aapt v1: inline every @macro/x reference and drop the definitions
Map macros = [:]
resRoots.each { r -> valuesXml(r.dir).each { f -> (f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { all, n, v -> macros[n] = v.trim() } } }

def patchXml = { String s, boolean values ->
    for (int i = 0; i < 5 && s.contains('@macro/'); i++) {
        s = s.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }
    }
    if (values) {
        s = s.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
        // aapt2 shorthand <id name="x"/> -> <item type="id" name="x"/>
        s = s.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        s = s.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
        // aapt2 accepts <dimen>30%</dimen>; aapt v1 wants an explicit fraction item
        s = s.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%p?)\s*<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
        // a format on a framework attr inside declare-styleable reads as a redefinition to aapt v1
        s = s.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
        s = s.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
    } else {
        // aapt2 allows forward references to ids declared later in the file; aapt v1 needs @+id
        s = s.replace('"@id/', '"@+id/')
    }
    s
}

List sDirs = []
int skipped = 0
resRoots.each { r ->
    File dst = new File(work, "res/${r.name}")
    int n = 0
    r.dir.eachFileRecurse(FileType.FILES) { f ->
        String rel = r.dir.toPath().relativize(f.toPath()).toString().replace('\\', '/')
        if (!rel.contains('/') || f.name.startsWith('.')) return
        String folder = rel.substring(0, rel.indexOf('/'))
        def v = folder =~ /-v(\d+)(?=-|$)/
        if (v.find() && (v.group(1) as int) > maxResApi) { skipped++; return }
        File out = new File(dst, rel)
        out.parentFile.mkdirs()
        if (f.name.endsWith('.xml')) out.setText(patchXml(f.getText('UTF-8'), folder.startsWith('values')), 'UTF-8')
        else Files.copy(f.toPath(), out.toPath())
        n++
    }
    if (n > 0) sDirs << dst
}

// assets: app first, then AARs (first one wins)
File assets = new File(work, 'assets')
([appAssets] + mainLibs.collect { new File(it.dir, 'assets') }).findAll { it.isDirectory() }.each { a ->
    a.eachFileRecurse(FileType.FILES) { f ->
        File out = new File(assets, a.toPath().relativize(f.toPath()).toString())
        if (!out.exists()) { out.parentFile.mkdirs(); Files.copy(f.toPath(), out.toPath()) }
    }
}

lap('res')

// ---------------------------------------------------------------- 3. framework attrs missing from framework-res.apk
Set knownAttrs = [] as Set
int maxKnownAttrId = 0
run([aapt, 'dump', 'resources', frameworkRes.path], true).eachLine { l ->
    def m = l =~ /spec resource 0x(0101[0-9a-f]{4}) android:attr\/([^:\s]+)/
    if (m.find()) { knownAttrs << m.group(2); maxKnownAttrId = Math.max(maxKnownAttrId, Integer.parseInt(m.group(1), 16)) }
}
def cl = new URLClassLoader([androidAll.file.toURI().toURL()] as URL[], (ClassLoader) null)
List newAttrs = Class.forName('android.R$attr', false, cl).declaredFields.findAll {
    Modifier.isStatic(it.modifiers) && it.type == int.class && !knownAttrs.contains(it.name)
}.collect { [it.name, it.getInt(null)] }.findAll { it[1] > maxKnownAttrId && (it[1] >>> 16) == 0x0101 }.sort { it[1] }  // 0x01b7.... = staged attrs (API 34+): not expressible here
cl.close()
File ext = new File(work, 'framework-ext')
new File(ext, 'res/values').mkdirs()
new File(ext, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
new File(ext, 'res/values/attrs.xml').text = '<resources>\n' + newAttrs.collect { n, id ->
    "  <attr name=\"${n}\"/>\n  <public type=\"attr\" name=\"${n}\" id=\"0x${Integer.toHexString(id)}\"/>\n"
}.join('') + '</resources>\n'
File extApk = new File(work, 'framework-ext.apk')
run([aapt, 'package', '-f', '-x', '-M', new File(ext, 'AndroidManifest.xml').path, '-S', new File(ext, 'res').path, '-F', extApk.path], true)

lap('fwext')

// ---------------------------------------------------------------- 4. aapt
File rSrc = new File(work, 'r-src')
rSrc.mkdirs()
List cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay',
            '-M', manifest.path,
            '-I', frameworkRes.path, '-I', extApk.path,
            '-J', rSrc.path, '--output-text-symbols', work.path,
            '-F', apk.path]
sDirs.each { cmd += ['-S', it.path] }
if (assets.isDirectory()) cmd += ['-A', assets.path]
List libPackages = (mainLibs.findAll { it.hasR && it.pkg && it.pkg != appPackage }.collect { it.pkg } + sourceRPackages).unique()
if (libraryR == 'copies' && libPackages) cmd += ['--extra-packages', libPackages.join(':')]
new File(work, 'aapt-command.txt').text = cmd.join(' ') + '\n'
run(cmd)
lap('aapt')

// ---------------------------------------------------------------- 5. R classes
File appRJava = new File(rSrc, appPackage.replace('.', '/') + '/R.java')
String appR = appRJava.getText('UTF-8')
List types = (appR =~ /public static final class (\w+) \{/).collect { it[1] }
if (libraryR == 'stubs') appRJava.setText(appR.replace('public static final class ', 'public static class '), 'UTF-8')   // extendable
if (libraryR == 'stubs') libPackages.each { pkg ->
    File f = new File(rSrc, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.setText("package ${pkg};\n\n/** Generated: resolves every id through ${appPackage}.R (one id space, as aapt --extra-packages). */\n" +
            "public final class R {\n    private R() {}\n" +
            types.collect { t -> "    public static final class ${t} extends ${appPackage}.R.${t} { private ${t}() {} }\n" }.join('') +
            '}\n', 'UTF-8')
}
List javaFiles = []
rSrc.eachFileRecurse(FileType.FILES) { if (it.name.endsWith('.java')) javaFiles << it.path }
int rc = ToolProvider.systemJavaCompiler.run(null, null, null,
        (['-nowarn', '-encoding', 'UTF-8', '--release', javaRelease, '-d', classesDir.path] + javaFiles) as String[])
if (rc != 0) throw new IllegalStateException('javac of R classes failed')
lap('javacR')

stamp.text = fingerprint
log.info(String.format('android: %d AARs (%d test), %d res dirs (%d files in -v%d+ folders skipped), %d macros inlined, ' +
        '%d framework attrs added, R for %s + %d library packages (%s), %d ms %s',
        aars.size(), libs.count { it.test }, sDirs.size(), skipped, maxResApi + 1, macros.size(), newAttrs.size(),
        appPackage, libPackages.size(), libraryR, System.currentTimeMillis() - t0, ms))
