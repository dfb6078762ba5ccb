// Stand-in for X+ Autofish's scheduled action kinds.
package com.wudji.xplusautofish.scheduler;

public enum ActionType {
    CATCH_FISH
}
