/*
 * Builds a fixed table of text-layout presets, each an HNYTextModel made from a leading 2 and four
 * groups of six values: a text, an integer, a "#rrggbb" color string, two integers and a font
 * path. The constructor fills the static list models, so other code reads the presets through the
 * class rather than through an instance. The list holds nothing until some code calls new
 * Dimention_frame(); before that, models is null.
 */
package welledor.weddingcardmaker;

import java.util.ArrayList;

public class Dimention_frame {

    /**
     * Shared by all instances and reassigned by each constructor call, so a reference taken
     * earlier still points to the old list while models points to the new one.
     */
    public static ArrayList<HNYTextModel> models;

    /**
     * Adds fifteen presets in a fixed order, and list position is the only way to tell them apart.
     * From index 2 on, the number in each font file name is one more than the index: index 2 uses
     * fonts/3_BALLW_0.TTF and index 14 uses fonts/15_Balkeno_0.ttf.
     */
    public Dimention_frame() {

        // Starting from a new list, not clearing the old one, keeps repeated construction from
        // adding a second set of fifteen presets.
        models = new ArrayList<>();

        // Index 0 is the only preset built entirely from literal texts ("Date", "Time", "Name",
        // "Name"). Every later preset starts with " Date" (leading space included) and takes its
        // second and third texts from Cruse_Utils.name.
        models.add(new HNYTextModel(2, "Date", 28, "#575d47", 321, 934, "fonts/2_Felipa-Regular.otf",
                "Time", 28, "#575d47",
                321, 999, "fonts/2_Felipa-Regular.otf",
                "Name", 28, "#575d47", 40, 787, "fonts/2_Felipa-Regular.otf",
                "Name", 28, "#575d47", 410, 787, "fonts/2_Felipa-Regular.otf"));

        // Cruse_Utils.name is read when this constructor runs, so the value passed here is
        // whatever that field holds at that moment.
        models.add(new HNYTextModel(2, " Date", 28, "#836666",
                328, 952, "fonts/2_Felipa-Regular.otf",
                Cruse_Utils.name, 28, "#836666", 328, 1010, "fonts/2_Felipa-Regular.otf",
                Cruse_Utils.name, 28, "#836666", 234, 668, "fonts/2_Felipa-Regular.otf",
                "Name", 28, "#836666", 234, 810, "fonts/2_Felipa-Regular.otf"));

        models.add(new HNYTextModel(2, " Date", 28, "#444141",
                307, 868, "fonts/3_BALLW_0.TTF",
                Cruse_Utils.name, 28, "#444141", 307, 965
                , "fonts/3_BALLW_0.TTF",
                Cruse_Utils.name, 28, "#444141", 91, 604, "fonts/3_BALLW_0.TTF",
                "Name", 28, "#444141", 436, 740, "fonts/3_BALLW_0.TTF"));

        models.add(new HNYTextModel(2, " Date", 28, "#4b0017",
                327, 1118, "fonts/4_GreatVibes-Regular.otf",
                Cruse_Utils.name, 28, "#4b0017", 327, 1191,
                "fonts/4_GreatVibes-Regular.otf",
                Cruse_Utils.name, 28, "#4b0017", 40, 800, "fonts/4_GreatVibes-Regular.otf",
                "Name", 28, "#4b0017", 400, 940, "fonts/4_GreatVibes-Regular.otf"));

        models.add(new HNYTextModel(2, " Date", 24, "#4f4e52",
                306, 1012, "fonts/5_GreatVibes-Regular.otf",
                Cruse_Utils.name, 24, "#4f4e52", 319, 1096,
                "fonts/5_GreatVibes-Regular.otf",
                Cruse_Utils.name, 24, "#4f4e52", 91, 719, "fonts/5_GreatVibes-Regular.otf",
                "Name", 24, "#4f4e52", 425, 842, "fonts/5_GreatVibes-Regular.otf"));

        // The last two groups here differ from the first two in both integer (20 instead of 24)
        // and color (#ffffff), so one preset is not always a single style.
        models.add(new HNYTextModel(2, " Date", 24, "#a74c6f",
                316, 1081, "fonts/6_Arvo-Regular.ttf",
                Cruse_Utils.name, 24, "#a74c6f", 316, 1162,
                "fonts/6_Arvo-Regular.ttf",
                Cruse_Utils.name, 20, "#ffffff", 270, 819, "fonts/6_Arvo-Regular.ttf",
                "Name", 20, "#ffffff", 270, 935, "fonts/6_Arvo-Regular.ttf"));

        models.add(new HNYTextModel(2, " Date", 24, "#5b5b5f",
                287, 978, "fonts/7_AlexBrush-Regular.ttf",
                Cruse_Utils.name, 24, "#5b5b5f", 287, 1052,
                "fonts/7_AlexBrush-Regular.ttf",
                Cruse_Utils.name, 24, "#5b5b5f", 60, 680, "fonts/7_AlexBrush-Regular.ttf",
                "Name", 24, "#5b5b5f", 425, 812, "fonts/7_AlexBrush-Regular.ttf"));

        models.add(new HNYTextModel(2, " Date", 28, "#7c585a",
                314, 1110, "fonts/8_Mightype Script.otf",
                Cruse_Utils.name, 28, "#7c585a", 314, 1180,
                "fonts/8_Mightype Script.otf",
                Cruse_Utils.name, 28, "#7c585a", 96, 836, "fonts/8_Mightype Script.otf",
                "Name", 28, "#7c585a", 425, 962, "fonts/8_Mightype Script.otf"));

        // All four groups use #ffffff, while presets 47 and 82 mix values between groups.
        models.add(new HNYTextModel(2, " Date", 28, "#ffffff",
                323, 834, "fonts/9_EuphoriaScript-Regular.otf",
                Cruse_Utils.name, 28, "#ffffff", 323, 953,
                "fonts/9_EuphoriaScript-Regular.otf",
                Cruse_Utils.name, 28, "#ffffff", 122, 680, "fonts/9_EuphoriaScript-Regular.otf",
                "Name", 28, "#ffffff", 415, 680, "fonts/9_EuphoriaScript-Regular.otf"));

        models.add(new HNYTextModel(2, " Date", 28, "#fb004a",
                330, 1120, "fonts/10_GreatVibes-Regular.otf",
                Cruse_Utils.name, 28, "#fb004a", 330, 1190,
                "fonts/10_GreatVibes-Regular.otf",
                Cruse_Utils.name, 28, "#fb004a", 138, 880, "fonts/10_GreatVibes-Regular.otf",
                "Name", 28, "#fb004a", 400, 980, "fonts/10_GreatVibes-Regular.otf"));

        // The first two groups use 18 and the last two use 16. In preset 96 the order is reversed,
        // 14 then 15.
        models.add(new HNYTextModel(2, " Date", 18, "#09131f",
                304, 929, "fonts/11_Digory_Doodles_PS.ttf",
                Cruse_Utils.name, 18, "#09131f", 304, 1019,
                "fonts/11_Digory_Doodles_PS.ttf",
                Cruse_Utils.name, 16, "#09131f", 123, 617, "fonts/11_Digory_Doodles_PS.ttf",
                "Name", 16, "#09131f", 400, 812, "fonts/11_Digory_Doodles_PS.ttf"));

        models.add(new HNYTextModel(2, " Date", 24, "#191919",
                363, 1041, "fonts/12_Domine-Regular_0.ttf",
                Cruse_Utils.name, 24, "#191919", 363, 1136,
                "fonts/12_Domine-Regular_0.ttf",
                Cruse_Utils.name, 24, "#191919", 155, 780, "fonts/12_Domine-Regular_0.ttf",
                "Name", 24, "#191919", 420, 892, "fonts/12_Domine-Regular_0.ttf"));

        models.add(new HNYTextModel(2, " Date", 14, "#58595b",
                306, 1028, "fonts/13_Digory_Doodles_PS.ttf",
                Cruse_Utils.name, 14, "#58595b", 306, 1112,
                "fonts/13_Digory_Doodles_PS.ttf",
                Cruse_Utils.name, 15, "#58595b", 65, 853, "fonts/13_Digory_Doodles_PS.ttf",
                "Name", 15, "#58595b", 415, 852, "fonts/13_Digory_Doodles_PS.ttf"));

        models.add(new HNYTextModel(2, " Date", 28, "#131718",
                316, 1039, "fonts/14_GreatVibes-Regular.otf",
                Cruse_Utils.name, 28, "#131718", 316, 1133,
                "fonts/14_GreatVibes-Regular.otf",
                Cruse_Utils.name, 28, "#131718", 150, 753, "fonts/14_GreatVibes-Regular.otf",
                "Name", 28, "#131718", 390, 876, "fonts/14_GreatVibes-Regular.otf"));

        // This is the last entry, index 14, which leaves models.size() at 15 after the constructor
        // finishes.
        models.add(new HNYTextModel(2, " Date", 27, "#e7a512",
                214, 955, "fonts/15_Balkeno_0.ttf",
                Cruse_Utils.name, 27, "#e7a512", 214, 1055,
                "fonts/15_Balkeno_0.ttf",
                Cruse_Utils.name, 27, "#e7a512", 85, 660, "fonts/15_Balkeno_0.ttf",
                "Name", 27, "#e7a512", 250, 840, "fonts/15_Balkeno_0.ttf"));
    }
}
