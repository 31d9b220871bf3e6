// Host example: stands in for the game and Fabric Loader. It loads the mod from fabric.mod.json and
// plays a session from standard input, one host event a line.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import javax.imageio.ImageIO;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        class_310 client = new class_310(new File(args.length > 0 ? args[0] : "run"), 427, 240);
        boolean datagen = args.length > 1 && args[1].equals("datagen");
        var modJson = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")));
        // Only plain string entries of the main or fabric-datagen list run here, each through a
        // no-argument constructor; Fabric Loader also takes object entries with an adapter,
        // Class::member references and a client entrypoint list.
        for (JsonElement entry : modJson.getAsJsonObject().getAsJsonObject("entrypoints")
                .getAsJsonArray(datagen ? "fabric-datagen" : "main")) {
            Object entrypoint = Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance();
            if (datagen) ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(new FabricDataGenerator());
            else ((ModInitializer) entrypoint).onInitialize();
        }
        if (datagen) return;

        client.field_1724 = new class_1657();
        client.networkHandler = new class_634();
        class_1937 world = new class_1937(true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split(" +");
            class_437 screen = client.field_1755;
            if (screen == null && w[0].matches("click|drag|type|shot")) {
                System.out.println("no screen is open");
                continue;
            }
            switch (w[0] + " " + (w.length - 1)) {
                case "use 0" -> class_7923.field_41178.get(class_2960.method_60655("canvascrafter", "canvas"))
                        .method_7836(world, client.field_1724, class_1268.field_5808);
                case "click 2" -> {
                    screen.method_25402(num(w[1]), num(w[2]), 0);
                    screen.method_25406(num(w[1]), num(w[2]), 0);
                }
                case "drag 4" -> {
                    screen.method_25402(num(w[1]), num(w[2]), 0);
                    screen.method_25403(num(w[3]), num(w[4]), 0, num(w[3]) - num(w[1]), num(w[4]) - num(w[2]));
                    screen.method_25406(num(w[3]), num(w[4]), 0);
                }
                case "type 1" -> screen.children().stream().filter(c -> c instanceof class_342)
                        .forEach(c -> ((class_342) c).method_1852(w[1]));
                case "resize 2" -> client.resize(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
                case "shot 1" -> {
                    ImageIO.write(client.render(), "png", new File(w[1]));
                    System.out.println("[host] shot written to " + w[1]);
                }
                default -> System.out.println("usage: use | click X Y | drag X1 Y1 X2 Y2 | type TEXT | resize W H | shot FILE");
            }
        }
    }

    private static double num(String s) {
        return Double.parseDouble(s);
    }
}
