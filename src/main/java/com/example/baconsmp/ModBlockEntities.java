package com.example.baconsmp;

public class ModBlockEntities {
    // The mod has no block entities of its own yet.
    public static void register() {}
}
