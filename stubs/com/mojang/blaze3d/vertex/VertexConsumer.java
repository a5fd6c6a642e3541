// Stand-in for Minecraft 1.20.1's VertexConsumer (blaze3d): takes the colour a render pass draws with.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void color(float red, float green, float blue, float alpha);
}
