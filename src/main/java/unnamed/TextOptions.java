package unnamed;

import android.graphics.Color;

/**
 * The fonts and colours that the text screen offers.
 */
public class TextOptions {
    // Asset names, in the order that FontFragment's click handler maps positions to.
    public static String[] fontPaths = {"card_shop1.otf", "card_shop2.TTF", "card_shop3.ttf", "card_shop4.ttf",
            "card_shop5.ttf", "card_shop6.ttf", "card_shop7.otf", "card_shop8.otf", "card_shop9.ttf",
            "card_shop10.TTF", "card_shop11.ttf", "card_shop12.otf", "card_shop13.ttf", "card_shop14.TTF",
            "card_shop15.ttf", "card_shop16.TTF", "card_shop17.otf", "card_shop18.otf", "card_shop19.otf",
            "card_shop20.otf", "card_shop21.ttf", "card_shop22.ttf", "card_shop23.ttf", "card_shop24.ttf",
            "card_shop25.ttf", "card_shop26.ttf", "card_shop27.ttf"};

    // Index 0 is ColorAdapter's button20 cell, which stands for black.
    public static int[] colors = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW,
            Color.CYAN, Color.MAGENTA, Color.GRAY, Color.rgb(255, 128, 0), Color.rgb(128, 0, 128),
            Color.rgb(139, 69, 19)};
}
