// Stand-in for Minecraft 1.20.1's ExperienceOrb: the experience a dead mob leaves where it stood.
package net.minecraft.world.entity;

public class ExperienceOrb extends Entity {
    private final int value;

    public ExperienceOrb(Entity source, int value) {
        super(null, source.m_9236_());
        this.value = value;
        this.m_7678_(source.m_20185_(), source.m_20183_().m_123342_(), source.m_20189_(), 0.0F, 0.0F);
    }

    public int getValue() {
        return this.value;
    }
}
