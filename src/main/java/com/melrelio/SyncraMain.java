/*
 * Draws a set of client-side HUD readouts and gathers the movement and tick data that some of them
 * show. Each render handler runs on the post event of the chat GUI layer and returns early when
 * the GUI is hidden or a screen is open. It draws each readout only when that readout's config
 * toggle is on, and it reads positions and colors from SyncraConfig on every frame. onClientTick
 * runs once per client tick and writes speed, acceleration, MSPT, TPS and a tick counter into
 * static fields, which the speedometer and TPS readouts then display. The progress bar handler
 * also reads that counter to decide when to ask the server for fresh statistics.
 */
package com.melrelio;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ServerboundClientCommandPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stats;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

// The value here should match an entry in the META-INF/neoforge.mods.toml file
@Mod("melrelio")
@EventBusSubscriber(modid = "melrelio", value = Dist.CLIENT)
public class SyncraMain {
    // initializing game variables
    public static double lastSpeed = 0;
    /**
     * Change in delta_XZ between two consecutive ticks, so it is in blocks per second gained or
     * lost per tick.
     */
    public static double acceleration = 0;
    /**
     * X of the previous tick's position; it only means something while initialized is true.
     */
    public static double last_positionx;
    public static double last_positionz;
    /**
     * Horizontal speed in blocks per second: the distance moved on the X/Z plane in one tick,
     * times 20.
     */
    public static double delta_XZ;
    /**
     * Cleared whenever there is no player, so the next world's first tick only records a position
     * instead of measuring a jump from the old one.
     */
    public static boolean initialized = false;
    /**
     * These four hold remaining uses in RAW mode or a whole percent in PERCENT mode; a value of 0
     * hides that slot's label.
     */
    public static int helmetDurability;
    public static int chestplateDurability;
    public static int leggingsDurability;
    public static int bootsDurability;

    /**
     * Text forms of the four durability values, with a trailing "%" in PERCENT mode.
     */
    public static String helmetDisplay;
    public static String chestplateDisplay;
    public static String leggingsDisplay;
    public static String bootsDisplay;
    /**
     * Mean tick time in milliseconds over the last 20 logged ticks, recomputed every 20 client
     * ticks.
     */
    public static double MSPT;
    /**
     * Capped at 20, and 0 until the first recompute, so the TPS readout starts red.
     */
    public static double TPS;
    /**
     * Counts client ticks since the last MSPT recompute; after each tick it lies between 1 and 20.
     * The progress bar handler treats 20 as its signal to request stats.
     */
    public static int counter = 0;
    /**
     * Statistic value and icon item chosen by the progress bar handler on its latest frame.
     */
    public static int curr_value = 0;
    public static Item target_item;


    /**
     * NeoForge passes the mod's container when it builds the mod; registering here makes the
     * client config file load and lets the mod list open a ConfigurationScreen for it.
     */
    public SyncraMain(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
        container.registerConfig(ModConfig.Type.CLIENT, SyncraConfig.SPEC);
    }

    // below are all the renders that are displayed using RenderGuiLayerEvent.Post and VanillaGuiLayers.CHAT
    @SubscribeEvent
    public static void Speedometer(RenderGuiLayerEvent.Post event) {
        // RenderGuiLayerEvent.Post fires once after each GUI layer, so filtering on one layer
        // makes this draw once per frame.
        if (!VanillaGuiLayers.CHAT.equals(event.getName())) return; // only render on the chat layer
        if (Minecraft.getInstance().options.hideGui || Minecraft.getInstance().screen != null) return; // if hideGUI or a screen is open, don't render
        // Speed and acceleration are not computed here; they come from onClientTick and are only
        // formatted and drawn.
        if (SyncraConfig.RENDER_SPEEDOMETER.get()) {
            if (Minecraft.getInstance().player == null) return;
            Font font = Minecraft.getInstance().font;
            int width = Minecraft.getInstance().getWindow().getGuiScaledWidth();
            // Subtracting one line height keeps a clamped Y from pushing the text below the bottom
            // edge.
            int height = Minecraft.getInstance().getWindow().getGuiScaledHeight() - font.lineHeight;
            // it's better to be safe string -> int conversion wise
            int speed_hex;
            int accel_neutral_hex;
            int accel_positive_hex;
            int accel_negative_hex;

            // Colors are stored as hex text without a prefix, such as "FF8800"; each one is parsed
            // on every frame.
            String speed_value = SyncraConfig.SPEEDOMETER_HEXCOLOR.get();
            String accelerometer_neutral = SyncraConfig.ACCELEROMETER_HEXNEUTRAL.get();
            String accelerometer_positive = SyncraConfig.ACCELEROMETER_HEXPOSITIVE.get();
            String accelerometer_negative = SyncraConfig.ACCELEROMETER_HEXNEGATIVE.get();

            // try to parse the string, oof, if not make it white
            try {
                // Radix 16 turns "FF0000" into 16711680. A leading "#" or any non-hex character
                // throws, and so does an empty or null string, which selects the fallback below.
                speed_hex = Integer.parseInt(speed_value, 16);
            } catch (Exception e) {
                speed_hex = Integer.parseInt("FFFFFF", 16);
            }
            // try to parse the string, oof, if not make it gray
            try {
                accel_neutral_hex = Integer.parseInt(accelerometer_neutral, 16);
            } catch (Exception e) {
                accel_neutral_hex = Integer.parseInt("B6B6B6", 16);
            }
            // try to parse the string, oof, if not make it green
            try {
                accel_positive_hex = Integer.parseInt(accelerometer_positive, 16);
            } catch (Exception e) {
                accel_positive_hex = Integer.parseInt("5FA044", 16);
            }
            // try to parse the string, oof, if not make it red
            try {
                accel_negative_hex = Integer.parseInt(accelerometer_negative, 16);
            } catch (Exception e) {
                accel_negative_hex = Integer.parseInt("963A14", 16);
            }
            // clamping the value
            int speedpositionX = Math.min(SyncraConfig.SPEEDOMETER_X.get(), width);
            // Only an upper bound is applied, so a position past the scaled window snaps to its
            // edge, while small or negative values pass through unchanged.
            int speedpositionY = Math.min(SyncraConfig.SPEEDOMETER_Y.get(), height);
            int accelpositionX = Math.min(SyncraConfig.ACCEL_X.get(), width);
            int accelpositionY = Math.min(SyncraConfig.ACCEL_Y.get(), height);

            // Two decimals through the default locale, so 4.317 shows as "4.32", or "4,32" in
            // locales that use a decimal comma.
            String delta_XZstring = String.format("%.2f", delta_XZ);
            GuiGraphics graphics;
            graphics = event.getGuiGraphics();
            graphics.drawCenteredString(font, delta_XZstring, speedpositionX, speedpositionY, speed_hex);
            if (SyncraConfig.RENDER_ACCELEROMETER.get()) {
                // The 0.001 band keeps rounding noise neutral: 0.0004 shows "✦0.00", while -0.3
                // shows "▼-0.30" because the format keeps the sign.
                if (Math.abs(acceleration) < 0.001) {
                    graphics.drawCenteredString(font, "✦" + String.format("%.2f", acceleration), accelpositionX, accelpositionY, accel_neutral_hex);
                } else if (acceleration > 0) {
                    graphics.drawCenteredString(font, "▲" + String.format("%.2f", acceleration), accelpositionX, accelpositionY, accel_positive_hex);
                } else {
                    graphics.drawCenteredString(font, "▼" + String.format("%.2f", acceleration), accelpositionX, accelpositionY, accel_negative_hex);
                }
            }
        }
    }
    /**
     * Draws the four worn armor pieces in a row or column, with optional durability labels in a
     * smaller font beside or under each icon.
     */
    @SubscribeEvent
    public static void ArmorRender(RenderGuiLayerEvent.Post event) {
        if (!VanillaGuiLayers.CHAT.equals(event.getName())) return; // only render on the chat layer
        if (Minecraft.getInstance().options.hideGui || Minecraft.getInstance().screen != null) return; // if hideGUI or a screen is open, don't render
        if (SyncraConfig.RENDER_ARMORHUD.get()) {
            LocalPlayer player = Minecraft.getInstance().player;
            if (player == null) return;
            Font font = Minecraft.getInstance().font;

            ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
            ItemStack chestplate = player.getItemBySlot(EquipmentSlot.CHEST);
            ItemStack leggings = player.getItemBySlot(EquipmentSlot.LEGS);
            ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);
            // RAW mode gives remaining uses. An empty slot or an undamageable item has max damage
            // 0, so the result is 0 and its label is skipped.
            if (SyncraConfig.DISPLAY_TYPE.get().equals(DurabilityDisplayType.RAW)) {
                helmetDurability = helmet.getMaxDamage() - helmet.getDamageValue();
                chestplateDurability = chestplate.getMaxDamage() - chestplate.getDamageValue();
                leggingsDurability = leggings.getMaxDamage() - leggings.getDamageValue();
                bootsDurability = boots.getMaxDamage() - boots.getDamageValue();
            } else if (SyncraConfig.DISPLAY_TYPE.get().equals(DurabilityDisplayType.PERCENT)) {
                // PERCENT truncates: 132 left of 165 gives 80, and 164 of 165 gives 99. With max
                // damage 0 the double division yields NaN, which casts to 0, so empty slots stay
                // hidden here too.
                helmetDurability = (int) (((double) (helmet.getMaxDamage() - helmet.getDamageValue()) / helmet.getMaxDamage()) * 100);
                chestplateDurability = (int) (((double) (chestplate.getMaxDamage() - chestplate.getDamageValue()) / chestplate.getMaxDamage()) * 100);
                leggingsDurability = (int) (((double) (leggings.getMaxDamage() - leggings.getDamageValue()) / leggings.getMaxDamage()) * 100);
                bootsDurability = (int) (((double) (boots.getMaxDamage() - boots.getDamageValue()) / boots.getMaxDamage() * 100));
            }
            // The display type is checked again to add the "%" suffix; the strings keep their
            // previous values if neither mode matches.
            if (SyncraConfig.DISPLAY_TYPE.get().equals(DurabilityDisplayType.RAW)) {
                helmetDisplay = String.valueOf(helmetDurability);
                chestplateDisplay = String.valueOf(chestplateDurability);
                leggingsDisplay = String.valueOf(leggingsDurability);
                bootsDisplay = String.valueOf(bootsDurability);
            } else if (SyncraConfig.DISPLAY_TYPE.get().equals(DurabilityDisplayType.PERCENT)) {
                helmetDisplay = helmetDurability + "%";
                chestplateDisplay = chestplateDurability + "%";
                leggingsDisplay = leggingsDurability + "%";
                bootsDisplay = bootsDurability + "%";
            }
            int armorX = SyncraConfig.ARMORHUD_X.get();
            int armorY = SyncraConfig.ARMORHUD_Y.get();

            // Labels are drawn under a 0.725 scale, so every label coordinate is divided by the
            // same factor to land at the intended unscaled spot.
            float scalex = 0.725f;
            float scaley = 0.725f;
            float scalez = 0.725f;

            GuiGraphics graphics;
            graphics = event.getGuiGraphics();
            if (SyncraConfig.ARMORHUD_ISHORIZONTAL.get()) {
                if (SyncraConfig.ARMORHUD_DISPLAYDURABILITY.get()) {
                    // Push and pop confine the scale to the labels; the icons below are drawn
                    // after popPose at full size.
                    event.getGuiGraphics().pose().pushPose();
                    event.getGuiGraphics().pose().scale(scalex, scaley, scalez);
                    if (helmetDurability != 0) {
                        // Near the bottom of the screen (Y over 180), labels go 12 above the
                        // icons; otherwise they go 16 below, just under the 16-pixel icons.
                        if (SyncraConfig.ARMORHUD_Y.get() > 180) {
                            // Offsets of 8, 24, 40 and 56 are the centers of the 16-pixel icons.
                            // With armorX 100, (100+8)/0.725 truncates to 148, and the scale
                            // brings it back to about 107 on screen.
                            graphics.drawCenteredString(font, helmetDisplay, (int) ((armorX + 8) / scalex), (int) ((armorY - 12) / scaley), 0xFFFFFF);
                        } else {
                            graphics.drawCenteredString(font, helmetDisplay, (int) ((armorX + 8) / scalex), (int) ((armorY + 16) / scaley), 0xFFFFFF);
                        }
                    }
                    if (chestplateDurability != 0) {
                        if (SyncraConfig.ARMORHUD_Y.get() > 180) {
                            graphics.drawCenteredString(font, chestplateDisplay, (int) ((armorX + 24) / scalex), (int) ((armorY - 12) / scaley), 0xFFFFFF);
                        } else {
                            graphics.drawCenteredString(font, chestplateDisplay, (int) ((armorX + 24) / scalex), (int) ((armorY + 16) / scaley), 0xFFFFFF);
                        }
                    }
                    if (leggingsDurability != 0) {
                        if (SyncraConfig.ARMORHUD_Y.get() > 180) {
                            graphics.drawCenteredString(font, leggingsDisplay, (int) ((armorX + 40) / scalex), (int) ((armorY - 12) / scaley), 0xFFFFFF);
                        } else {
                            graphics.drawCenteredString(font, leggingsDisplay, (int) ((armorX + 40) / scalex), (int) ((armorY + 16) / scaley), 0xFFFFFF);
                        }
                    }
                    if (bootsDurability != 0) {
                        if (SyncraConfig.ARMORHUD_Y.get() > 180) {
                            graphics.drawCenteredString(font, bootsDisplay, (int) ((armorX + 56) / scalex), (int) ((armorY - 12) / scaley), 0xFFFFFF);
                        } else {
                            graphics.drawCenteredString(font, bootsDisplay, (int) ((armorX + 56) / scalex), (int) ((armorY + 16) / scaley), 0xFFFFFF);
                        }
                    }
                    event.getGuiGraphics().pose().popPose();
                }
                // Icons sit 16 pixels apart in slot order from head to feet, matching the label
                // offsets above.
                graphics.renderItem(helmet, armorX, armorY);
                graphics.renderItem(chestplate, armorX + 16, armorY);
                graphics.renderItem(leggings, armorX + 32, armorY);
                graphics.renderItem(boots, armorX + 48, armorY);

            } else if (!SyncraConfig.ARMORHUD_ISHORIZONTAL.get()) {
                if (SyncraConfig.ARMORHUD_DISPLAYDURABILITY.get()) {
                    event.getGuiGraphics().pose().pushPose();
                    event.getGuiGraphics().pose().scale(scalex, scaley, scalez);
                    if (helmetDurability != 0) {
                        // When the column sits right of X 300, labels go 10 to the left of the
                        // icons; otherwise they go 24 to the right, past the icon width.
                        if (SyncraConfig.ARMORHUD_X.get() > 300) {
                            // Y offsets 6, 22, 38 and 54 follow each 16-pixel row of the column
                            // drawn below.
                            graphics.drawCenteredString(font, helmetDisplay, (int) ((armorX - 10) / scalex), (int) ((armorY + 6) / scaley), 0xFFFFFF);
                        } else {
                            graphics.drawCenteredString(font, helmetDisplay, (int) ((armorX + 24) / scalex), (int) ((armorY + 6) / scaley), 0xFFFFFF);
                        }
                    }
                    if (chestplateDurability != 0) {
                        if (SyncraConfig.ARMORHUD_X.get() > 300) {
                            graphics.drawCenteredString(font, chestplateDisplay, (int) ((armorX - 10) / scalex), (int) ((armorY + 22) / scaley), 0xFFFFFF);
                        } else {
                            graphics.drawCenteredString(font, chestplateDisplay, (int) ((armorX + 24) / scalex), (int) ((armorY + 22) / scaley), 0xFFFFFF);
                        }
                    }
                    if (leggingsDurability != 0) {
                        if (SyncraConfig.ARMORHUD_X.get() > 300) {
                            graphics.drawCenteredString(font, leggingsDisplay, (int) ((armorX - 10) / scalex), (int) ((armorY + 38) / scaley), 0xFFFFFF);
                        } else {
                            graphics.drawCenteredString(font, leggingsDisplay, (int) ((armorX + 24) / scalex), (int) ((armorY + 38) / scaley), 0xFFFFFF);
                        }
                    }
                    if (bootsDurability != 0) {
                        if (SyncraConfig.ARMORHUD_X.get() > 300) {
                            graphics.drawCenteredString(font, bootsDisplay, (int) ((armorX - 10) / scalex), (int) ((armorY + 54) / scaley), 0xFFFFFF);
                        } else {
                            graphics.drawCenteredString(font, bootsDisplay, (int) ((armorX + 24) / scalex), (int) ((armorY + 54) / scaley), 0xFFFFFF);
                        }
                    }
                    event.getGuiGraphics().pose().popPose();
                }

                // Vertical layout: the same four icons stacked 16 pixels apart.
                graphics.renderItem(helmet, armorX, armorY);
                graphics.renderItem(chestplate, armorX, armorY + 16);
                graphics.renderItem(leggings, armorX, armorY + 32);
                graphics.renderItem(boots, armorX, armorY + 48);
            }

        }
    }
    @SubscribeEvent
    public static void HealthArmorDisplay(RenderGuiLayerEvent.Post event) {
        if (!VanillaGuiLayers.CHAT.equals(event.getName())) return; // only render on the chat layer
        if (Minecraft.getInstance().options.hideGui || Minecraft.getInstance().screen != null) return; // if hideGUI or a screen is open, don't render
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;
        GuiGraphics graphics = event.getGuiGraphics();
        Font font = Minecraft.getInstance().font;
        if (SyncraConfig.RENDER_HP_HUD.get()) {
            int HPhudX = SyncraConfig.HPHUD_X.get();
            int HPhudY = SyncraConfig.HPHUD_Y.get();
            float health = player.getHealth();
            float absorption = player.getAbsorptionAmount();
            // Absorption is added into one figure, so 20 health plus 4 absorption shows "24.0 ❤".
            float total_health = health + absorption;
            // Gold text signals that absorption is part of the number; plain health is red.
            if (absorption > 0) {
                graphics.drawCenteredString(font, String.format("%.1f", total_health) + " ❤", HPhudX, HPhudY, 0xFFD29F0D);
            } else {
                graphics.drawCenteredString(font, String.format("%.1f", total_health) + " ❤", HPhudX, HPhudY, 0xFFC94524);
            }
        }
        if (SyncraConfig.RENDER_ARMOR_DISPLAY.get()) {
            int armorDisplayX = SyncraConfig.ARMORDISPLAY_X.get();
            int armorDisplayY = SyncraConfig.ARMORDISPLAY_Y.get();
            int armor_value = player.getArmorValue();
            // The escape pair is a UTF-16 surrogate pair that forms one supplementary character
            // after the armor points.
            graphics.drawCenteredString(font, String.format("%d", armor_value) + " \uD83D\uDEE1", armorDisplayX, armorDisplayY, 0xFFA0A0B0);
        }
    }
    @SubscribeEvent
    public static void PerformanceMetricDisplay(RenderGuiLayerEvent.Post event) {
        if (!VanillaGuiLayers.CHAT.equals(event.getName())) return; // only render on the chat layer
        if (Minecraft.getInstance().options.hideGui || Minecraft.getInstance().screen != null) return; // if hideGUI or a screen is open, don't render
        if (SyncraConfig.RENDER_FPS.get()) {
            GuiGraphics graphics = event.getGuiGraphics();
            Font font = Minecraft.getInstance().font;
            int FPSX = SyncraConfig.FPS_X.get();
            int FPSY = SyncraConfig.FPS_Y.get();
            // Frame rate as reported by the client; it needs no sampling here.
            int frames = Minecraft.getInstance().getFps();
            graphics.drawCenteredString(font, String.format("%d", frames) + " FPS", FPSX, FPSY, 0xFFFFFFFF);

        }
        if (SyncraConfig.RENDER_TPS.get()) {
            GuiGraphics graphics = event.getGuiGraphics();
            Font font = Minecraft.getInstance().font;
            int TPSX = SyncraConfig.TPS_X.get();
            int TPSY = SyncraConfig.TPS_Y.get();
            // Bands: 19 or more is green, above 14 and below 19 is yellow, anything else is red.
            // So exactly 14.0, and the initial 0, both show red.
            if (TPS >= 19) {
                graphics.drawCenteredString(font, String.format("%.2f", TPS) + " TPS", TPSX, TPSY, 0xFF06DD06);
            } else if (TPS > 14 && TPS < 19) {
                graphics.drawCenteredString(font, String.format("%.2f", TPS) + " TPS", TPSX, TPSY, 0xFFFFF000);
            } else {
                graphics.drawCenteredString(font, String.format("%.2f", TPS) + " TPS", TPSX, TPSY, 0xFFDC0000);
            }
        }
    }

    @SubscribeEvent
    public static void ProgressBarStatisticDisplay(RenderGuiLayerEvent.Post event) {
        if (!VanillaGuiLayers.CHAT.equals(event.getName())) return; // only render on the chat layer
        if (Minecraft.getInstance().options.hideGui || Minecraft.getInstance().screen != null) return; // if hideGUI or a screen is open, don't render
        // Draws a 100×40 panel with an icon, a fill bar and a count toward a configured goal for
        // one statistic of the local player.
        if (SyncraConfig.RENDER_STAT_PROGRESSBAR.get()) {
            GuiGraphics graphics = event.getGuiGraphics();
            Font font = Minecraft.getInstance().font;
            int moduleX = SyncraConfig.PROGRESSBAR_X.get();
            int moduleY = SyncraConfig.PROGRESSBAR_Y.get();
            StatsCounter statistics = Minecraft.getInstance().player.getStats();
            // The counter sits at 20 for one tick out of every 20, and a REQUEST_STATS packet is
            // sent on each frame drawn in that span. The server's reply refreshes the local
            // StatsCounter read below.
            if (counter >= 20) {
                Minecraft.getInstance().getConnection().send(new ServerboundClientCommandPacket(ServerboundClientCommandPacket.Action.REQUEST_STATS));
            }
            if (SyncraConfig.PROGRESS_BAR_TYPE.get().equals(ActionsProgressBar.MINED)) {
                // The target is a registry id such as "minecraft:stone"; one without a namespace
                // is read as "minecraft".
                ResourceLocation PROGRESS_TARGET = ResourceLocation.parse(SyncraConfig.PROGRESS_TARGET.get());
                Block target_block = BuiltInRegistries.BLOCK.get(PROGRESS_TARGET);
                // The mined block's item form is used as the icon.
                target_item = target_block.asItem();
                curr_value = statistics.getValue(Stats.BLOCK_MINED.get(target_block));
            } else if (SyncraConfig.PROGRESS_BAR_TYPE.get().equals(ActionsProgressBar.KILLED)) {
                ResourceLocation PROGRESS_TARGET = ResourceLocation.parse(SyncraConfig.PROGRESS_TARGET.get());
                EntityType<?> target_entity = BuiltInRegistries.ENTITY_TYPE.get(PROGRESS_TARGET);
                // Entities have no item form, so kill counts always show an iron sword icon.
                target_item = Items.IRON_SWORD;
                curr_value = statistics.getValue(Stats.ENTITY_KILLED.get(target_entity));
            } else if (SyncraConfig.PROGRESS_BAR_TYPE.get().equals(ActionsProgressBar.USED)) {
                ResourceLocation PROGRESS_TARGET = ResourceLocation.parse(SyncraConfig.PROGRESS_TARGET.get());
                // For the USED and PICKED_UP types the target id names an item, which serves as
                // both the icon and the stat key.
                target_item = BuiltInRegistries.ITEM.get(PROGRESS_TARGET);
                curr_value = statistics.getValue(Stats.ITEM_USED.get(target_item));
            } else if (SyncraConfig.PROGRESS_BAR_TYPE.get().equals(ActionsProgressBar.PICKED_UP)) {
                ResourceLocation PROGRESS_TARGET = ResourceLocation.parse(SyncraConfig.PROGRESS_TARGET.get());
                target_item = BuiltInRegistries.ITEM.get(PROGRESS_TARGET);
                curr_value = statistics.getValue(Stats.ITEM_PICKED_UP.get(target_item));
            }
            int goal = SyncraConfig.PROGRESS_BAR_GOAL.get();
            // The float cast avoids integer division: 250 of 1000 gives 25.0. A goal of 0 gives
            // Infinity, or NaN when the value is also 0, instead of throwing.
            double percentage_done = ((float) curr_value / goal) * 100;

            // The full "value/goal (percent)" text is measured even when "Complete!" is shown, and
            // it sets the shrink factor for either label.
            float width = font.width(String.format("%,d/%,d (%.2f%%)", curr_value, goal, percentage_done));
            float scale;

            // Text wider than the 100-pixel panel is shrunk to fit: a width of 125 gives a scale
            // of 0.8.
            if (width > 100)
            {
                // Get the scale factor that we would need by dividing by the maximum width.
                scale = 100 / width;
            }
            else
            {
                // Don't scale; nothing large enough.
                scale = 1;
            }
            // drawing the actual UI
            graphics.blitSprite(ResourceLocation.withDefaultNamespace("widget/button_disabled"), moduleX, moduleY, 100, 40);
            // The track runs from moduleX+24 to moduleX+95, which is 71 pixels. At 25% the end is
            // 24 + 17.75, truncated to moduleX+41, and Math.min stops overshoot past the goal.
            graphics.fill(moduleX + 24, moduleY + 28, Math.min(moduleX + 95, (int)(moduleX + (((float)curr_value / goal) * 71 + 24))), moduleY + 33, 0xFF29C200);
            graphics.renderItem(target_item.getDefaultInstance(), moduleX + 4, moduleY + 22);
            graphics.pose().pushPose();
            // Translating to the panel's horizontal center before scaling makes the shrunk text
            // stay centered, which is why it is drawn at 0,0.
            graphics.pose().translate(moduleX + 50, moduleY + 5, 0);
            graphics.pose().scale(scale, scale, scale);
            // Strictly greater, so exactly reaching the goal still shows "100.00%"; only exceeding
            // it shows "Complete!".
            if (percentage_done > 100) {
                graphics.drawCenteredString(font, String.format("%s (%,d)", "Complete!", curr_value), 0, 0, 0xF0FFFFFF);
            } else {
                graphics.drawCenteredString(font, String.format("%,d/%,d (%.2f%%)", curr_value, goal, percentage_done), 0, 0, 0xF0FFFFFF);
            }
            graphics.pose().popPose();
        }
    }

    @SubscribeEvent
    public static void EXPDisplay(RenderGuiLayerEvent.Post event) {
        if (!VanillaGuiLayers.CHAT.equals(event.getName())) return; // only render on the chat layer
        if (Minecraft.getInstance().options.hideGui || Minecraft.getInstance().screen != null) return; // if hideGUI or a screen is open, don't render
        // Shows experience gained within the current level, the amount that level needs, and the
        // lifetime total, next to a bottle icon.
        if (SyncraConfig.RENDER_XP.get()) {
            GuiGraphics graphics = event.getGuiGraphics();
            Font font = Minecraft.getInstance().font;

            // experienceProgress is the 0–1 fraction of the current level already filled.
            float XPprogress =  Minecraft.getInstance().player.experienceProgress;
            int XPtoNext =  Minecraft.getInstance().player.getXpNeededForNextLevel();
            int totalXP =  Minecraft.getInstance().player.totalExperience;
            // Truncated to whole points: 0.5 of 37 gives 18.
            int currlevelXP = (int)(XPprogress * (XPtoNext));
            Item XP_bottle = Items.EXPERIENCE_BOTTLE;

            int moduleX = SyncraConfig.XPHUD_X.get();
            int moduleY = SyncraConfig.XPHUD_Y.get();
            float width = font.width(String.format("%,d/%,d | %,d", currlevelXP, XPtoNext, totalXP));
            float scale;
            // The same fit rule as the progress bar, but with a 70-pixel width.
            if (width > 70)
            {
                // Get the scale factor that we would need by dividing by the maximum width.
                scale = 70 / width;
            }
            else
            {
                // Don't scale; nothing large enough.
                scale = 1;
            }
            // drawing the actual UI
            graphics.renderItem(XP_bottle.getDefaultInstance(), moduleX - 15, moduleY);
            graphics.pose().pushPose();
            // The text is drawn at -35 after scaling, so its center is at moduleX + 70 - 35 ×
            // scale. That is moduleX+35 at full size and about moduleX+45 at a scale of 0.7.
            graphics.pose().translate(moduleX + 70, moduleY, 0);
            graphics.pose().scale(scale, scale, scale);
            // The Y offset of 5 is scaled too, so shrunk text also sits slightly higher.
            graphics.drawCenteredString(font, String.format("%,d/%,d | %,d", currlevelXP, XPtoNext, totalXP), -35 , 5, 0xFFC7F100);
            graphics.pose().popPose();
        }

    }
    // getting the informations here: speed, acceleration and TPS
    @SubscribeEvent
    public static void onClientTick(final ClientTickEvent.Post event) {
        // Runs after each client tick and is the only writer of the movement and TPS fields the
        // HUD reads.
        LocalPlayer player = Minecraft.getInstance().player;
        // Out of a world, so the first tick in the next one only stores the position again.
        if (player == null) {
            initialized = false;
            return;
        }
        // While paused the method returns before anything changes, so speed and acceleration
        // freeze and the counter does not advance.
        if (Minecraft.getInstance().isPaused()) return;
        Vec3 curr_position = player.position();
        double x = curr_position.x;
        double z = curr_position.z;
        // The first tick with a player only records a position, because there is no earlier one to
        // measure from.
        if (!initialized) {
            last_positionx = x;
            last_positionz = z;
            initialized = true;
            return;
        }
        double deltaX = x - last_positionx; // distance difference in x
        double deltaZ = z - last_positionz; // distance difference in z
        // Y is ignored, so falling or climbing does not count. A move of 0.2159 blocks in one tick
        // gives 4.318 blocks per second.
        delta_XZ = (Math.sqrt(deltaX*deltaX + deltaZ*deltaZ)) * 20;

        // Recomputed once every 20 ticks rather than every tick, which smooths the value over
        // about one second of play.
        if (counter >= 20) {
            double total_sum = 0;
            for (int i = 0; i < 20; i++) {
                // Averages the newest 20 samples of the debug overlay's tick time logger, whose
                // index 0 is the oldest. Dividing by 1,000,000 turns nanoseconds into milliseconds.
                double tick = ((double) Minecraft.getInstance().getDebugOverlay().getTickTimeLogger().get(Minecraft.getInstance().getDebugOverlay().getTickTimeLogger().size() - 20 + i)) / 1000000L;
                total_sum = total_sum + tick;
            }
            // Mean of the 20 samples: for example, a total of 500 ms gives an MSPT of 25.
            MSPT = total_sum / 20;
            // 1000 ms divided by MSPT gives ticks per second, capped at 20. An MSPT of 25 would
            // give 40, which shows as 20; an MSPT of 62.5 gives 16. An MSPT of 0 gives Infinity,
            // which the cap also turns into 20.
            TPS = Math.min(20, 1000 / MSPT);
            counter = 0;
        }
        // Incremented after the reset, so the counter reads 1 right after a recompute, and the
        // next recompute happens 20 ticks later.
        counter++;

        // In blocks per second per tick: going from 4.3 to 5.6 gives 1.3.
        acceleration = delta_XZ - lastSpeed; // acceleration calc, (speed - previousSpeed)
        lastSpeed = delta_XZ; // update value of lastspeed to this speed
        // The position is stored last, so the next tick measures its movement from this tick's
        // spot.
        last_positionx = x; // change last seen data to newer data
        last_positionz = z; // change last seen data to newer data
    }
}
