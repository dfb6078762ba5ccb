// Stand-in for X+ Autofish's autofish: on a bite it schedules the reel, which uses the rod.
package com.wudji.xplusautofish;

import com.wudji.xplusautofish.scheduler.ActionType;
import com.wudji.xplusautofish.scheduler.AutofishScheduler;
import net.minecraft.client.Minecraft;

public class XPlusAutofish {
    private static final long REEL_DELAY_MILLIS = 100L;
    private final AutofishScheduler scheduler;

    public XPlusAutofish(AutofishScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void catchFish() {
        scheduler.scheduleAction(ActionType.CATCH_FISH, REEL_DELAY_MILLIS, () -> Minecraft.getInstance().useRod.run());
    }
}
