package quotes.allnewstatus;

/**
 * What the screens hand on to each other, and the category names of each language. The row at
 * index i of a language's array is category cat_id i + 1 of its table in wpdb3.sqlite.
 */
public class Selection {

    /** 1 Hindi, 2 Gujarati, 3 English, 4 Marathi, 5 Bangla, 6 Tamil. */
    public static int language;
    /**
     * The cat_id of the tapped category: its row plus one, so row 1 gives 2.
     */
    public static int categoryNumber;
    public static int categoryPosition;
    /**
     * The row of the tapped status in its list; row 2 gives 2.
     */
    public static int position;
    public static int navigationCount;

    public static String[] sectionOneCategories = { "प्यार", "दोस्ती", "ज़िंदगी" };
    public static String[] sectionTwoCategories = { "પ્રેમ", "દોસ્તી", "જીવન" };
    public static String[] sectionThreeCategories = { "Love", "Friendship", "Life" };
    public static String[] sectionFourCategories = { "प्रेम", "मैत्री", "जीवन" };
    public static String[] sectionFiveCategories = { "ভালোবাসা", "বন্ধুত্ব", "জীবন" };
    public static String[] sectionSixCategories = { "காதல்", "நட்பு", "வாழ்க்கை" };
}
