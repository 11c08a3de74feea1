// Stand-in for AsteorBar's mod class: its config.
package com.afoxxvi.asteorbar;

public class AsteorBar {
    public static final Config config = new Config();
    public static class Config {
        public boolean overlay = true, overwriteArmor = true;
        public boolean enableOverlay() { return overlay; } public boolean overwriteVanillaArmorBar() { return overwriteArmor; }
    }
}
