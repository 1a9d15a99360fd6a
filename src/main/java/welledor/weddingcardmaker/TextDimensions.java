package welledor.weddingcardmaker;

import java.util.ArrayList;

/**
 * Holds one text layout per card in the Magazine assets, in the order of their listing, in the
 * same form as Dimention_frame.
 */
public class TextDimensions {

    /**
     * Static, so it can be read without an instance. Each construction replaces it with a new
     * list.
     */
    public static ArrayList<HNYTextModel> models;

    public TextDimensions() {

        // Index i must be the layout for card i of the Magazine listing.
        models = new ArrayList<>();

        // All four texts shown. The two name slots share y 600, at x 60 and 380.
        models.add(new HNYTextModel(1, "Date", 24, "#575d47", 250, 900, "fonts/2_Felipa-Regular.otf",
                "Time", 24, "#575d47", 250, 1000, "fonts/2_Felipa-Regular.otf",
                Cruse_Utils.name, 28, "#836666", 60, 600, "fonts/4_GreatVibes-Regular.otf",
                Cruse_Utils.name, 28, "#836666", 380, 600, "fonts/4_GreatVibes-Regular.otf"));

        // Date line only: its size is scaled by the screen width.
        models.add(new HNYTextModel(0, "Date", 60, "#4b0017", 200, 1000, "fonts/6_Arvo-Regular.ttf",
                "Time", 24, "#4b0017", 200, 1100, "fonts/6_Arvo-Regular.ttf",
                Cruse_Utils.name, 28, "#4b0017", 60, 600, "fonts/6_Arvo-Regular.ttf",
                Cruse_Utils.name, 28, "#4b0017", 420, 600, "fonts/6_Arvo-Regular.ttf"));
    }
}
