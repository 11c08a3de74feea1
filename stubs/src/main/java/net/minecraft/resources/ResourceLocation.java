// Stand-in for Minecraft 1.20.1's ResourceLocation.
package net.minecraft.resources;
public record ResourceLocation(String m_135827_, String m_135815_) {
  public ResourceLocation {
    // Throws IllegalArgumentException, unlike Minecraft, which throws ResourceLocationException.
    if (!m_135827_.matches("[a-z0-9_.-]*") || !m_135815_.matches("[a-z0-9/._-]*")) throw new IllegalArgumentException("Bad id " + m_135827_ + ":" + m_135815_);
    if (m_135827_.isEmpty()) m_135827_ = "minecraft";
  }
  public ResourceLocation(String id) { this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "", id.substring(id.indexOf(':') + 1)); }
  public static ResourceLocation m_135820_(String id) { try { return new ResourceLocation(id); } catch (IllegalArgumentException e) { return null; } }
  public String toString() { return m_135827_ + ":" + m_135815_; }
}
