// Stand-in for the game's PlayerEntity: keeps and prints each chat message; the game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 {
    public final List<String> messages = new ArrayList<>();

    public void method_7353(class_2561 message, boolean overlay) {
        // The overlay flag is ignored; every message is kept the same way.
        messages.add(message.toString());
        System.out.println("[chat] " + message);
    }
}
