package welledor.weddingcardmaker;

/**
 * Values shared by the text layouts.
 */
public class Cruse_Utils {

    /** The text that a layout's name slots start with. */
    public static String name = "Name";
}
