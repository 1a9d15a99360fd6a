package welledor.weddingcardmaker;

/**
 * One text layout of a card or frame: no_frame 0 shows the date line only, any other value all
 * four texts. Each slot has its text, size, colour string, x and y on the 720x1280 reference
 * screen, and the font's path inside the assets.
 */
public class HNYTextModel {

    public int no_frame;

    public String text1, text2, text3, text4;
    public int textsize1, textsize2, textsize3, textsize4;
    /**
     * Colour strings in the "#rrggbb" form.
     */
    public String color1, color2, color3, color4;
    /**
     * On the 720 wide reference screen, an x of 360 is the middle.
     */
    public int x1, x2, x3, x4;
    public int y1, y2, y3, y4;
    /**
     * Paths are relative to the assets root, for example "fonts/...".
     */
    public String font1, font2, font3, font4;

    /**
     * Arguments come in per slot: text, size, colour, x, y, font, repeated for slots 1 to 4.
     */
    public HNYTextModel(int no_frame,
                        String text1, int textsize1, String color1, int x1, int y1, String font1,
                        String text2, int textsize2, String color2, int x2, int y2, String font2,
                        String text3, int textsize3, String color3, int x3, int y3, String font3,
                        String text4, int textsize4, String color4, int x4, int y4, String font4) {
        this.no_frame = no_frame;
        this.text1 = text1;
        this.textsize1 = textsize1;
        this.color1 = color1;
        this.x1 = x1;
        this.y1 = y1;
        this.font1 = font1;
        this.text2 = text2;
        this.textsize2 = textsize2;
        this.color2 = color2;
        this.x2 = x2;
        this.y2 = y2;
        this.font2 = font2;
        this.text3 = text3;
        this.textsize3 = textsize3;
        this.color3 = color3;
        this.x3 = x3;
        this.y3 = y3;
        this.font3 = font3;
        this.text4 = text4;
        this.textsize4 = textsize4;
        this.color4 = color4;
        this.x4 = x4;
        this.y4 = y4;
        this.font4 = font4;
    }
}
