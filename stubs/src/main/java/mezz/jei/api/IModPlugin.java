// Stand-in for JEI's IModPlugin.
package mezz.jei.api;
public interface IModPlugin { void onRuntimeAvailable(mezz.jei.api.runtime.IJeiRuntime r); void onRuntimeUnavailable(); }
