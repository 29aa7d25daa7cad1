// Stand-in for ModLauncher's Mixin launch: applies the mod's mixin configs at class load. Not part of the mod.
package net.minecraftforge.fml.loading;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;

public final class MixinAgent {
    /** {@code -javaagent:superb-extras-stubs.jar=<mixin config name>} */
    public static void premain(String config, Instrumentation inst) throws Exception {
        System.setProperty("mixin.service", MixinService.class.getName());
        MixinBootstrap.init();
        // The side is fixed to client; under ModLauncher it follows the dist being launched.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Mixins.addConfiguration(config);
        // ModLauncher moves through these phases itself; without them no mixin is ever applied.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.INIT);
        gotoPhase.invoke(null, Phase.DEFAULT);
        // A first class through the transformer loads the configs and their plugin before any real class.
        try (InputStream in = ClassLoader.getSystemResourceAsStream("java/lang/Object.class")) {
            transform("java.lang.Object", in.readAllBytes());
        }
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined,
                    ProtectionDomain domain, byte[] bytes) {
                return loader == null || name == null ? null : MixinAgent.transform(name.replace('/', '.'), bytes);
            }
        });
    }

    static byte[] transform(String name, byte[] bytes) {
        try {
            byte[] out = MixinService.transformer.transformClassBytes(name, name, bytes);
            return out == bytes ? null : out;
        } catch (Throwable t) { // the JVM would swallow it silently
            System.err.println("Mixin failed on " + name);
            t.printStackTrace();
            return null;
        }
    }
}
