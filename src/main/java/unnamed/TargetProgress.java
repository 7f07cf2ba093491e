package unnamed;

import com.jalnezo.widget.target.db.entities.TargetItem;

/** A goal as its list row shows it: units done and the percent done (0-100). */
public class TargetProgress {
    public TargetItem item;
    public long current;
    public long percent;

    public void calculate() {
        current = item.currentNum;
        // Capped at 0-100: done 3 of 4 gives 75; done 6 of 4 gives 100; target 0 or below gives 0.
        percent = item.targetNum > 0 ? Math.min(100, Math.max(0, current) * 100 / item.targetNum) : 0;
    }
}
