// Stand-in for Fabric API's FabricDataGenerator, which is not served here.
package net.fabricmc.fabric.api.datagen.v1;

/**
 * Empty here; the real class offers createPack for adding providers.
 */
public class FabricDataGenerator {
}
