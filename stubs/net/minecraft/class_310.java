// Stand-in for the game's MinecraftClient: the one client the host makes, with its run directory
// and GUI size; it prints what reaches it. The game is not served here.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.File;

public class class_310 {
    private static class_310 instance;
    private final class_1060 textureManager = new class_1060();
    private final class_3283 packManager;
    /** Run directory. */
    public final File field_1697;
    /** The player, null until in a world. */
    public class_1657 field_1724;
    /** Null until in a world. */
    public class_634 networkHandler;
    /** The open screen. */
    public class_437 field_1755;
    public int guiWidth, guiHeight, reloads;

    public class_310(File runDirectory, int guiWidth, int guiHeight) {
        this.field_1697 = runDirectory;
        this.packManager = new class_3283(new File(runDirectory, "resourcepacks"));
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public class_3283 method_1520() {
        return packManager;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    /** Sets the open screen and initialises it at the GUI size; null closes it. */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) System.out.println("[screen] closed: " + field_1755.field_22785);
        field_1755 = screen;
        if (screen != null) {
            System.out.println("[screen] opened: " + screen.field_22785);
            screen.method_25423(this, guiWidth, guiHeight);
        }
    }

    /** The window's GUI size changes, and the open screen is initialised again at it. */
    public void resize(int width, int height) {
        guiWidth = width;
        guiHeight = height;
        if (field_1755 != null) field_1755.method_25423(this, width, height);
    }

    /** Renders the open screen over a dark background, as a frame of the window. */
    public BufferedImage render() {
        BufferedImage image = new BufferedImage(guiWidth, guiHeight, BufferedImage.TYPE_INT_ARGB);
        class_332 context = new class_332(image);
        context.method_25294(0, 0, guiWidth, guiHeight, 0xFF303030);
        field_1755.method_25394(context, 0, 0, 0);
        return image;
    }

    /** Finds the packs again and loads the selected ones. */
    public void method_1521() {
        // Runs at once and returns nothing; the game's reload is asynchronous and returns a
        // future.
        reloads++;
        packManager.method_14445();
        System.out.println("[client] resources reloaded from packs " + packManager.enabled);
    }
}
