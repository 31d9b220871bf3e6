// Stand-in for the game's TextureManager: textures kept by id; the game is not served here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    private final Map<class_2960, class_1043> textures = new HashMap<>();

    public void method_4616(class_2960 id, class_1043 texture) {
        textures.put(id, texture);
    }

    public void method_4615(class_2960 id) {
        textures.remove(id);
    }

    public class_1043 method_4619(class_2960 id) {
        // An unknown id gives null here; the game's manager loads it from resources instead.
        return textures.get(id);
    }
}
