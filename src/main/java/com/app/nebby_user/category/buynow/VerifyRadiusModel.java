/*
 * Holds a vendor response: a message, a response code and a list of vendor entries. Each entry has
 * ids, a name, a picture path and an integer rating, which FavVendorAdapter displays as the row's
 * name, rating text and image.
 */
package com.app.nebby_user.category.buynow;

import java.util.List;

public class VerifyRadiusModel {
    public List<dataLst> dataLst;
    private String message;
    private int responseCode;

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Declared as a non-static inner class, so every entry is tied to an enclosing
     * VerifyRadiusModel instance.
     */
    public class dataLst {
        private String drctLstngId;
        private String govtIdNm;
        private String govtIdPic;
        private String id;
        private int rating;

        public String getDrctLstngId() {
            return drctLstngId;
        }

        public String getGovtIdNm() {
            return govtIdNm;
        }

        public String getGovtIdPic() {
            return govtIdPic;
        }

        public String getId() {
            return id;
        }

        public int getRating() {
            return rating;
        }
    }
}
