/*
 * Gson TypeToken subclass that fixes the generic type List<SavedServiceList.ChildTree>, so
 * getType() can describe that list when parsing JSON.
 */
package app.evteria.ui;

import com.app.nebby_user.EvteRia.Instant_Bid_Cat_list_Activity;
import com.app.nebby_user.modal.SavedServiceList;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SavedServiceTypeToken extends TypeToken<List<SavedServiceList.ChildTree>> {
    public SavedServiceTypeToken(Instant_Bid_Cat_list_Activity activity) {
    }
}
