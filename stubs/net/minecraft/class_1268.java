// Stand-in for the game's Hand; the game is not served here.
package net.minecraft;

/**
 * One constant only; the game's hand type has two.
 */
public enum class_1268 { field_5808 }
