// Stand-in for the game's NativeImage: pixels kept in ABGR, saved as a real PNG; the game is not served here.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import javax.imageio.ImageIO;

public class class_1011 {
    private final int[][] pixels;

    public class_1011(int width, int height, boolean useStb) {
        // The useStb flag is ignored; pixels live in a Java array.
        this.pixels = new int[height][width];
    }

    /** Fails on a pixel off the image. */
    public void method_4305(int x, int y, int abgr) {
        pixels[y][x] = abgr;
    }

    /** The pixels as an ARGB image, red and blue swapped back. */
    public BufferedImage toBufferedImage() {
        BufferedImage image = new BufferedImage(pixels[0].length, pixels.length, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < pixels.length; y++) {
            for (int x = 0; x < pixels[y].length; x++) {
                int c = pixels[y][x];
                image.setRGB(x, y, c & 0xFF00FF00 | (c & 0xFF) << 16 | c >> 16 & 0xFF);
            }
        }
        return image;
    }

    public void method_4314(Path path) throws IOException {
        ImageIO.write(toBufferedImage(), "png", path.toFile());
    }
}
