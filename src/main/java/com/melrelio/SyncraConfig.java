/*
 * Declares the mod's configuration as a ModConfigSpec. Each static field adds one entry to the
 * shared BUILDER with a description, a key and a default, and integers also get an allowed range.
 * The entries cover HUD modules: speedometer, accelerometer, armor HUD, health, armor display,
 * FPS, TPS, statistic progress bar and XP. Static initializers run top to bottom, so every entry
 * is added before BUILDER.build() produces SPEC in the last field.
 */
package com.melrelio;

import net.neoforged.neoforge.common.ModConfigSpec;

public class SyncraConfig{
    /**
     * Also used as the mod id in ClientInit's subscriber annotation.
     */
    public static final String MODID = "melrelio";
    /**
     * Each define call below adds its entry to this one builder, so the entries must all be
     * declared before SPEC is built.
     */
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    // speedometer
    public static final ModConfigSpec.BooleanValue RENDER_SPEEDOMETER = BUILDER.comment("Decides if the speedometer should display or not.").define("renderSpeedometer", false);
    /**
     * The spec treats a stored value outside 0 to 4096 as invalid; several Y ranges below stop at
     * 2048 instead.
     */
    public static final ModConfigSpec.IntValue SPEEDOMETER_X = BUILDER.comment("X position of the speedometer (0 = left).").defineInRange("speedometerX",5,0,4096);
    public static final ModConfigSpec.IntValue SPEEDOMETER_Y = BUILDER.comment("Y position of the speedometer (0 = top).").defineInRange("speedometerY",5,0,4096);
    /**
     * Meant as six hex digits with no leading '#'; define with a plain default checks only that
     * the stored value is a String, not its format.
     */
    public static final ModConfigSpec.ConfigValue<String> SPEEDOMETER_HEXCOLOR = BUILDER.comment("Changes the speedometer color with HEX.").define("speedometerHex", "FFFFFF");

    // accelerometer
    public static final ModConfigSpec.BooleanValue RENDER_ACCELEROMETER = BUILDER.comment("Decides if the accelerometer should display near speedometer or not.").define("renderAccelerometer", false);
    /**
     * The default X of 25 with the shared Y of 5 puts the accelerometer 20 pixels right of the
     * speedometer's default spot.
     */
    public static final ModConfigSpec.IntValue ACCEL_X = BUILDER.comment("X position of the accelerometer (0 = left).").defineInRange("accelerometerX",25,0,4096);
    public static final ModConfigSpec.IntValue ACCEL_Y = BUILDER.comment("Y position of the accelerometer (0 = top).").defineInRange("accelerometerY",5,0,4096);
    /**
     * Three colors follow the sign of acceleration: this one for zero, then positive and negative
     * below.
     */
    public static final ModConfigSpec.ConfigValue<String> ACCELEROMETER_HEXNEUTRAL = BUILDER.comment("Changes the accelerometer color with HEX when acceleration is 0.").define("accelerometerHexNeutral", "B6B6B6");
    public static final ModConfigSpec.ConfigValue<String> ACCELEROMETER_HEXPOSITIVE = BUILDER.comment("Changes the accelerometer color with HEX when you are accelerating.").define("accelerometerHexPositive", "5FA044");
    public static final ModConfigSpec.ConfigValue<String> ACCELEROMETER_HEXNEGATIVE = BUILDER.comment("Changes the accelerometer color with HEX when you are decelerating.").define("accelerometerHexNegative", "963A14");

    // armor hud
    public static final ModConfigSpec.BooleanValue RENDER_ARMORHUD = BUILDER.comment("Decides if the Armor HUD module should be displayed.").define("renderArmorHUD", true);
    public static final ModConfigSpec.IntValue ARMORHUD_X = BUILDER.comment("X position of the Armor HUD (0 = left).").defineInRange("armorHUDX",620,0,4096);
    /**
     * Y is capped at 2048 while X allows up to 4096.
     */
    public static final ModConfigSpec.IntValue ARMORHUD_Y = BUILDER.comment("Y position of the Armor HUD (0 = top).").defineInRange("armorHUDY",290,0,2048);
    public static final ModConfigSpec.BooleanValue ARMORHUD_ISHORIZONTAL = BUILDER.comment("Decides if the Armor HUD module should be horizontal or vertical.").define("armorHUDhorizontal", false);
    public static final ModConfigSpec.BooleanValue ARMORHUD_DISPLAYDURABILITY = BUILDER.comment("Decides if the Armor HUD module should display durability.").define("armorHUDdurability", false);
    /**
     * defineEnum stores the constant's name, so the file holds RAW or PERCENT.
     */
    public static final ModConfigSpec.EnumValue<DurabilityDisplayType> DISPLAY_TYPE = BUILDER.comment("What mode should the durability be displayed in? (RAW - number, PERCENT - percentage).").defineEnum("durabilityDisplayType", DurabilityDisplayType.RAW);

    // HP
    public static final ModConfigSpec.BooleanValue RENDER_HP_HUD = BUILDER.comment("Decides if the Health Display should be rendered.").define("renderHPHUD", false);
    /**
     * The default X of 205 matches the armor display, and its Y of 330 sits 10 pixels above that
     * display's 340.
     */
    public static final ModConfigSpec.IntValue HPHUD_X = BUILDER.comment("X position of the Health Display (0 = left).").defineInRange("HPhudX",205,0,4096);
    public static final ModConfigSpec.IntValue HPHUD_Y = BUILDER.comment("Y position of the Health Display (0 = top).").defineInRange("HPhudY",330,0,2048);

    // Armor Display
    public static final ModConfigSpec.BooleanValue RENDER_ARMOR_DISPLAY = BUILDER.comment("Decides if the Armor Display should be rendered.").define("renderArmorDisplay", false);
    public static final ModConfigSpec.IntValue ARMORDISPLAY_X = BUILDER.comment("X position of the Armor Display (0 = left).").defineInRange("armorDisplayX",205,0,4096);
    /**
     * Unlike the health display, this Y range goes up to 4096.
     */
    public static final ModConfigSpec.IntValue ARMORDISPLAY_Y = BUILDER.comment("Y position of the Armor Display (0 = top).").defineInRange("armorDisplayY",340,0,4096);

    // FPS / TPS
    public static final ModConfigSpec.BooleanValue RENDER_FPS = BUILDER.comment("Decides if the FPS module should render.").define("renderFPS", true);
    public static final ModConfigSpec.IntValue FPS_X = BUILDER.comment("X position of the FPS module (0 = left).").defineInRange("fpsX",3,0,4096);
    /**
     * FPS and TPS share the X of 3, and their Y defaults of 20 and 35 stack them 15 pixels apart.
     */
    public static final ModConfigSpec.IntValue FPS_Y = BUILDER.comment("Y position of the FPS module (0 = top).").defineInRange("fpsY",20,0,2048);
    public static final ModConfigSpec.BooleanValue RENDER_TPS = BUILDER.comment("Decides if the TPS module should render.").define("renderTPS", false);
    public static final ModConfigSpec.IntValue TPS_X = BUILDER.comment("X position of the TPS module (0 = left).").defineInRange("tpsX",3,0,4096);
    public static final ModConfigSpec.IntValue TPS_Y = BUILDER.comment("Y position of the TPS module (0 = top).").defineInRange("tpsY",35,0,2048);

    // Progress Bar
    public static final ModConfigSpec.BooleanValue RENDER_STAT_PROGRESSBAR = BUILDER.comment("Decides if the Statistic Progress bar should render.").define("renderProgressBar", false);
    public static final ModConfigSpec.IntValue PROGRESSBAR_X = BUILDER.comment("X position of the Progress Bar (0 = left)").defineInRange("progressBarX",260,0,4096);
    public static final ModConfigSpec.IntValue PROGRESSBAR_Y = BUILDER.comment("Y position of the Progress Bar (0 = top)").defineInRange("progressBarY",5,0,2048);
    /**
     * The range allows 0 and runs up to Integer.MAX_VALUE, the largest int.
     */
    public static final ModConfigSpec.IntValue PROGRESS_BAR_GOAL = BUILDER.comment("What is the desired goal for the statistic?").defineInRange("progressBarGoal",1000,0,Integer.MAX_VALUE);
    /**
     * This kind combines with PROGRESS_TARGET, so the defaults MINED and minecraft:stone describe
     * mining stone, with PROGRESS_BAR_GOAL at 1000.
     */
    public static final ModConfigSpec.EnumValue<ActionsProgressBar> PROGRESS_BAR_TYPE = BUILDER.comment("What type of statistic would you like to track?").defineEnum("progressBarType", ActionsProgressBar.MINED);
    /**
     * A namespace:path id held as a plain string; the spec checks only that it is a String.
     */
    public static final ModConfigSpec.ConfigValue<String> PROGRESS_TARGET = BUILDER.comment("What should the target be? (eg. minecraft:stone)").define("progressTarget", "minecraft:stone");

    // xp
    public static final ModConfigSpec.BooleanValue RENDER_XP = BUILDER.comment("Decides if the XP module should be rendered").define("renderXP", true);
    public static final ModConfigSpec.IntValue XPHUD_X = BUILDER.comment("X position of the XP display (0 = left).").defineInRange("XPdisplayX",425,0,4096);
    /**
     * The default Y of 340 matches the armor display's default.
     */
    public static final ModConfigSpec.IntValue XPHUD_Y = BUILDER.comment("Y position of the XP display (0 = top).").defineInRange("XPdisplayY",340,0,2048);

    /**
     * Must stay the last field, because an entry defined after build() would not be part of SPEC.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
