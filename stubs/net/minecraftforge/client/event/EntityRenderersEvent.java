// Stand-in for Minecraft Forge 47's EntityRenderersEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    /**
     * Forge's version registers renderers; this one holds nothing.
     */
    public static class RegisterRenderers extends EntityRenderersEvent {
    }
}
