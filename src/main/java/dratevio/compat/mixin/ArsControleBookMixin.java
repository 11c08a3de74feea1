/*
 * Rewrites the JSON handed to the Patchouli book constructor during book loading. The book named
 * Ars Controle that extends ars_nouveau:worn_notebook becomes a standalone resource-pack book with
 * dont_generate_book set and air as its item. Every other book passes through unchanged.
 */
package dratevio.compat.mixin;

import com.google.gson.JsonObject;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Pseudo
@Mixin(targets = "vazkii.patchouli.common.book.BookRegistry", remap = false)
public abstract class ArsControleBookMixin {
    @ModifyArg(method = "loadBook",
            at = @At(value = "INVOKE",
                    target = "Lvazkii/patchouli/common/book/Book;<init>(Lcom/google/gson/JsonObject;Lvazkii/patchouli/xplat/XplatModContainer;Lnet/minecraft/resources/ResourceLocation;Z)V"),
            index = 0)
    private JsonObject drateVio$resourceBook(JsonObject json) {
        if (json.has("name") && json.has("extend")
                && json.get("name").getAsString().equals("Ars Controle")
                && json.get("extend").getAsString().equals("ars_nouveau:worn_notebook")) {
            // Copies the object before editing so the caller's JSON object is left as it was.
            json = json.deepCopy();
            json.addProperty("use_resource_pack", true);
            json.remove("extend");
            json.addProperty("dont_generate_book", true);
            json.addProperty("custom_book_item", "minecraft:air");
        }
        return json;
    }
}
