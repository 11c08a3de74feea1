// Stand-in for Forge's launcher hook of Mixin (ModLauncher's transformation service): a Java agent that boots the real Mixin,
// adds the configs named by MixinConfigs in every META-INF/MANIFEST.MF and applies mixins as classes load.
package host;

import host.mixin.HostService;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.Manifest;
import org.objectweb.asm.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Agent implements ClassFileTransformer {
    private static final Map<String, Throwable> FAILED = new ConcurrentHashMap<>();
    private static final String[] SKIP = {"org/spongepowered/", "org/objectweb/asm/", "host/Agent", "host/mixin/"};
    private final IMixinTransformer mixin;

    private Agent(IMixinTransformer mixin) { this.mixin = mixin; }

    public static void premain(String args, Instrumentation inst) throws Exception {
        HostService.inst = inst;
        MixinBootstrap.init();
        // Always the client side here, whereas under Forge Mixin's side follows the distribution
        // being launched.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Set<String> configs = new LinkedHashSet<>();
        for (Enumeration<URL> e = ClassLoader.getSystemClassLoader().getResources("META-INF/MANIFEST.MF"); e.hasMoreElements(); )
            try (var in = e.nextElement().openStream()) {
                String v = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (v != null) for (String c : v.split(",")) if (!c.isBlank()) configs.add(c.trim());
            }
        configs.forEach(Mixins::addConfiguration);
        Method go = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        go.setAccessible(true);
        go.invoke(null, Phase.INIT);
        go.invoke(null, Phase.DEFAULT);
        inst.addTransformer(new Agent(((HostService) MixinService.getService()).transformer()));
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
        // Any class from a non-platform loader is transformed here; under Forge only classes
        // loaded through ModLauncher's transforming class loader are.
        if (loader == null || loader == ClassLoader.getPlatformClassLoader() || name == null || redefined != null) return null;
        for (String s : SKIP) if (name.startsWith(s)) return null;
        String dotted = name.replace('/', '.');
        try {
            return mixin.transformClassBytes(dotted, dotted, bytes);
        } catch (Throwable t) { // the JVM drops what a transformer throws: print it, and make the class fail as it initialises
            System.err.println("Mixin failed to transform " + dotted + ":");
            t.printStackTrace();
            FAILED.put(dotted, t);
            // Here the class still loads and fails only as it initialises; under ModLauncher,
            // Mixin's error fails the class load itself.
            return failing(bytes);
        }
    }

    /** Called from the static initialiser of a class Mixin failed to transform: rethrows Mixin's error. */
    public static void fail(String name) throws Throwable { throw FAILED.get(name); }

    private static byte[] failing(byte[] bytes) {
        ClassReader r = new ClassReader(bytes);
        ClassWriter w = new ClassWriter(0);
        r.accept(new ClassVisitor(Opcodes.ASM9, w) {
            @Override
            public MethodVisitor visitMethod(int acc, String n, String d, String s, String[] x) {
                return n.equals("<clinit>") ? null : super.visitMethod(acc, n, d, s, x);
            }

            @Override
            public void visitEnd() {
                MethodVisitor m = super.visitMethod(Opcodes.ACC_STATIC, "<clinit>", "()V", null, null);
                m.visitCode();
                m.visitLdcInsn(r.getClassName().replace('/', '.'));
                m.visitMethodInsn(Opcodes.INVOKESTATIC, "host/Agent", "fail", "(Ljava/lang/String;)V", false);
                m.visitInsn(Opcodes.RETURN);
                m.visitMaxs(1, 0);
                m.visitEnd();
                super.visitEnd();
            }
        }, 0);
        return w.toByteArray();
    }
}
