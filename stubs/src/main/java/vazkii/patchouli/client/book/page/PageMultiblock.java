// Stand-in for Patchouli's PageMultiblock (vazkii.patchouli.client.book.page): a page's multiblock.
package vazkii.patchouli.client.book.page;

import com.google.gson.*;
import java.util.stream.Stream;
import vazkii.patchouli.client.book.BookPage;
import vazkii.patchouli.common.multiblock.AbstractMultiblock;

public class PageMultiblock extends BookPage {
    private final AbstractMultiblock multiblockObj;
    public PageMultiblock(JsonObject page) {
        JsonObject mb = page.getAsJsonObject("multiblock");
        multiblockObj = new AbstractMultiblock(new Gson().fromJson(mb.get("pattern"), String[][].class),
            mb.getAsJsonObject("mapping").entrySet().stream().flatMap(e -> Stream.of(e.getKey().charAt(0), e.getValue().getAsString())).toArray());
    }
}
