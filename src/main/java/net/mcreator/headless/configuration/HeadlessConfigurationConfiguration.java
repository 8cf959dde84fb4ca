/*
 * Declares the mod's Forge config spec in two sections, spawn chances and feature toggles, and
 * keeps a handle to each value as a static field. Everything is built once in a static
 * initializer, and SPEC is only usable after all values have been defined.
 */
package net.mcreator.headless.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class HeadlessConfigurationConfiguration {
    /**
     * BUILDER is declared and initialized before the static block runs, which that block relies
     * on.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Double> HEADLESS_SPAWN_CHANCE;
    public static final ForgeConfigSpec.ConfigValue<Double> HHEADLESS_SPAWN_CHANCE;
    public static final ForgeConfigSpec.ConfigValue<String> SPAWN_TYPE;
    public static final ForgeConfigSpec.ConfigValue<Boolean> BREAK_BLOCKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> LEAP_AT_TARGET;
    public static final ForgeConfigSpec.ConfigValue<Boolean> JUMPSCARES;
    public static final ForgeConfigSpec.ConfigValue<Double> MAX_BREAK_HARDNESS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_FLEE_MECHANIC;
    public static final ForgeConfigSpec.ConfigValue<Boolean> EXTREME_MODE;

    static {
        // Every push must be matched by a pop before build(), or the later keys would nest inside
        // this section.
        BUILDER.push("Headless Spawn Chances");
        // define() sets no range, so any double in the file is accepted as it stands; the default
        // is 35.0.
        HEADLESS_SPAWN_CHANCE = BUILDER.comment("Headless Spawn Chance, value 0 would cause the mod to be disabled.")
                .define("headless_spawn_chance", 35.0);
        HHEADLESS_SPAWN_CHANCE = BUILDER.comment("Hallucination Headless Spawn Chance.").define("hheadless_spawn_chance", 45.0);
        SPAWN_TYPE = BUILDER.comment("Where will headless spawn? (surface, caves, both)").define("spawn_type", "both");
        BUILDER.pop();
        BUILDER.push("Headless Features");
        BREAK_BLOCKS = BUILDER.comment("The mod won't be that fun if you disabled this configuration. :)").define("break_blocks", true);
        LEAP_AT_TARGET = BUILDER.comment("Headless will jump at you if you tried to make a tower to get away from it").define("leap_at_target", true);
        JUMPSCARES = BUILDER.comment("BOO! I know this configuration might be annoying. so it's disabled!").define("jumpscares", false);
        // Compared as a block hardness threshold; with the default 4.0, both reference values in
        // the comment, 1.5 and 3, fall below it.
        MAX_BREAK_HARDNESS = BUILDER.comment("Max Hardness of blocks that headless can break! (Stone hardness = 1.5, Deepslate Hardness = 3)").define("max_break_hardness", 4.0);
        ENABLE_FLEE_MECHANIC = BUILDER.comment("A chance that headless will flee away from you when you look at it! It's just a chance").define("enable_flee_mechanic", true);
        EXTREME_MODE = BUILDER.comment("HEADLESS WILL BE STRONGER THAN BEFORE IF THIS CONFIGURATION WAS ENABLED! BE READY TO DIE!").define("extreme_mode", false);
        BUILDER.pop();
        // Building closes the spec, so any new define has to be placed above this line.
        SPEC = BUILDER.build();
    }
}
