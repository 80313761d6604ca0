// Run by gmavenplus-plugin (goal execute, phase generate-sources) with `project`, `session`, `log` bound.
//
// 1. unpacks every type=aar dependency to target/aar/<g>/<a>-<v>/
// 2. points the in-memory Maven artifact at its classes.jar and marks it "added to classpath"
//    (Maven 3 resolves a project's dependencies once per build for all mojos of that project,
//    so kotlinc, javac and surefire all see the change); libs/*.jar inside an AAR are added as
//    extra artifacts of the same scope
// 3. merges the <application> children of all AAR manifests into the app manifest (a tiny
//    stand-in for AGP's manifest merger), replacing ${applicationId}
// 4. runs Debian's aapt (v1) over app res + every AAR res -> R.java for the app and every
//    library package (--extra-packages), resources.ap_ (binary resources for Robolectric)
// 5. writes com/android/tools/test_config.properties to the test output dir
// 0. adds stubs/ (the stand-ins) as a source root for javac
import groovy.transform.Field
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

@Field final String A = 'http://schemas.android.com/apk/res/android'
@Field final String TOOLS = 'http://schemas.android.com/tools'
@Field final String FIXES = 'fixes-v3' // bump when fixResourcesForAaptV1 changes

long t0 = System.currentTimeMillis()
File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
File aaptDir = new File(target, 'aapt')
File genDir = new File(target, 'generated-sources/r')
String appPackage = project.properties['android.package']
String frameworkRes = project.properties['android.framework.res']
String aaptExe = project.properties['aapt.executable'] ?: 'aapt'
File appManifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File appAssets = new File(base, 'src/main/assets')

// ---- 0: stubs/ is a source root beside src/main/java ------------------------------------
project.addCompileSourceRoot(new File(base, 'stubs').path)

def classpathHandler = new DefaultArtifactHandler('aar')
classpathHandler.extension = 'aar'
classpathHandler.language = 'java'
classpathHandler.addedToClasspath = true
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'

// ---- 1+2: unpack and rewire -------------------------------------------------------------
def libs = []                 // [artifact, dir, package]
def all = new LinkedHashSet(project.artifacts)
def extraJars = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File aar = a.file
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.text != aar.path + ':' + aar.lastModified() + ':' + FIXES) {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(aar).withCloseable { z ->
            z.entries().each { e ->
                if (e.isDirectory()) return
                def n = e.name
                if (!(n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' ||
                      n.startsWith('res/') || n.startsWith('assets/') || (n.startsWith('libs/') && n.endsWith('.jar')))) return
                File out = new File(dir, n)
                out.parentFile.mkdirs()
                z.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
            }
        }
        fixResourcesForAaptV1(new File(dir, 'res'))
        stamp.text = aar.path + ':' + aar.lastModified() + ':' + FIXES
    }
    File classes = new File(dir, 'classes.jar')
    if (classes.exists()) {
        a.file = classes
        a.artifactHandler = classpathHandler
    }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { j ->
        def x = new DefaultArtifact(a.groupId, a.artifactId + '--' + j.name[0..-5], a.version, a.scope, 'jar', null, jarHandler)
        x.file = j
        extraJars << x
    }
    def m = new File(dir, 'AndroidManifest.xml')
    def pkg = m.exists() ? parseXml(m).documentElement.getAttribute('package') : null
    libs << [a, dir, pkg]
}
if (extraJars) {
    all.addAll(extraJars)
    project.artifacts = all
}
log.info("android-aars: ${libs.size()} AARs on the class path (+${extraJars.size()} libs/*.jar)")

// ---- 3: manifest ------------------------------------------------------------------------
aaptDir.mkdirs()
File mergedManifest = new File(aaptDir, 'AndroidManifest.xml')
def doc = parseXml(appManifest)
def app = firstChild(doc.documentElement, 'application')
def manifestEl = doc.documentElement
def seen = [:]
children(app).each { seen[fqn(it.getAttributeNS(A, 'name'), appPackage)] = it }
def seenPerm = [] as Set
children(manifestEl).findAll { it.tagName in ['uses-permission', 'permission'] }.each { seenPerm << it.tagName + it.getAttributeNS(A, 'name') }
libs.each { a, dir, pkg ->
    File m = new File(dir, 'AndroidManifest.xml')
    if (!m.exists()) return
    def ldoc = parseXml(m)
    children(ldoc.documentElement).findAll { it.tagName in ['uses-permission', 'permission'] }.each { p ->
        def k = p.tagName + p.getAttributeNS(A, 'name').replace('${applicationId}', appPackage)
        if (seenPerm.add(k)) manifestEl.insertBefore(cleanImport(doc, p, pkg, appPackage), app)
    }
    def lapp = firstChild(ldoc.documentElement, 'application')
    if (lapp == null) return
    children(lapp).each { c ->
        def name = fqn(c.getAttributeNS(A, 'name'), pkg)
        def existing = seen[name]
        if (existing == null) {
            def n = cleanImport(doc, c, pkg, appPackage)
            app.appendChild(n)
            seen[name] = n
        } else {
            // merge children (e.g. the androidx.startup InitializationProvider's <meta-data>)
            def names = children(existing).collect { it.getAttributeNS(A, 'name') } as Set
            children(c).each { cc ->
                if (!names.contains(cc.getAttributeNS(A, 'name'))) existing.appendChild(cleanImport(doc, cc, pkg, appPackage))
            }
        }
    }
}
def tf = TransformerFactory.newInstance().newTransformer()
tf.setOutputProperty(OutputKeys.INDENT, 'yes')
mergedManifest.withWriter('UTF-8') { w -> tf.transform(new DOMSource(doc), new StreamResult(w)) }

// ---- 4: aapt ----------------------------------------------------------------------------
def resDirs = [appRes] + libs.collect { new File(it[1], 'res') }.findAll { it.isDirectory() && it.list().length > 0 }
def extraPackages = libs.findAll { it[2] && it[2] != appPackage && new File(it[1], 'R.txt').with { f -> f.exists() && f.length() > 0 } }
        .collect { it[2] }.unique()
File resApk = new File(aaptDir, 'resources.ap_')
File assetsOut = new File(aaptDir, 'assets')
assetsOut.deleteDir(); assetsOut.mkdirs()
([appAssets] + libs.collect { new File(it[1], 'assets') }).findAll { it.isDirectory() }.each { src ->
    src.eachFileRecurse { f -> if (f.isFile()) { File o = new File(assetsOut, src.toPath().relativize(f.toPath()).toString()); if (!o.exists()) { o.parentFile.mkdirs(); o.bytes = f.bytes } } }
}
genDir.deleteDir(); genDir.mkdirs()
def cmd = [aaptExe, 'package', '-f', '-m', '--auto-add-overlay',
           '-M', mergedManifest.path, '-I', frameworkRes, '-J', genDir.path, '-F', resApk.path,
           '--output-text-symbols', aaptDir.path]
resDirs.each { cmd += ['-S', it.path] }
if (assetsOut.list().length > 0) cmd += ['-A', assetsOut.path]
if (extraPackages) cmd += ['--extra-packages', extraPackages.join(':')]
new File(aaptDir, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
def pb = new ProcessBuilder(cmd).redirectErrorStream(true)
def proc = pb.start()
def out = proc.inputStream.text
int rc = proc.waitFor()
new File(aaptDir, 'aapt-output.txt').text = out
if (rc != 0) {
    throw new IllegalStateException("aapt failed (exit ${rc}); command in ${aaptDir}/aapt-command.txt\n" + out.readLines().take(60).join('\n'))
}
project.addCompileSourceRoot(genDir.path)
log.info("android-aars: aapt ok: ${resDirs.size()} res dirs, R for ${extraPackages.size() + 1} packages -> ${resApk}")

// ---- 5: Robolectric build-system properties ------------------------------------------------
File tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
def props = new Properties()
props['android_merged_manifest'] = mergedManifest.absolutePath
props['android_resource_apk'] = resApk.absolutePath
props['android_merged_assets'] = assetsOut.absolutePath
props['android_custom_package'] = appPackage
tc.withWriter('UTF-8') { props.store(it, 'written by scripts/android-aars.groovy') }
log.info("android-aars: done in ${System.currentTimeMillis() - t0} ms")

// ---- helpers ----------------------------------------------------------------------------
def parseXml(File f) {
    def dbf = DocumentBuilderFactory.newInstance()
    dbf.namespaceAware = true
    dbf.newDocumentBuilder().parse(f)
}

def children(el) {
    def r = []
    if (el == null) return r
    def nl = el.childNodes
    for (int i = 0; i < nl.length; i++) if (nl.item(i).nodeType == org.w3c.dom.Node.ELEMENT_NODE) r << nl.item(i)
    r
}

def firstChild(el, String tag) { children(el).find { it.tagName == tag } }

String fqn(String name, String pkg) {
    if (!name) return name
    if (name.startsWith('.')) return pkg + name
    if (!name.contains('.')) return pkg + '.' + name
    name
}

def cleanImport(doc, el, String libPkg, String appPkg) {
    def n = doc.importNode(el, true)
    def walk
    walk = { e ->
        def attrs = e.attributes
        def drop = []
        for (int i = 0; i < attrs.length; i++) {
            def at = attrs.item(i)
            if (at.namespaceURI == TOOLS || (at.name.startsWith('xmlns:') && at.value == TOOLS)) { drop << at; continue }
            if (at.value.contains('${applicationId}')) at.value = at.value.replace('${applicationId}', appPkg)
            if (at.namespaceURI == A && at.localName == 'name' && e.tagName in ['activity', 'service', 'receiver', 'provider', 'activity-alias']) {
                at.value = fqn(at.value, libPkg)
            }
        }
        drop.each { e.removeAttributeNode(it) }
        children(e).each { walk(it) }
    }
    walk(n)
    n
}

// aapt v1 with an API-29 framework-res.apk can't resolve attributes newer than Android 10.
void fixResourcesForAaptV1(File res) {
    if (!res.isDirectory()) return
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def s = f.getText('UTF-8')
        def t = s
        // android:lStar (API 31) in androidx.core: "ERROR: In <declare-styleable> ColorStateListItem,
        // unable to find attribute android:lStar".  Inside <declare-styleable> swap it for a local attr
        // called android_lStar: aapt names the index field ColorStateListItem_android_lStar either way,
        // so the field androidx.core's ColorStateListInflaterCompat reads still exists.
        t = t.replaceAll(/<attr\s+name="android:lStar"\s*\/>/, '<attr name="android_lStar" format="float"/>')
        t = t.replaceAll(/\s+android:lStar="[^"]*"/, '')
        // <id name="x"/> shorthand is rejected ("Found tag id where item is expected")
        t = t.replaceAll(/<id(\s+name="[^"]*")\s*\/>/, '<item type="id"$1/>')
        t = t.replaceAll(/<id(\s+name="[^"]*")\s*>\s*<\/id>/, '<item type="id"$1/>')
        if (t != s) f.setText(t, 'UTF-8')
    }
}
