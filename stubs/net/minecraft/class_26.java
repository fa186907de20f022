// Stand-in for PersistentStateManager: saves in DIRECTORY/ID.dat.
package net.minecraft;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class class_26 {
    private final Path directory;
    private final Map<class_10741<?>, class_18> loaded = new HashMap<>();

    public class_26(Path directory) { this.directory = directory; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) loaded.computeIfAbsent(type, t -> {
            try (var in = new ObjectInputStream(Files.newInputStream(directory.resolve(type.comp_3641() + ".dat")))) {
                return type.comp_3643().decode().apply(in.readObject());
            } catch (IOException | ClassNotFoundException e) {
                return type.comp_3642().get();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void method_125() throws IOException {
        Files.createDirectories(directory);
        for (var entry : loaded.entrySet())
            if (entry.getValue().method_79())
                try (var out = new ObjectOutputStream(Files.newOutputStream(directory.resolve(entry.getKey().comp_3641() + ".dat")))) {
                    // Writes Java object serialization here, where Minecraft saves compressed NBT.
                    out.writeObject(((class_10741<class_18>) entry.getKey()).comp_3643().encode().apply(entry.getValue()));
                }
    }
}
