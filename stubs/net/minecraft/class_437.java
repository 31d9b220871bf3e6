// Stand-in for the game's Screen: children, init at a size, render and clicks; the game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    /** Title. */
    protected final class_2561 field_22785;
    /** Width and height. */
    protected int field_22789, field_22790;
    /** Text renderer. */
    protected final class_327 field_22793 = new class_327();
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** The init entry: clears the children, sets the size and calls init. */
    public void method_25423(class_310 client, int width, int height) {
        children.clear();
        field_22789 = width;
        field_22790 = height;
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<class_339> children() {
        return children;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) child.render(context);
    }

    /** Presses the child under the pointer. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 child : children) {
            if (child.isMouseOver(mouseX, mouseY)) {
                child.onClick();
                return true;
            }
        }
        return false;
    }

    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        // Drags and releases reach no child here; the game's screen passes them on to its
        // children.
        return false;
    }

    public boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }
}
