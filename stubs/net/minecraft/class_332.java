// Stand-in for the game's DrawContext: paints onto an image, colours as ARGB with their alpha.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class class_332 {
    private final Graphics2D g;

    public class_332(BufferedImage target) {
        g = target.createGraphics();
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 10));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        g.setColor(new Color(color, true));
        g.drawRect(x, y, width - 1, height - 1);
    }

    /** Draws the region at u, v of the registered texture's image. */
    public void method_25290(String pipeline, class_2960 id, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
        // Ignores the pipeline and texture size, reading u and v as pixels; the game divides them
        // by textureWidth and textureHeight.
        BufferedImage texture = class_310.method_1551().method_1531().method_4619(id).method_4525().toBufferedImage();
        g.drawImage(texture, x, y, x + width, y + height, (int) u, (int) v, (int) u + width, (int) v + height, null);
    }

    public void method_25303(class_327 renderer, String text, int x, int y, int color) {
        g.setColor(new Color(color, true));
        g.drawString(text, x, y + 8);
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        method_25303(renderer, text.toString(), centerX - g.getFontMetrics().stringWidth(text.toString()) / 2, y, color);
    }
}
