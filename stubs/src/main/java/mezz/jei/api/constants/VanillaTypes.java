// Stand-in for JEI's VanillaTypes.
package mezz.jei.api.constants;
public final class VanillaTypes { public static final Object ITEM_STACK = new Object(); }
