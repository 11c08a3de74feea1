// Stand-in for Patchouli's BookRegistry (vazkii.patchouli.common.book): books by id, loaded on lookup from the class path; a refused book is skipped.
package vazkii.patchouli.common.book;

import com.google.gson.JsonParser;
import java.io.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import vazkii.patchouli.xplat.XplatModContainer;

public class BookRegistry {
    public static final BookRegistry INSTANCE = new BookRegistry();
    /**
     * This stub looks a book up on the class path the first time get is called for its id.
     * Patchouli instead fills this map once at load time by scanning each mod's patchouli_books
     * folders.
     */
    public final Map<ResourceLocation, Book> books = new HashMap<>() {
        @Override public Book get(Object key) {
            if (!containsKey(key) && key instanceof ResourceLocation id)
                open("data/" + id.m_135827_() + "/patchouli_books/" + id.m_135815_() + "/book.json", in -> loadBook(id::m_135827_, id, in, false));
            return super.get(key);
        }
    };

    public void loadBook(XplatModContainer mod, ResourceLocation res, InputStream stream, boolean external) {
        try { books.put(res, new Book(JsonParser.parseReader(new InputStreamReader(stream)).getAsJsonObject(), mod, res, external)); }
        catch (IllegalArgumentException e) { System.err.println("Failed to load book " + res + ": " + e.getMessage()); }
    }

    static void open(String path, Consumer<InputStream> action) {
        try (InputStream in = BookRegistry.class.getClassLoader().getResourceAsStream(path)) { if (in != null) action.accept(in); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
