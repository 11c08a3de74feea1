// Stand-in for Titanium's ProgressBarComponent: advances while allowed; at its end runs onFinishWork and restarts.
package com.hrznstudio.titanium.component.progress;

import java.util.function.Predicate;

public class ProgressBarComponent<T> {
    private final int maxProgress;
    private final Predicate<T> canIncrease, canReset;
    private final Runnable onStart, onFinishWork;
    private int progress;
    public ProgressBarComponent(int maxProgress, Predicate<T> canIncrease, Predicate<T> canReset, Runnable onStart, Runnable onFinishWork) {
        this.maxProgress = maxProgress; this.canIncrease = canIncrease; this.canReset = canReset; this.onStart = onStart; this.onFinishWork = onFinishWork;
    }
    public Predicate<T> getCanIncrease() { return canIncrease; }
    public Predicate<T> getCanReset() { return canReset; }
    public boolean getIncreaseType() { return true; }
    public int getProgress() { return progress; }
    public int getMaxProgress() { return maxProgress; }
    public void setProgress(int progress) { this.progress = progress; }
    public void onStart() { onStart.run(); }
    /**
     * Advances on every call without testing canIncrease, which Titanium's tickBar checks before
     * advancing.
     */
    public void tickBar() { if (++progress >= maxProgress) { progress = 0; onFinishWork.run(); } }
}
