// Stand-in for NeoForge's ClientTickEvent, an event of the real bus.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ClientTickEvent extends Event {
    /** Posted by the client at the end of each tick. */
    public static class Post extends ClientTickEvent {
    }
}
