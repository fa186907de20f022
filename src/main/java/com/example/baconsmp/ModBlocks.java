package com.example.baconsmp;

public class ModBlocks {
    // The mod has no blocks of its own yet.
    public static void register() {}
}
