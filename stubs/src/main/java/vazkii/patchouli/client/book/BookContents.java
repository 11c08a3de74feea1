// Stand-in for Patchouli's BookContents (vazkii.patchouli.client.book): a book's entries by id.
package vazkii.patchouli.client.book;

import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class BookContents { public final Map<ResourceLocation, BookEntry> entries; public BookContents(Map<ResourceLocation, BookEntry> entries) { this.entries = entries; } }
