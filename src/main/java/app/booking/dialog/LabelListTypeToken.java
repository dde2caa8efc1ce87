/*
 * Gson TypeToken subclass that keeps the generic type List<lbl> for parsing; its fragment argument
 * is unused.
 */
package app.booking.dialog;

import com.app.nebby_user.home.payment.lbl;
import com.app.nebby_user.tabs.Booking.BookingOngoingFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LabelListTypeToken extends TypeToken<List<lbl>> {
    public LabelListTypeToken(BookingOngoingFragment fragment) {
    }
}
