// Stand-in for FTB Library's ClientTextComponentUtils (dev.ftb.mods.ftblibrary.util.client): {tags} in quest text go to custom parsers.
package dev.ftb.mods.ftblibrary.util.client;

import java.util.*;
import java.util.function.BiFunction;
import java.util.regex.*;
import net.minecraft.network.chat.Component;

public class ClientTextComponentUtils {
    private static final List<BiFunction<String, Map<String, String>, Component>> PARSERS = new ArrayList<>();
    private static final Pattern TAG = Pattern.compile("\\{([^{}]*)}|[^{]+"), ATTRIBUTE = Pattern.compile("([\\w-]+):?(\\S*)");
    public static void addCustomParser(BiFunction<String, Map<String, String>, Component> parser) { PARSERS.add(parser); }
    public static Component parse(String text) {
        var out = Component.m_237119_();
        for (Matcher m = TAG.matcher(text); m.find(); ) out.m_7220_(m.group(1) == null ? Component.m_237113_(m.group()) : tag(m.group(1), m.group()));
        return out;
    }
    private static Component tag(String body, String raw) {
        var attrs = new HashMap<String, String>();
        for (Matcher a = ATTRIBUTE.matcher(body); a.find(); ) attrs.put(a.group(1), a.group(2));
        for (var p : PARSERS) { Component c = p.apply(body, attrs); if (c != null) return c; }
        return Component.m_237113_(raw);
    }
}
