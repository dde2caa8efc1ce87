/*
 * Holds one home-screen section with its heading, type codes, row and priority, along with three
 * lists of nested entries: data items, points and top banners. The nested types are non-static
 * inner classes, so creating one in Java code needs an enclosing BannerModel instance. The field
 * names dataLst, pntLst and topbanner are the same as their element type names.
 */
package com.app.nebby_user.modal;

import java.util.List;

public class BannerModel {

    public String id;
    public String catId;
    public String catNm;
    public String imageUrl;
    public String heading;
    public String subHeading;
    public int cntrTyp;
    public int subtyp;
    public int row;
    public int priority;
    public boolean actv;
    /**
     * Inside List<...> each name refers to the inner class of that name, not to the field.
     */
    public List<dataLst> dataLst;
    public List<pntLst> pntLst;
    public List<topbanner> topbanner;


    public class dataLst {
        public String id;
        public String grpNm;
        public String ctgryNm;
        public String tag;
        public String ctgryImgUrl;
        public String ctgryIconUrl;
        public String ctgryBnrUrl;
        public boolean buyNow;
        public String reqSts;
        public String dteTm;
        public String ctgryPrntNm;
        public String tmSlot;
        public String banr1;
        public String banr2;
        /**
         * Unlike its public neighbours, categoryFlds is private and has no getter in this class.
         */
        private List<categoryFlds> categoryFlds;

        private String prntCatNm;

        /**
         * The getter appears before its field, which Java allows. It returns null when the value
         * was never set.
         */
        public String getBidSts() {
            return bidSts;
        }

        private String bidSts;

        public String getPrntCatNm() {
            return prntCatNm;
        }

        /**
         * Returns false when blckOrdr was never set, because the field is a primitive boolean.
         */
        public boolean getBlckOrdr() {
            return blckOrdr;
        }

        private boolean blckOrdr;

    }

    public class pntLst {
        public String imgUrl;
        public String desc;
    }

    /**
     * Each top-banner entry carries its own category ids, fields, buy flag, minimum cart value and
     * block flag.
     */
    public class topbanner {
        public String id;
        public String bnrImage;
        public String ctgryNm;
        public String ctgryId;
        public String ctgryPrntId;
        public List<categoryFlds> categoryFlds;
        public String typ;
        public boolean buyNow;
        public double minCart;
        public boolean blckOrdr;
    }

    /**
     * No BannerModel field holds this type, so filling a BannerModel never creates a
     * CustomerTrack.
     */
    public class CustomerTrack {
        public String id;
        public String ctgryPrntNm;
        public boolean buyNow;
        public String reqSts;
        public String tmSlot;
        public String dteTm;
    }
}
