// Stand-in for the game's NativeImage: pixels kept in ABGR, saved as a real PNG; the game is not served here.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import javax.imageio.ImageIO;

public class class_1011 {
    private final int width;
    private final int[] pixels;

    public class_1011(int width, int height, boolean useStb) {
        this.width = width;
        this.pixels = new int[width * height];
    }

    public void method_4305(int x, int y, int abgr) {
        pixels[y * width + x] = abgr;
    }

    /** The pixels as an ARGB image, red and blue swapped back. */
    public BufferedImage toBufferedImage() {
        BufferedImage image = new BufferedImage(width, pixels.length / width, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            image.setRGB(i % width, i / width, c & 0xFF00FF00 | (c & 0xFF) << 16 | c >> 16 & 0xFF);
        }
        return image;
    }

    public void method_4314(Path path) throws IOException {
        ImageIO.write(toBufferedImage(), "png", path.toFile());
    }
}
