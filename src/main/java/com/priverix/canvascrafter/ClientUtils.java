/*
 * Opens a new CanvasScreen, so each call starts with a blank canvas and default brush, color and
 * tool.
 */
package com.priverix.canvascrafter;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ClientUtils {
    public static void openCanvasScreen() {
        net.minecraft.class_310.method_1551().method_1507(new CanvasScreen());
    }
}
