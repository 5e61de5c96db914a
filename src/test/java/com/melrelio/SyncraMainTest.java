/*
 * Runs the mod end to end through StandInClient and checks the draw-call lines that the stub
 * renderer prints. Each test may write a config TOML into a fresh temporary game directory, then
 * describes a scenario in properties syntax and compares the captured lines. SyncraMain keeps its
 * tracking state in static fields that outlive a run, so freshStart clears them before every test,
 * and tests that run several movement scenarios call it again between them. Some tests preset the
 * static counter or TPS to reach a 20-tick measurement or a colour band directly.
 */
package com.melrelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import net.neoforged.fml.loading.StandInClient;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test loads the mod through the stand-in client, as the host joins it, and reads the lines drawn.
 */
class SyncraMainTest {
    /**
     * Each slot line gives the item, its max damage and the damage taken: helmet 165 − 40 = 125
     * left (75%), chestplate 240 undamaged (100%), leggings 225 − 100 = 125 (55%), boots 195 − 195
     * = 0, whose label is hidden.
     */
    static final String ARMOR = "head = minecraft:iron_helmet 165 40\nchest = minecraft:iron_chestplate 240 0\n"
            + "legs = minecraft:iron_leggings 225 100\nfeet = minecraft:iron_boots 195 195\n";

    /**
     * Each test gets a new directory, so it starts with no config file, and its first run writes
     * the defaults.
     */
    @TempDir
    Path gameDir;

    @BeforeEach
    void freshStart() {
        // Fixes number formatting for the expected strings: the decimal point in 4.00 and the
        // grouping commas in 1,234,567 follow the default locale.
        Locale.setDefault(Locale.US);
        // These statics keep their values between runs in the same JVM, so without the reset a
        // previous test's last speed or counter would shift this test's numbers.
        SyncraMain.initialized = false;
        SyncraMain.counter = 0;
        SyncraMain.lastSpeed = 0;
        SyncraMain.acceleration = 0;
        SyncraMain.delta_XZ = 0;
        SyncraMain.TPS = 0;
    }

    /**
     * Writes these entries as the config file; the others take their defaults.
     */
    void config(String... entries) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // Files.write truncates, so each call replaces the whole file, and any entry left out
        // returns to its default.
        Files.write(gameDir.resolve("config/melrelio-client.toml"), List.of(entries));
    }

    List<String> start(String scenario) throws Exception {
        Properties properties = new Properties();
        // Scenario text is read with properties syntax, which is why the colon in a statistic key
        // is written escaped as \:.
        properties.load(new StringReader(scenario));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush and UTF-8 keep symbols such as ▲ and ❤ intact in the captured lines.
        StandInClient.run(properties, gameDir, new PrintStream(out, true, StandardCharsets.UTF_8));
        return out.toString(StandardCharsets.UTF_8).lines().toList();
    }

    @Test
    void loadingRegistersTheModAndDrawsItsDefaultModules() throws Exception {
        List<String> drawn = start("fps = 0");
        // With no config file, the XP bottle at 410 340 and the FPS counter at 3 20 come from the
        // defaults.
        assertTrue(drawn.containsAll(List.of("renderItem minecraft:experience_bottle 410 340", "drawCenteredString \"0 FPS\" 3 20 FFFFFFFF")), drawn::toString);
    }

    @Test
    void configFileIsWrittenAndReadBackWithDefaultsForBadValues() throws Exception {
        // An empty scenario still loads the mod, which writes the config file with every entry and
        // its comment.
        start("");
        String written = Files.readString(gameDir.resolve("config/melrelio-client.toml"));
        assertTrue(written.contains("# Decides if the speedometer should display or not.\nrenderSpeedometer = false\n"), written);
        assertTrue(written.contains("durabilityDisplayType = \"RAW\"") && written.contains("XPdisplayY = 340"), written);

        // fpsX 50 is kept, while fpsY "high" and XPdisplayX 9000 are not and fall back to 20 and
        // 410. The unknown type HALF falls back to RAW, which gives the helmet's raw 125.
        config("fpsX = 50", "fpsY = \"high\"", "XPdisplayX = 9000", "armorHUDdurability = true", "durabilityDisplayType = \"HALF\"");
        List<String> drawn = start(ARMOR);
        assertTrue(drawn.contains("drawCenteredString \"0 FPS\" 50 20 FFFFFFFF"), drawn::toString);
        assertTrue(drawn.contains("renderItem minecraft:experience_bottle 410 340"), drawn::toString);
        assertTrue(drawn.contains("drawCenteredString \"125\" 841 408 FFFFFF"), drawn::toString);
    }

    @Test
    void configScreenListsTheEntriesAndTheHudDrawsNothingBehindIt() throws Exception {
        config("renderTPS = true");
        List<String> drawn = start("screen = config");
        // An open screen stops the HUD, so the output holds only the screen's printout, one line
        // per config entry.
        assertEquals(SyncraConfig.SPEC.getValues().size(), drawn.size());
        assertTrue(drawn.contains("renderTPS = true") && drawn.contains("progressBarType = MINED"), drawn::toString);
    }

    @Test
    void movementTrackingMeasuresFromTheSecondTick() throws Exception {
        config("renderSpeedometer = true", "renderAccelerometer = true");
        // The first tick only stores 100,100. The second moves 0.2, which reads 4.00 (0.2 × 20),
        // and going from 0 to 4 gives ▲4.00. In the second scenario the speed 4 is kept across the
        // gap, so 500 to 500.3 gives 6.00 and ▲2.00.
        assertEquals(List.of("drawCenteredString \"4.00\" 5 5 FFFFFF", "drawCenteredString \"▲4.00\" 25 5 5FA044"),
                speedometer(start("positions = 100,100 100.2,100")));
        // After leaving a world, the first tick in the next one only stores the position again.
        assertEquals(List.of("drawCenteredString \"6.00\" 5 5 FFFFFF", "drawCenteredString \"▲2.00\" 25 5 5FA044"),
                speedometer(start("positions = 0,0 0.2,0 - 500,0 500.3,0")));
    }

    List<String> speedometer(List<String> drawn) {
        // Keeps speedometer and accelerometer lines: an optional one-character arrow, an optional
        // minus, two decimals, then coordinates. "0 FPS" and "16.00 TPS" lines fail the pattern.
        return drawn.stream().filter(line -> line.matches("drawCenteredString \"\\S?-?\\d+\\.\\d\\d\" \\d+ \\d+ \\w+")).toList();
    }

    @Test
    void speedometerIsClampedAndColouredAndTheAccelerometerTakesItsSign() throws Exception {
        config("renderSpeedometer = true", "renderAccelerometer = true", "speedometerX = 4000", "speedometerY = 4000", "speedometerHex = \"123456\"",
                "accelerometerHexNegative = \"ABCDEF\"");
        // Speeds 4 then 2 give −2, shown with ▼ in the negative colour. The speedometer asked for
        // at 4000,4000 ends at 960 and 531, the default 960x540 window's width and its height less
        // the stub font's 9-pixel line.
        assertEquals(List.of("drawCenteredString \"2.00\" 960 531 123456", "drawCenteredString \"▼-2.00\" 25 5 ABCDEF"),
                speedometer(start("positions = 0,0 0.2,0 0.3,0")));
    }

    @Test
    void unparsedHexTakesThatEntrysDefaultInEachAccelerometerCase() throws Exception {
        config("renderSpeedometer = true", "renderAccelerometer = true", "speedometerHex = \"#FF0000\"", "accelerometerHexNeutral = \"grey\"",
                "accelerometerHexPositive = \"\"", "accelerometerHexNegative = \"FFFFFFFFF\"");
        // Each hex that does not parse (a leading #, a word, empty, nine digits) gives that
        // entry's default. Speeds 4 and 4 make 0.00, shown with ✦ in the neutral colour.
        assertEquals(List.of("drawCenteredString \"4.00\" 5 5 FFFFFF", "drawCenteredString \"✦0.00\" 25 5 B6B6B6"), speedometer(start("positions = 0,0 0.2,0 0.4,0")));
        // Clears the statics so the next scenario's first speed is again measured from 0.
        freshStart();
        assertEquals("drawCenteredString \"▲4.00\" 25 5 5FA044", speedometer(start("positions = 0,0 0.2,0")).get(1));
        freshStart();
        assertEquals("drawCenteredString \"▼-2.00\" 25 5 963A14", speedometer(start("positions = 0,0 0.2,0 0.3,0")).get(1));
    }

    @Test
    void armorHudDrawsTheFourPiecesInAColumn() throws Exception {
        // In the default column the pieces sit at x 620, from y 290, 16 pixels apart.
        assertEquals(List.of("renderItem minecraft:iron_helmet 620 290", "renderItem minecraft:iron_chestplate 620 306",
                "renderItem minecraft:iron_leggings 620 322", "renderItem minecraft:iron_boots 620 338"),
                start(ARMOR).stream().filter(line -> line.startsWith("renderItem minecraft:iron")).toList());
    }

    @Test
    void durabilityLabelsAreRawOrPercentAndHiddenAtZero() throws Exception {
        config("armorHUDdurability = true");
        // The boots have no durability left, so only three labels appear.
        assertEquals(List.of("\"125\" 841 408", "\"240\" 841 430", "\"125\" 841 452"), labels(start(ARMOR)));
        config("armorHUDdurability = true", "durabilityDisplayType = \"PERCENT\"");
        // Percent truncates: 125/165 is 75.7 and 125/225 is 55.6, shown as 75% and 55%.
        assertEquals(List.of("\"75%\" 841 408", "\"100%\" 841 430", "\"55%\" 841 452"), labels(start(ARMOR)));
    }

    List<String> labels(List<String> drawn) {
        // Here only the durability labels are drawn in six-digit FFFFFF. The slice drops the call
        // name and the trailing " FFFFFF".
        return drawn.stream().filter(line -> line.endsWith(" FFFFFF")).map(line -> line.substring("drawCenteredString ".length(), line.length() - 7)).toList();
    }

    @Test
    void durabilityLabelsChangeSideAtY180InARowAndX300InAColumn() throws Exception {
        String scenario = "head = minecraft:iron_helmet 165 40";
        config("armorHUDdurability = true", "armorHUDhorizontal = true", "armorHUDX = 100", "armorHUDY = 181");
        // In a row, armorHUDY 181 puts the label's y at 233 and 180 puts it at 270.
        assertEquals(List.of("\"125\" 148 233"), labels(start(scenario)));
        config("armorHUDdurability = true", "armorHUDhorizontal = true", "armorHUDX = 100", "armorHUDY = 180");
        assertEquals(List.of("\"125\" 148 270"), labels(start(scenario)));
        config("armorHUDdurability = true", "armorHUDX = 300");
        // In a column, armorHUDX 300 puts the label at x 446 and 301 puts it at 401.
        assertEquals(List.of("\"125\" 446 408"), labels(start(scenario)));
        config("armorHUDdurability = true", "armorHUDX = 301");
        assertEquals(List.of("\"125\" 401 408"), labels(start(scenario)));
    }

    @Test
    void healthIsGoldWithAbsorptionAndRedWithoutBesideTheArmorValue() throws Exception {
        config("renderHPHUD = true", "renderArmorDisplay = true");
        List<String> drawn = start("health = 18\narmor = 15");
        // The health and armour lines share x 205, at y 330 and 340.
        assertTrue(drawn.contains("drawCenteredString \"18.0 ❤\" 205 330 FFC94524"), drawn::toString);
        assertTrue(drawn.contains("drawCenteredString \"15 \uD83D\uDEE1\" 205 340 FFA0A0B0"), drawn::toString);
        // Absorption 4 is added to health 18, giving 22.0 in gold instead of red.
        assertTrue(start("health = 18\nabsorption = 4").contains("drawCenteredString \"22.0 ❤\" 205 330 FFD29F0D"));
    }

    @Test
    void fpsAndTpsFromTheTickTimesEvery20Ticks() throws Exception {
        config("renderTPS = true");
        // Starting at 19 places a 20-tick mark within this run's three ticks. Twenty samples of
        // 62.5 ms give 1000 / 62.5 = 16.00 TPS.
        SyncraMain.counter = 19;
        List<String> drawn = start("fps = 144\npositions = 0,0 0,0 0,0\ntickNanos =" + " 62500000".repeat(20));
        assertTrue(drawn.contains("drawCenteredString \"144 FPS\" 3 20 FFFFFFFF"), drawn::toString);
        assertTrue(drawn.contains("drawCenteredString \"16.00 TPS\" 3 35 FFFFF000"), drawn::toString);
        // Once the logger holds its 240 samples, the newest 20 count.
        SyncraMain.counter = 20;
        // Of these 260 samples the logger keeps the last 240. Only its newest 20, all 62.5 ms,
        // decide the 16.00, not the 100 ms ones (10 TPS).
        drawn = start("positions = 0,0\ntickNanos =" + " 100000000".repeat(240) + " 62500000".repeat(20));
        assertTrue(drawn.contains("drawCenteredString \"16.00 TPS\" 3 35 FFFFF000"), drawn::toString);
    }

    @Test
    void tpsColourBandsAndTheCapAt20() throws Exception {
        config("renderTPS = true", "renderFPS = false", "renderXP = false", "renderArmorHUD = false");
        SyncraMain.counter = 20;
        SyncraMain.initialized = true;
        // 40 ms ticks would make 25 TPS, shown capped at 20.00.
        assertEquals(List.of("drawCenteredString \"20.00 TPS\" 3 35 FF06DD06"), start("positions = 0,0\ntickNanos =" + " 40000000".repeat(20)));
        // With no positions no tick runs, so the TPS set here is drawn unchanged: 19 is green,
        // 14.01 yellow and 14 red.
        SyncraMain.TPS = 19;
        assertEquals(List.of("drawCenteredString \"19.00 TPS\" 3 35 FF06DD06"), start(""));
        SyncraMain.TPS = 14.01;
        assertEquals(List.of("drawCenteredString \"14.01 TPS\" 3 35 FFFFF000"), start(""));
        SyncraMain.TPS = 14;
        assertEquals(List.of("drawCenteredString \"14.00 TPS\" 3 35 FFDC0000"), start(""));
    }

    @Test
    void progressBarShowsTheMinedStatisticAgainstTheGoal() throws Exception {
        config("renderProgressBar = true", "renderFPS = false", "renderXP = false", "renderArmorHUD = false");
        SyncraMain.counter = 20;
        // 500 of the default goal 1,000 fills 35 of the bar's 71 pixels from x 284. The label's 18
        // characters are 108 pixels in the stub font, and 100/108 gives the 0.9259259 scale.
        assertEquals(List.of("send REQUEST_STATS", "blitSprite minecraft:widget/button_disabled 260 5 100 40", "fill 284 33 319 38 FF29C200",
                "renderItem minecraft:stone 264 27", "pushPose", "translate 310.0 10.0 0.0", "scale 0.9259259 0.9259259 0.9259259",
                "drawCenteredString \"500/1,000 (50.00%)\" 0 0 F0FFFFFF", "popPose"), start("stat.MINED.minecraft\\:stone = 500"));
    }

    @Test
    void progressBarReadsEachStatisticKindAndCompletesOnlyPastTheGoal() throws Exception {
        String stats = "stat.KILLED.minecraft\\:zombie = 10\nstat.USED.minecraft\\:bow = 3\nstat.PICKED_UP.minecraft\\:bow = 1500";
        config("renderProgressBar = true", "progressBarType = \"KILLED\"", "progressTarget = \"minecraft:zombie\"", "progressBarGoal = 10");
        // 10 of a goal of 10 shows 100.00%, not yet Complete!, and the killed statistic uses the
        // iron sword icon.
        assertTrue(start(stats).containsAll(List.of("renderItem minecraft:iron_sword 264 27", "drawCenteredString \"10/10 (100.00%)\" 0 0 F0FFFFFF")));
        config("renderProgressBar = true", "progressBarType = \"USED\"", "progressTarget = \"minecraft:bow\"");
        assertTrue(start(stats).containsAll(List.of("renderItem minecraft:bow 264 27", "drawCenteredString \"3/1,000 (0.30%)\" 0 0 F0FFFFFF")));
        config("renderProgressBar = true", "progressBarType = \"PICKED_UP\"", "progressTarget = \"minecraft:bow\"");
        // 1,500 passes the 1,000 goal, so the bar is full to 355 and the label turns to Complete!.
        assertTrue(start(stats).containsAll(List.of("fill 284 33 355 38 FF29C200", "drawCenteredString \"Complete! (1,500)\" 0 0 F0FFFFFF")));
    }

    @Test
    void xpDisplayShowsPointsInTheLevelScaledInto70Pixels() throws Exception {
        config("renderFPS = false", "renderArmorHUD = false");
        // Half of 17 points is 8.5, shown as 8. The 16-character text is 96 pixels in the stub
        // font, so 70/96 gives 0.7291667, and x −35 centres it on those 70 pixels.
        assertEquals(List.of("renderItem minecraft:experience_bottle 410 340", "pushPose", "translate 495.0 340.0 0.0", "scale 0.7291667 0.7291667 0.7291667",
                "drawCenteredString \"8/17 | 1,234,567\" -35 5 FFC7F100", "popPose"),
                start("xpProgress = 0.5\nxpNeeded = 17\nxpTotal = 1234567"));
    }

    @Test
    void hudDrawsOnlyOnTheChatLayerWithTheGuiShownAndFreezesWhilePaused() throws Exception {
        config("renderSpeedometer = true");
        List<String> drawn = start("positions = 0,0 1,0");
        // Both the hotbar and the chat layer get an event, yet a single FPS line shows the HUD
        // draws on one layer only.
        assertEquals(1, drawn.stream().filter(line -> line.contains("FPS")).count());
        assertFalse(drawn.stream().anyMatch(line -> line.contains("TPS") || line.contains("❤") || line.contains("blitSprite")), drawn::toString);
        assertEquals(List.of(), start("hideGui = true"));
        freshStart();
        // While paused, the 1-block move reads 0.00 instead of 20.00.
        assertEquals(List.of("drawCenteredString \"0.00\" 5 5 FFFFFF"), speedometer(start("paused = true\npositions = 0,0 1,0")));
    }
}
