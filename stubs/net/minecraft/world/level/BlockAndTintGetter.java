// Stand-in for Minecraft 1.20.1's BlockAndTintGetter.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface BlockAndTintGetter {
    boolean m_45527_(BlockPos pos);
}
