/*
 * The offer-zone response: a list of offers plus a message and response code.
 */
package com.app.nebby_user.home.offerzone;

import java.util.List;

public class OfferModal {
    public List<DataLst> dataLst;
    public String message;
    public int responseCode;
}
