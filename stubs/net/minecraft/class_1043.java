// Stand-in for the game's NativeImageBackedTexture; there is no GPU here, so upload does nothing.
package net.minecraft;

import java.util.function.Supplier;

public class class_1043 {
    private class_1011 image;

    public class_1043(Supplier<String> name, class_1011 image) {
        this.image = image;
    }

    public void method_4524() {
    }

    public class_1011 method_4525() {
        return image;
    }

    public void close() {
        // Only drops the reference; the game's texture also closes the image.
        image = null;
    }
}
