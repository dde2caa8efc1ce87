/*
 * Parses a category tree reply: ctgryTree holds a root name and id with a list of childTree nodes,
 * and each childTree holds its own childTree list, so the tree can nest to any depth. Each node
 * carries a bid price with min and max bounds, an info text and an active flag.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LastLevelCatModal {

    @SerializedName("ctgryTree")
    private ctgryTree ctgryTree;

    @SerializedName("message")
    private String message;

    @SerializedName("responseCode")
    private int responseCode;

    public LastLevelCatModal.ctgryTree getCtgryTree() {
        return ctgryTree;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * The nested types are inner classes, not static, so each instance is tied to an enclosing
     * LastLevelCatModal.
     */
    public class ctgryTree {

        public List<childTree> childTree;

        public String ctgryNm;

        public String id;

    }

    public class childTree {
        public List<childTree> childTree;
        public double bidPrice;
        public String ctgryNm;
        public double maxBidPrice;
        public double minBidPrice;
        public boolean active;
        public String id;
        public String info;

    }
    /**
     * ctgryBidPriceTree has the same price, name, id and active fields as childTree but no info,
     * and its children are childTree nodes.
     */
    public class ctgryBidPriceTree {

        public List<childTree> childTree;
        public double bidPrice;
        public String ctgryNm;
        public double maxBidPrice;
        public double minBidPrice;
        public boolean active;
        public String id;
    }
}
