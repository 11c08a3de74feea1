// Stand-in for Forge's Mixin service (ModLauncher's MixinServiceModLauncher): finds classes and their bytes on the class path.
package host.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.lang.instrument.Instrumentation;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

/**
 * Serves Mixin classes, resources and raw class bytes from the system class loader, with no class
 * path, class restrictions, audit trail or transformer provider, and invalid classes are not
 * recorded; isClassLoaded scans every class the JVM has loaded through inst, so the agent must set
 * inst before Mixin first asks.
 */
public class HostService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IClassTracker {
    /** Set by the agent: tells Mixin which targets were loaded too early (before or while mixins were selected). */
    public static Instrumentation inst;
    private static final ClassLoader CL = ClassLoader.getSystemClassLoader();
    private final IContainerHandle primary = new ContainerHandleVirtual(getName());

    public IMixinTransformer transformer() { return getInternal(IMixinTransformerFactory.class).createTransformer(); }

    @Override public String getName() { return "host"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return this; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return primary; }
    @Override public InputStream getResourceAsStream(String name) { return CL.getResourceAsStream(name); }

    @Override public void registerInvalidClass(String name) {}
    @Override public boolean isClassLoaded(String name) {
        String n = name.replace('/', '.');
        return Arrays.stream(inst.getAllLoadedClasses()).anyMatch(c -> c.getName().equals(n));
    }
    @Override public String getClassRestrictions(String name) { return ""; }

    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, CL); }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }

    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean transformers) throws ClassNotFoundException, IOException { return getClassNode(name, transformers, 0); }

    @Override
    public ClassNode getClassNode(String name, boolean transformers, int flags) throws ClassNotFoundException, IOException {
        // The transformers argument is ignored, so the node is the class file exactly as read with
        // no transformer run on it; a missing file gives ClassNotFoundException.
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, flags);
            return node;
        }
    }

    @Override
    protected ILogger createLogger(String name) { // warnings and errors only
        return new LoggerAdapterConsole(name) {
            @Override public void log(Level l, String m, Object... a) { if (l.compareTo(Level.WARN) <= 0) super.log(l, m, a); }
            @Override public void log(Level l, String m, Throwable t) { if (l.compareTo(Level.WARN) <= 0) super.log(l, m, t); }
            @Override public void catching(Level l, Throwable t) { if (l.compareTo(Level.WARN) <= 0) super.catching(l, t); }
        };
    }
}
