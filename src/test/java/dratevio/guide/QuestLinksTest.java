/*
 * Parses guide and build tags with ClientTextComponentUtils.parse once Launch.boot() has run, and
 * checks the first component of the parsed list. The check covers its visible text and a
 * RUN_COMMAND click event for the expected command, or no click event when the command is null.
 */
package dratevio.guide;

import static org.junit.jupiter.api.Assertions.*;

import dev.ftb.mods.ftblibrary.util.client.ClientTextComponentUtils;
import host.Launch;
import net.minecraft.network.chat.ClickEvent;
import org.junit.jupiter.api.Test;

class QuestLinksTest {
    static void link(String tag, String text, String command) {
        var c = ClientTextComponentUtils.parse(tag).m_7360_().get(0);
        assertEquals(text, c.getString());
        assertEquals(command == null ? null : new ClickEvent(ClickEvent.Action.RUN_COMMAND, command), c.m_7383_().m_131182_());
    }

    @Test void j7QuestLinks() {
        Launch.boot();
        link("{bd_guide:forbidden/forge}", "[ Open Journal Walkthrough ]", "/bdguide forbidden/forge");
        link("{bd_build text:Build}", "[ Build ]", "/bdbuildguide");
        // A guide tag with a trailing ;op is expected back as literal text with no click event.
        link("{bd_guide:forge;op}", "{bd_guide:forge;op}", null);
    }
}
