// Stand-in for Minecraft 1.20.1's EntityRenderer: its shadow radius.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_;

    public float shadowRadius() {
        return this.f_114477_;
    }
}
