// Stand-in for the game's RenderPipelines; the game is not served here.
package net.minecraft;

public class class_10799 {
    /**
     * A name string here; the game's field is a pipeline object.
     */
    public static final String field_56883 = "gui_textured";
}
