// Stand-in for Patchouli's BookEntry (vazkii.patchouli.client.book): an entry's name and pages.
package vazkii.patchouli.client.book;

import com.google.gson.JsonObject;
import java.util.*;
import net.minecraft.network.chat.Component;
import vazkii.patchouli.client.book.page.PageMultiblock;

public class BookEntry {
    private final Component name; private final List<BookPage> pages = new ArrayList<>();
    public BookEntry(JsonObject root) {
        name = Component.m_237113_(root.get("name").getAsString());
        // Only pages of type patchouli:multiblock keep their data in this stub, and every other
        // page becomes an empty BookPage. Patchouli instead builds a typed page for each type it
        // supports, such as text, spotlight and crafting pages.
        for (var e : root.getAsJsonArray("pages")) { var p = e.getAsJsonObject(); pages.add(p.get("type").getAsString().equals("patchouli:multiblock") ? new PageMultiblock(p) : new BookPage()); }
    }
    public Component getName() { return name; }
    public List<BookPage> getPages() { return pages; }
}
