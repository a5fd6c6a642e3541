// Stand-in for Minecraft 1.20.1's PoseStack (blaze3d): a plain type, nothing is transformed here.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
