// Stand-in for Patchouli's Book (vazkii.patchouli.common.book): book.json settings, refused without use_resource_pack; entries read from assets/ on lookup.
package vazkii.patchouli.common.book;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.util.HashMap;
import net.minecraft.resources.ResourceLocation;
import vazkii.patchouli.client.book.*;
import vazkii.patchouli.xplat.XplatModContainer;

public class Book {
    public final ResourceLocation id; public final String name, extend, customBookItem; public final boolean useResourcePack, noBook;
    private final BookContents contents = new BookContents(new HashMap<>() {
        @Override public BookEntry get(Object key) {
            // Entries are read only on first lookup and only from the en_us folder of the book's
            // own namespace, whereas Patchouli builds a book's contents when books load.
            if (!containsKey(key) && key instanceof ResourceLocation e && e.m_135827_().equals(id.m_135827_()))
                BookRegistry.open("assets/" + id.m_135827_() + "/patchouli_books/" + id.m_135815_() + "/en_us/entries/" + e.m_135815_() + ".json",
                    in -> put(e, new BookEntry(JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject())));
            return super.get(key);
        }
    });
    public Book(JsonObject root, XplatModContainer owner, ResourceLocation id, boolean external) {
        this.id = id; name = s(root, "name"); extend = s(root, "extend"); customBookItem = s(root, "custom_book_item");
        useResourcePack = "true".equals(s(root, "use_resource_pack")); noBook = "true".equals(s(root, "dont_generate_book"));
        if (!useResourcePack) throw new IllegalArgumentException("Book " + id + " must set use_resource_pack to true");
    }
    private static String s(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsString() : null; }
    public BookContents getContents() { return contents; }
}
