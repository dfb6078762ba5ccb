// Stand-in for X+ Autofish's scheduler: runs each action once, when its delay has passed.
package com.wudji.xplusautofish.scheduler;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.Util;

public class AutofishScheduler {
    private final Map<Runnable, Long> dueMillis = new LinkedHashMap<>();

    public void scheduleAction(ActionType type, long delayMillis, Runnable action) {
        dueMillis.put(action, Util.getMillis() + delayMillis);
    }

    public void tick() {
        for (Runnable action : List.copyOf(dueMillis.keySet())) {
            if (Util.getMillis() >= dueMillis.get(action)) {
                dueMillis.remove(action);
                action.run();
            }
        }
    }
}
