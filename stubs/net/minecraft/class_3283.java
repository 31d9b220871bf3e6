// Stand-in for the game's ResourcePackManager: finds the folder packs under the run directory's
// resourcepacks/ and keeps which are selected; the game is not served here.
package net.minecraft;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

public class class_3283 {
    private final File directory;
    private final Set<String> found = new TreeSet<>();
    public final Set<String> enabled = new LinkedHashSet<>();

    public class_3283(File directory) {
        this.directory = directory;
    }

    /** Finds each folder holding a pack.mcmeta; a selected pack that is gone is dropped. */
    public void method_14445() {
        found.clear();
        // Folder packs only; the game also finds zips and built-ins.
        File[] packs = directory.listFiles(f -> new File(f, "pack.mcmeta").isFile());
        if (packs != null) for (File pack : packs) found.add("file/" + pack.getName());
        enabled.retainAll(found);
    }

    /** Selects a found pack; false when it is not found or already selected. */
    public boolean method_49427(String id) {
        return found.contains(id) && enabled.add(id);
    }
}
