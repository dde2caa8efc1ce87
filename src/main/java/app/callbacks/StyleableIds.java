/*
 * Holds four fixed int arrays, of two, one, fifteen and nine values, for other code to read. final
 * fixes only the array references, so any code can still change their elements.
 */
package app.callbacks;

public final class StyleableIds {

    public static final int[] idsPair = {
            2130903087, 2130903399
    };
    public static final int[] idsSingle = {
            2130903509
    };
    public static final int[] idsMixed = {
            16843056, 16843090, 2130903379,
            2130903380, 2130903528, 2130903570,
            2130903572, 2130903580, 2130903589,
            2130903596, 2130903676, 2130903679,
            2130903892, 2130903956, 2130904134
    };
    public static final int[] idsNine = {
            2130903107, 2130903108, 2130903109,
            2130903110, 2130903111, 2130903112,
            2130903113, 2130903114, 2130903115
    };
}
