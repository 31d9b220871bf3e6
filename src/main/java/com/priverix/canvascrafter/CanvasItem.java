package com.priverix.canvascrafter;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;

/**
 * The canvas item; using it on the client opens the paint editor.
 */
public class CanvasItem extends class_1792 {
    public CanvasItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only the client opens the editor; the server side returns the same success result
        // without opening anything.
        if (world.field_9236) {
            ClientUtils.openCanvasScreen();
        }
        return class_1269.field_5812;
    }
}
