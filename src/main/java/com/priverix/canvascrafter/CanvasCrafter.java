/*
 * Builds the mod's registered values once, as static fields, when the class is first loaded. These
 * are a String-coded component type under canvascrafter:texture_id, four plain class_1792 entries
 * and one CanvasItem, each with a stack limit of 1. createSettings and registerItem each build the
 * same registry key from MOD_ID and an id, so an entry's settings and its registration must be
 * given the same id string. onInitialize only prints a line; the registrations have already run
 * because static initializers run before any instance exists.
 */
package com.priverix.canvascrafter;

import com.mojang.serialization.Codec;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9331;

public class CanvasCrafter implements ModInitializer {
    /**
     * Namespace for every identifier built here, and for the resource-pack paths and item model
     * ids that CanvasScreen writes.
     */
    public static final String MOD_ID = "canvascrafter";

    // --- 定义数据组件，用于在物品上存储贴图 ID ---
    public static final class_9331<String> TEXTURE_ID = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655(MOD_ID, "texture_id"),
            class_9331.<String>method_57873()
                    .method_57881(Codec.STRING)
                    .method_57880()
    );

    /**
     * Binds the settings to the key canvascrafter:<id>; registerItem must be passed the same id,
     * or the settings and the registry entry would name different keys.
     */
    private static class_1792.class_1793 createSettings(String id) {
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, id));
        return new class_1792.class_1793().method_63686(itemKey);
    }

    private static class_1792 registerItem(String id, class_1792 item) {
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, id));
        return class_2378.method_39197(class_7923.field_41178, itemKey, item);
    }

    // 工具最大堆叠数为 1
    public static final class_1792 CUSTOM_SWORD = registerItem("custom_sword", new class_1792(createSettings("custom_sword").method_7889(1)));
    public static final class_1792 CUSTOM_PICKAXE = registerItem("custom_pickaxe", new class_1792(createSettings("custom_pickaxe").method_7889(1)));
    public static final class_1792 CUSTOM_AXE = registerItem("custom_axe", new class_1792(createSettings("custom_axe").method_7889(1)));
    public static final class_1792 CUSTOM_SHOVEL = registerItem("custom_shovel", new class_1792(createSettings("custom_shovel").method_7889(1)));

    public static final class_1792 CANVAS_ITEM = registerItem("canvas", new CanvasItem(createSettings("canvas").method_7889(1)));

    @Override
    public void onInitialize() {
        System.out.println("[CanvasCrafter] Mod Initialized! Ready for dynamic enchanted weapons.");
    }
}
