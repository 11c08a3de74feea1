// Stand-in for Forge SPI's ModFileScanData: what scanning a mod file's classes found.
package net.minecraftforge.forgespi.language;

import org.objectweb.asm.Type;

public class ModFileScanData {
  public record AnnotationData(Type annotationType, java.lang.annotation.ElementType targetType, Type clazz, String memberName, java.util.Map<String, Object> annotationData) {}
}
