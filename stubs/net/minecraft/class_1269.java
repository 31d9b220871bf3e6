// Stand-in for the game's ActionResult (SUCCESS, PASS); the game is not served here.
package net.minecraft;

/**
 * Two values only; the game's result type has more, such as FAIL.
 */
public enum class_1269 { field_5812, field_5811 }
