package com.norvatec.carpentersblockport.util.handler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Design names per category ("chisel", "flowerpot", "bed", "tile"), read on both sides from the
 * mod's own files: each PNG (or, for beds, each folder of eight PNGs) under
 * assets/carpentersblockport/textures/blocks/designs/category/ is one design, sorted by name.
 */
public class DesignHandler {

    public static final String[] CATEGORIES = {"chisel", "flowerpot", "bed", "tile"};
    private static final String PATH = "assets/carpentersblockport/textures/blocks/designs/";
    private static final Map<String, List<String>> DESIGNS = new HashMap<>();

    public static void preInit(FMLPreInitializationEvent event) {
        File source = event.getSourceFile();
        for (String category : CATEGORIES) {
            String prefix = PATH + category + "/";
            TreeSet<String> names = new TreeSet<>();
            if (source.isDirectory()) {
                String[] files = new File(source, prefix).list();
                if (files != null) for (String file : files) names.add(file.replace(".png", ""));
            } else {
                try (ZipFile zip = new ZipFile(source)) {
                    for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        if (name.startsWith(prefix) && name.endsWith(".png"))
                            names.add(name.substring(prefix.length()).split("/")[0].replace(".png", ""));
                    }
                } catch (IOException e) {
                    // An unreadable source leaves the category without designs.
                }
            }
            DESIGNS.put(category, new ArrayList<>(names));
        }
    }

    public static List<String> getDesigns(String category) {
        List<String> list = DESIGNS.get(category);
        return list != null ? list : Collections.<String>emptyList();
    }

    /** The next design, wrapping at the end; "" gives the first. */
    public static String getNext(String category, String current) {
        List<String> list = getDesigns(category);
        if (list.isEmpty()) return current;
        return list.get((list.indexOf(current) + 1) % list.size());
    }

    /** The previous design, wrapping at the start; "" gives the last. */
    public static String getPrev(String category, String current) {
        List<String> list = getDesigns(category);
        if (list.isEmpty()) return current;
        int index = list.indexOf(current);
        return list.get(index <= 0 ? list.size() - 1 : index - 1);
    }
}
