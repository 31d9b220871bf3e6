// Stand-in for the game's ClientPlayNetworkHandler: keeps and prints each command and runs none,
// for there is no game server here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
    public final List<String> commands = new ArrayList<>();

    public void method_45730(String command) {
        commands.add(command);
        System.out.println("[command] /" + command);
    }
}
