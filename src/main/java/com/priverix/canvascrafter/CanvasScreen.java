/*
 * Provides a client-side 128 by 128 paint canvas, backed by a class_1011 image that is uploaded as
 * a class_1043 texture under canvascrafter:dynamic_canvas. method_25426 lays out the canvas and
 * controls, and creates the blank image only once. Mouse press, drag and release feed
 * drawLineOnCanvas, which writes pixels into the image and re-uploads it; method_25394 draws a
 * checkerboard under that texture every frame. Craft Item calls saveCanvasToDisk, which writes the
 * image plus item and model JSON into a resource pack, sends a give command naming the new model,
 * selects the pack and reloads resources. method_25419 then releases the texture and nulls the
 * image.
 */
package com.priverix.canvascrafter;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3283;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class CanvasScreen extends class_437 {

    // 默认笔刷大小为2
    private int brushSize = 2;
    private boolean isEraser = false;

    private static final String[] COLOR_NAMES = {"Black", "Red", "Green", "Blue", "Yellow", "Purple"};
    /**
     * Swatch colors for method_25394, index-aligned with COLOR_NAMES, in alpha-red-green-blue
     * order.
     */
    private static final int[] COLORS_ARGB = {
            0xFF000000, 0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00, 0xFFFF00FF
    };
    /**
     * The same six colors with the red and blue bytes swapped, which is the order drawLineOnCanvas
     * writes into the image. For example, red 0xFFFF0000 becomes 0xFF0000FF, while black, green
     * and purple read the same both ways.
     */
    private static final int[] COLORS_ABGR = {
            0xFF000000, 0xFF0000FF, 0xFF00FF00, 0xFFFF0000, 0xFF00FFFF, 0xFFFF00FF
    };

    private int colorIndex = 0;

    /**
     * The selected entry is lowercased into the tool id and model name in saveCanvasToDisk, e.g.
     * "Pickaxe" gives minecraft:diamond_pickaxe.
     */
    private static final String[] TOOL_TYPES = {"Sword", "Pickaxe", "Axe", "Shovel"};
    private int toolTypeIndex = 0;

    /**
     * -1 marks no stroke in progress. method_25406 resets to it, so the next drag starts from its
     * own point instead of joining to an old one.
     */
    private double lastMouseX = -1;
    private double lastMouseY = -1;

    private class_1011 canvasImage;
    private class_1043 canvasTexture;
    private final class_2960 canvasTextureId;
    /**
     * The image and the texture draw call, with its texture-size arguments, all take this size.
     */
    private final int canvasSize = 128;

    /**
     * Top-left corner of the canvas in screen coordinates, set in method_25426 and subtracted in
     * drawLineOnCanvas to get pixel positions.
     */
    private int canvasX, canvasY;

    protected CanvasScreen() {
        super(class_2561.method_43470("Canvas Editor"));
        canvasTextureId = class_2960.method_60655(CanvasCrafter.MOD_ID, "dynamic_canvas");
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Centers the canvas again on every init while the image keeps its pixels; a 400 by 300
        // screen gives (136, 86).
        this.canvasX = (this.field_22789 - canvasSize) / 2;
        this.canvasY = (this.field_22790 - canvasSize) / 2;

        // Only the first init creates and registers the texture, so a re-init keeps what was
        // drawn. After method_25419 nulls it, the next init would build a blank one.
        if (this.canvasTexture == null) {
            this.canvasImage = new class_1011(canvasSize, canvasSize, false);
            this.canvasTexture = new class_1043(() -> "dynamic_canvas", this.canvasImage);

            // Sets every pixel to 0, fully transparent, so unpainted areas show the checkerboard
            // and stay transparent in the saved PNG.
            for (int x = 0; x < canvasSize; x++) {
                for (int y = 0; y < canvasSize; y++) {
                    this.canvasImage.method_4305(x, y, 0x00000000);
                }
            }
            // Uploads the cleared image before the id that method_25394 draws is registered.
            this.canvasTexture.method_4524();
            class_310.method_1551().method_1531().method_4616(this.canvasTextureId, this.canvasTexture);
        }

        // Picking a color also leaves eraser mode, and the index wraps, so Purple (5) goes back to
        // Black (0).
        class_4185 colorButton = class_4185.method_46430(class_2561.method_43470("Color: " + COLOR_NAMES[colorIndex]), button -> {
            this.isEraser = false;
            colorIndex = (colorIndex + 1) % COLOR_NAMES.length;
            button.method_25355(class_2561.method_43470("Color: " + COLOR_NAMES[colorIndex]));
        }).method_46434(10, 20, 100, 20).method_46431();
        this.method_37063(colorButton);

        class_4185 eraserButton = class_4185.method_46430(class_2561.method_43470("Eraser"), button -> {
            this.isEraser = true;
        }).method_46434(10, 45, 100, 20).method_46431();
        this.method_37063(eraserButton);

        class_4185 typeButton = class_4185.method_46430(class_2561.method_43470("Type: " + TOOL_TYPES[toolTypeIndex]), button -> {
            toolTypeIndex = (toolTypeIndex + 1) % TOOL_TYPES.length;
            button.method_25355(class_2561.method_43470("Type: " + TOOL_TYPES[toolTypeIndex]));
        }).method_46434(10, 70, 100, 20).method_46431();
        this.method_37063(typeButton);

        class_342 brushSizeField = new class_342(this.field_22793, 10, 110, 100, 20, class_2561.method_43470("Brush Size"));
        brushSizeField.method_1852(String.valueOf(this.brushSize));
        // Parsed values are clamped to 1..20, so 50 becomes 20 and 0 becomes 1; text that is not a
        // number leaves brushSize unchanged.
        brushSizeField.method_1863(text -> {
            try {
                int size = Integer.parseInt(text);
                this.brushSize = Math.max(1, Math.min(size, 20));
            } catch (NumberFormatException ignored) {}
        });
        this.method_37063(brushSizeField);

        // Saves before closing, because method_25419 nulls canvasImage and saveCanvasToDisk
        // returns early on null.
        class_4185 saveButton = class_4185.method_46430(class_2561.method_43470("Craft Item"), button -> {
            saveCanvasToDisk();
            this.method_25419();
        }).method_46434(10, this.field_22790 - 30, 100, 20).method_46431();
        this.method_37063(saveButton);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFFFF);

        // 绘制画布底图 (Checkerboard)
        int gridSize = 8;
        // Draws 8-pixel squares, alternating white and light grey by the parity of column plus
        // row; the min clamp trims the last square only if canvasSize is not a multiple of 8.
        for (int x = 0; x < canvasSize; x += gridSize) {
            for (int y = 0; y < canvasSize; y += gridSize) {
                int color = ((x / gridSize + y / gridSize) % 2 == 0) ? 0xFFFFFFFF : 0xFFCCCCCC;
                int w = Math.min(gridSize, canvasSize - x);
                int h = Math.min(gridSize, canvasSize - y);
                context.method_25294(canvasX + x, canvasY + y, canvasX + x + w, canvasY + y + h, color);
            }
        }

        // Draws the painted texture over the checkerboard at full 128 by 128 size, sampling from
        // UV (0, 0).
        context.method_25290(
                class_10799.field_56883,
                canvasTextureId,
                canvasX, canvasY,
                0.0F, 0.0F,
                canvasSize, canvasSize,
                canvasSize,
                canvasSize
        );

        context.method_25303(this.field_22793, "Size (1-20):", 10, 97, 0xFFFFFFFF);
        context.method_25303(this.field_22793, "Current Tool:", 10, 140, 0xFFFFFFFF);

        // The eraser swatch shows white, though erasing writes transparent pixels.
        int displayColor = isEraser ? 0xFFFFFFFF : COLORS_ARGB[colorIndex];
        String displayName = isEraser ? "Eraser" : COLOR_NAMES[colorIndex];
        context.method_25303(this.field_22793, displayName, 10, 153, isEraser ? 0xFFAAAAAA : 0xFFFFFFFF);
        context.method_25294(10, 165, 30, 185, displayColor);
        context.method_49601(9, 164, 22, 22, isEraser ? 0xFFAAAAAA : 0xFFFFFFFF);
    }

    // --- 鼠标交互与平滑直线插值 ---

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Left button only: a click records the stroke start and stamps one brush square by
        // drawing a zero-length line.
        if (button == 0) {
            this.lastMouseX = mouseX;
            this.lastMouseY = mouseY;
            drawLineOnCanvas(mouseX, mouseY, mouseX, mouseY);
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (button == 0) {
            // A drag with no recorded start begins at the current point.
            if (this.lastMouseX == -1) { this.lastMouseX = mouseX; this.lastMouseY = mouseY; }
            // Joins the previous point to this one so fast drags leave no gaps, then moves the
            // anchor forward.
            drawLineOnCanvas(this.lastMouseX, this.lastMouseY, mouseX, mouseY);
            this.lastMouseX = mouseX;
            this.lastMouseY = mouseY;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (button == 0) {
            this.lastMouseX = -1;
            this.lastMouseY = -1;
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    // --- 平滑直线绘制 (Interpolation) ---
    private void drawLineOnCanvas(double startX, double startY, double endX, double endY) {
        if (this.canvasImage == null) return;

        // The eraser writes 0, matching the transparent fill from method_25426.
        int colorToUse = isEraser ? 0x00000000 : COLORS_ABGR[colorIndex];

        // 转换为画布局部相对坐标
        double relStartX = startX - this.canvasX;
        double relStartY = startY - this.canvasY;
        double relEndX = endX - this.canvasX;
        double relEndY = endY - this.canvasY;

        // 计算移动的距离步数，如果忽略将会导致快速拖拽时出现虚线断层
        double distance = Math.max(Math.abs(relEndX - relStartX), Math.abs(relEndY - relStartY));
        int steps = (int) Math.ceil(distance);
        // With 0 steps, t would be 0/0, which is NaN. Using 1 instead gives two samples on the
        // same point.
        if (steps == 0) steps = 1;

        boolean changed = false;

        // 在起点和终点之间线性插值，打满像素点
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            double currentX = relStartX + (relEndX - relStartX) * t;
            double currentY = relStartY + (relEndY - relStartY) * t;

            int px = (int) Math.round(currentX);
            int py = (int) Math.round(currentY);

            // The square spans brushSize pixels starting at px - offset, so size 2 covers px-1..px
            // and size 3 covers px-1..px+1. Even sizes therefore sit up and left of the cursor.
            int offset = brushSize / 2;

            // 根据笔刷大小进行像素填充
            for (int dx = -offset; dx < brushSize - offset; dx++) {
                for (int dy = -offset; dy < brushSize - offset; dy++) {
                    int finalX = px + dx;
                    int finalY = py + dy;

                    // Pixels outside the image are skipped, so a stroke may start on the canvas or
                    // run off it.
                    if (finalX >= 0 && finalX < canvasSize && finalY >= 0 && finalY < canvasSize) {
                        this.canvasImage.method_4305(finalX, finalY, colorToUse);
                        changed = true;
                    }
                }
            }
        }

        // 只有当像素发生改变时才更新纹理到 GPU，节省性能
        if (changed) {
            this.canvasTexture.method_4524();
        }
    }

    // --- 写出资源包并给予物品 ---
    private void saveCanvasToDisk() {
        if (this.canvasImage == null) return;

        try {
            class_310 client = class_310.method_1551();

            // 1. 生成一个唯一的 ID，防止多次画画时导致 Minecraft 读取到缓存的旧图
            String uniqueId = java.util.UUID.randomUUID().toString().substring(0, 8);
            String selectedType = TOOL_TYPES[toolTypeIndex].toLowerCase();

            String uniqueModelName = "custom_" + selectedType + "_" + uniqueId;

            // 2. 构建 minecraft/resourcepacks/CanvasCrafter_Pack/
            java.nio.file.Path packDir = client.field_1697.toPath().resolve("resourcepacks").resolve("CanvasCrafter_Pack");
            java.nio.file.Path itemsDefDir = packDir.resolve("assets").resolve(CanvasCrafter.MOD_ID).resolve("items");
            java.nio.file.Path modelsDir = packDir.resolve("assets").resolve(CanvasCrafter.MOD_ID).resolve("models").resolve("item");
            java.nio.file.Path texturesDir = packDir.resolve("assets").resolve(CanvasCrafter.MOD_ID).resolve("textures").resolve("item");

            java.nio.file.Files.createDirectories(itemsDefDir);
            java.nio.file.Files.createDirectories(modelsDir);
            java.nio.file.Files.createDirectories(texturesDir);

            // 资源包元数据，仅在不存在时写入
            java.nio.file.Path mcmetaPath = packDir.resolve("pack.mcmeta");
            // The metadata is written only if missing, so an existing pack.mcmeta is left
            // unchanged.
            if (!java.nio.file.Files.exists(mcmetaPath)) {
                String mcmeta = """
                        {"pack":{"pack_format":34,"description":"CanvasCrafter Dynamic Textures"}}""";
                java.nio.file.Files.writeString(mcmetaPath, mcmeta);
            }

            // 3. items 定义映射：指向带有唯一ID的动态模型路径
            java.nio.file.Path itemDefPath = itemsDefDir.resolve(uniqueModelName + ".json");
            String itemDefJson = """
                    {
                      "model": {
                        "type": "minecraft:model",
                        "model": "canvascrafter:item/%s"
                      }
                    }""".formatted(uniqueModelName);
            java.nio.file.Files.writeString(itemDefPath, itemDefJson);

            // 4. models 基础模型：指向对应的唯一贴图
            java.nio.file.Path modelPath = modelsDir.resolve(uniqueModelName + ".json");
            String modelJson = """
                    {
                      "parent": "minecraft:item/generated",
                      "textures": {
                        "layer0": "canvascrafter:item/%s"
                      }
                    }""".formatted(uniqueModelName);
            java.nio.file.Files.writeString(modelPath, modelJson);

            // 5. 保存纯净画布
            java.nio.file.Path filePath = texturesDir.resolve(uniqueModelName + ".png");
            // Writes the raw image with its transparent pixels; the checkerboard exists only on
            // screen.
            this.canvasImage.method_4314(filePath);

            // 6. 给予玩家武器
            if (client.field_1724 != null && client.method_1562() != null) {
                String itemId = "minecraft:diamond_" + selectedType;
                String extraPower;

                // Sword and axe get four enchantments; pickaxe and shovel get two.
                if (selectedType.equals("sword") || selectedType.equals("axe")) {
                    extraPower = ",enchantments={sharpness:255,fire_aspect:255,efficiency:255,unbreaking:255}";
                } else {
                    extraPower = ",enchantments={efficiency:255,unbreaking:255}";
                }

                // 注意这里引用的 item_model 也变成了唯一的临时名字
                String command = String.format(
                        """
                                give @s %s[minecraft:item_model="canvascrafter:%s",custom_name={"text":"My Canvas %s","color":"gold","italic":false},enchantment_glint_override=true%s] 1""",
                        itemId, uniqueModelName, TOOL_TYPES[toolTypeIndex], extraPower
                );

                client.method_1562().method_45730(command);
                client.field_1724.method_7353(class_2561.method_43470("§e[CanvasCrafter] Forging your unique weapon... Reloading resources!"), false);

                // A reload loads only selected packs, so the pack is found and selected first.
                class_3283 packManager = client.method_1520();
                packManager.method_14445();
                // The pack id is "file/" plus the folder name, here file/CanvasCrafter_Pack.
                packManager.method_49427("file/" + packDir.getFileName());
                // 重新加载资源，使新贴图生效
                client.method_1521();
            }

        } catch (java.io.IOException e) {
            // I/O failures only print to stderr; the screen still closes, because the button calls
            // method_25419 after this returns.
            System.err.println("[CanvasCrafter] Failed to forge weapon: " + e.getMessage());
        }
    }

    @Override
    public void method_25419() {
        super.method_25419();
        // Frees the texture and unregisters its id. Nulling the image and texture makes later
        // drawing and saving return early, and lets method_25426 build a fresh blank canvas.
        if (this.canvasTexture != null) {
            this.canvasTexture.close();
            class_310.method_1551().method_1531().method_4615(this.canvasTextureId);
            this.canvasTexture = null;
            this.canvasImage = null;
        }
    }
}
