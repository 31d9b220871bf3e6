// Stand-in for the game's TextRenderer; text is drawn by the stand-in DrawContext.
package net.minecraft;

public class class_327 {
}
