package com.priverix.canvascrafter;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.image.BufferedImage;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import javax.imageio.ImageIO;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CanvasCrafterTest {
    /** The canvas's top left corner at the 427x240 GUI size. */
    static final int CX = 149, CY = 56;
    /**
     * ARGB ints, the form BufferedImage.getRGB returns; the tests expect black as the brush colour
     * before any colour is picked.
     */
    static final int RED = 0xFFFF0000, BLACK = 0xFF000000;

    /**
     * JUnit gives each test a new empty directory, so packs and textures never carry over between
     * tests.
     */
    @TempDir
    Path run;
    class_310 client;

    @BeforeEach
    void startClientInWorld() {
        // Creating the client also makes it the static instance that class_310.method_1551 returns
        // for drawing and screen closing, so each test's client replaces the last.
        client = new class_310(run.toFile(), 427, 240);
        client.field_1724 = new class_1657();
        client.networkHandler = new class_634();
        // The item and component registries are static maps, so every test registers again, each
        // id overwriting the entry of an earlier test.
        new CanvasCrafter().onInitialize();
    }

    static class_1792 item(String id) {
        // Null when the id was never registered, which the assertNotNull checks in the entrypoint
        // test catch.
        return class_7923.field_41178.get(class_2960.method_60655(CanvasCrafter.MOD_ID, id));
    }

    /**
     * Uses the canvas in a client or server world and returns whatever screen is open afterwards,
     * or null if none was opened.
     */
    class_437 use(boolean clientWorld) {
        item("canvas").method_7836(new class_1937(clientWorld), client.field_1724, class_1268.field_5808);
        return client.field_1755;
    }

    static void click(class_437 screen, double x, double y) {
        screen.method_25402(x, y, 0);
        screen.method_25406(x, y, 0);
    }

    /**
     * A whole stroke is one press, a single drag event straight to the end and a release; for
     * CX+20 to CX+40 on one row the deltas are 20 and 0.
     */
    static void drag(class_437 screen, double x1, double y1, double x2, double y2) {
        screen.method_25402(x1, y1, 0);
        screen.method_25403(x2, y2, 0, x2 - x1, y2 - y1);
        screen.method_25406(x2, y2, 0);
    }

    /**
     * method_1852 also feeds the text to each field's listener, so the screen reacts as if it had
     * been typed.
     */
    static void type(class_437 screen, String text) {
        screen.children().stream().filter(c -> c instanceof class_342).forEach(c -> ((class_342) c).method_1852(text));
    }

    /**
     * The folder the client's pack manager scans, which gives it the id file/CanvasCrafter_Pack.
     */
    Path pack() {
        return run.resolve("resourcepacks/CanvasCrafter_Pack");
    }

    List<Path> textures() throws Exception {
        try (var files = Files.list(pack().resolve("assets/canvascrafter/textures/item"))) {
            return files.toList();
        }
    }

    @Test
    void modJsonEntrypointsLoadAndRegisterItemsAndComponent() throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        Class<?> main = Class.forName(entrypoints.getAsJsonArray("main").get(0).getAsString());
        Class<?> datagen = Class.forName(entrypoints.getAsJsonArray("fabric-datagen").get(0).getAsString());
        assertTrue(DataGeneratorEntrypoint.class.isAssignableFrom(datagen));
        ((ModInitializer) main.getDeclaredConstructor().newInstance()).onInitialize();
        for (String id : List.of("custom_sword", "custom_pickaxe", "custom_axe", "custom_shovel")) assertNotNull(item(id), id);
        assertInstanceOf(CanvasItem.class, item("canvas"));
        assertNotNull(class_7923.field_49658.get(class_2960.method_60655("canvascrafter", "texture_id")));
    }

    @Test
    void usingCanvasOpensEditorOnClientOnly() {
        // The server-world case goes first, since a screen opened by the client call would stay
        // open.
        assertNull(use(false));
        assertInstanceOf(CanvasScreen.class, use(true));
    }

    @Test
    void paintAndCraftWritesPackAndGivesTool() throws Exception {
        class_437 screen = use(true);
        click(screen, 50, 30);                              // Color: Red
        click(screen, CX + 10, CY + 10);                    // dab over 9..10
        drag(screen, CX + 20, CY + 20, CX + 40, CY + 20);   // stroke over 19..40, rows 19..20
        click(screen, 50, 55);                              // Eraser
        click(screen, CX + 30, CY + 20);                    // erases 29..30
        click(screen, 50, 80);                              // Type: Pickaxe
        click(screen, 50, 220);                             // Craft Item

        // The run folder is new, so the one texture in it is the crafted one.
        Path png = textures().get(0);
        String name = png.getFileName().toString().replace(".png", "");
        // Tool type plus eight lowercase hex digits; the same name is the id in both JSON files
        // and the command.
        assertTrue(name.matches("custom_pickaxe_[0-9a-f]{8}"), name);
        BufferedImage image = ImageIO.read(png.toFile());
        // Texture pixels map one to one from CX, CY: the dab at CX+10 lands at 9,9, and 25,20 lies
        // in the stroke.
        assertEquals(RED, image.getRGB(9, 9));
        assertEquals(RED, image.getRGB(25, 20));
        // The erased pixel reads fully transparent, like the untouched corner, so erasing clears
        // to zero.
        assertEquals(0, image.getRGB(30, 20));
        assertEquals(0, image.getRGB(0, 0));
        Path assets = pack().resolve("assets/canvascrafter");
        assertTrue(Files.readString(assets.resolve("items/" + name + ".json")).contains("\"canvascrafter:item/" + name + "\""));
        assertTrue(Files.readString(assets.resolve("models/item/" + name + ".json")).contains("\"canvascrafter:item/" + name + "\""));
        String command = client.networkHandler.commands.get(0);
        assertTrue(command.startsWith("give @s minecraft:diamond_pickaxe[minecraft:item_model=\"canvascrafter:" + name + "\""), command);
        assertTrue(command.endsWith("enchantments={efficiency:255,unbreaking:255}] 1"), command);
        assertTrue(command.contains(",custom_name={\"text\":\"My Canvas Pickaxe\",\"color\":\"gold\",\"italic\":false},"), command);
        // After crafting: one chat message, one reload, the pack selected, the editor closed and
        // its dynamic_canvas texture removed.
        assertEquals(1, client.field_1724.messages.size());
        assertEquals(1, client.reloads);
        assertEquals(List.of("file/CanvasCrafter_Pack"), List.copyOf(client.method_1520().enabled));
        assertNull(client.field_1755);
        assertNull(client.method_1531().method_4619(class_2960.method_60655("canvascrafter", "dynamic_canvas")));
    }

    @Test
    void renderShowsCheckerboardPaintAndSwatch() {
        class_437 screen = use(true);
        click(screen, 50, 30);
        click(screen, CX + 20, CY + 20);
        BufferedImage image = client.render();
        // Unpainted pixels show a white and light grey pattern; 20,175 lies left of the canvas and
        // shows the picked colour.
        assertEquals(0xFFFFFFFF, image.getRGB(CX, CY));
        assertEquals(0xFFCCCCCC, image.getRGB(CX + 8, CY));
        assertEquals(RED, image.getRGB(CX + 20, CY + 20));
        assertEquals(RED, image.getRGB(20, 175));
    }

    @Test
    void brushSizeIsClampedAndIgnoresNonNumbers() {
        class_437 screen = use(true);
        // 50 is expected to clamp to a 20-pixel dab: the painted edges 30 and 49 and the unpainted
        // 29 and 50 pin it exactly.
        type(screen, "50");
        click(screen, CX + 40, CY + 40);                    // 20 wide: 30..49
        // 0 clamps to 1, so only CX+80 is painted.
        type(screen, "0");
        click(screen, CX + 80, CY + 80);                    // 1 wide
        // A non-number leaves the size at 1, so CX+99 stays unpainted beside the dab at CX+100.
        type(screen, "x");
        click(screen, CX + 100, CY + 100);                  // still 1 wide
        BufferedImage image = client.render();
        assertEquals(BLACK, image.getRGB(CX + 30, CY + 40));
        assertEquals(BLACK, image.getRGB(CX + 49, CY + 40));
        assertNotEquals(BLACK, image.getRGB(CX + 29, CY + 40));
        assertNotEquals(BLACK, image.getRGB(CX + 50, CY + 40));
        assertEquals(BLACK, image.getRGB(CX + 80, CY + 80));
        assertNotEquals(BLACK, image.getRGB(CX + 79, CY + 80));
        assertNotEquals(BLACK, image.getRGB(CX + 99, CY + 100));
    }

    @Test
    void strokeFromOffCanvasIsClippedAndKeptOnResize() {
        class_437 screen = use(true);
        // Starts 20 pixels left of the canvas, so the painted part must begin at canvas column 0.
        drag(screen, CX - 20, CY + 5, CX + 5, CY + 5);
        client.resize(467, 280);                            // the canvas moves by 20, 20
        BufferedImage image = client.render();
        assertEquals(BLACK, image.getRGB(CX + 20, CY + 25));
        assertEquals(BLACK, image.getRGB(CX + 25, CY + 25));
    }

    @Test
    void swordAndAxeGetSharpnessAndFireAspect() {
        // 0 and 2 clicks on the type button, one craft each, so two commands are expected and both
        // need all four enchantments.
        for (int typeClicks : new int[] {0, 2}) {
            class_437 screen = use(true);
            for (int i = 0; i < typeClicks; i++) click(screen, 50, 80);
            click(screen, 50, 220);
        }
        for (String command : client.networkHandler.commands) {
            assertTrue(command.contains("enchantments={sharpness:255,fire_aspect:255,efficiency:255,unbreaking:255}"), command);
        }
        assertEquals(2, client.networkHandler.commands.size());
    }

    @Test
    void craftKeepsExistingMcmetaAndSendsNothingWithoutPlayer() throws Exception {
        Files.createDirectories(pack());
        Files.writeString(pack().resolve("pack.mcmeta"), "kept");
        class_437 screen = use(true);
        // The player goes away only after the editor is open, so crafting runs without one: the
        // texture is still written, but nothing is sent or reloaded.
        client.field_1724 = null;
        click(screen, 50, 220);
        assertEquals("kept", Files.readString(pack().resolve("pack.mcmeta")));
        assertEquals(1, textures().size());
        assertTrue(client.networkHandler.commands.isEmpty());
        assertEquals(0, client.reloads);
    }
}
