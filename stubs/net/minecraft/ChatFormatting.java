// Stand-in for Minecraft 1.21.1: ChatFormatting.
package net.minecraft;

public enum ChatFormatting { DARK_RED, GOLD, GRAY, DARK_GRAY, GREEN, RED, YELLOW }
