/*
 * Holds one category record that Gson fills from JSON, each private field bound to the key named
 * in its @SerializedName annotation, and gives it value-based equality, hashing and a text dump.
 * Nothing in the class assigns the fields, so their values come from deserialization, and a key
 * missing from the JSON leaves Java's default: null for String, 0 for int, false for boolean and
 * 0.0 for double. The getters read single fields with no conversion. equals, hashCode and toString
 * each walk all fields in the same declaration order, so a field added to the class has to be
 * added to all three to keep equal objects hashing alike and to show it in the dump.
 */
package com.app.nebby_user.category;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Declared final, so no subclass can widen equality; that keeps the instanceof test in equals
 * symmetric between any two instances.
 */
public final class dataLst {

    /**
     * Gson matches the JSON key by this annotation value, not by the Java name, so the field can
     * be renamed freely as long as the string stays the same.
     */
    @SerializedName("id")
    private String id;

    /**
     * Unlike id this is a primitive int, so an absent key and an explicit 0 in the JSON both end
     * up as 0 and cannot be told apart afterwards.
     */
    @SerializedName("ctgryId")
    private int ctgryId;

    @SerializedName("ctgryNm")
    private String ctgryNm;

    @SerializedName("ctgryPrntId")
    private String ctgryPrntId;

    @SerializedName("ctgryPrntNm")
    private String ctgryPrntNm;

    @SerializedName("ctgryImgUrl")
    private String ctgryImgUrl;

    @SerializedName("ctgryDscrpton")
    private String ctgryDscrpton;

    @SerializedName("minCart")
    private int minCart;

    /**
     * A primitive boolean, so a record whose JSON lacks this key reads as false rather than
     * unknown; the same holds for every boolean field below.
     */
    @SerializedName("ctgryBlck")
    private boolean ctgryBlck;

    @SerializedName("ctgryType")
    private String ctgryType;

    @SerializedName("quantity")
    private boolean quantity;

    @SerializedName("usrDesc")
    private boolean usrDesc;

    @SerializedName("bid")
    private boolean bid;

    @SerializedName("active")
    private boolean active;

    /**
     * May be null when the JSON omits it; getCartId passes that null straight through to callers.
     */
    @SerializedName("cartId")
    private String cartId;

    @SerializedName("para2")
    private String para2;

    @SerializedName("title")
    private String title;

    @SerializedName("bulletHtml")
    private String bulletHtml;

    @SerializedName("info")
    private String info;

    @SerializedName("info2")
    private String info2;

    @SerializedName("buyInfo")
    private String buyInfo;

    @SerializedName("buyInfo2")
    private String buyInfo2;

    @SerializedName("ctgryBuyBnrUrl")
    private String ctgryBuyBnrUrl;

    @SerializedName("heading")
    private String heading;

    @SerializedName("subTitle")
    private String subTitle;

    @SerializedName("unit")
    private String unit;

    @SerializedName("infoCheck")
    private boolean infoCheck;

    @SerializedName("comision")
    private int comision;

    @SerializedName("ctgryDis")
    private int ctgryDis;

    @SerializedName("repairflg")
    private boolean repairflg;

    @SerializedName("chldTree")
    private boolean chldTree;

    /**
     * The double fields are compared in equals with Double.compare rather than ==, which makes two
     * NaN prices equal and makes 0.0 and -0.0 unequal.
     */
    @SerializedName("price")
    private double price;

    @SerializedName("discntPrice")
    private double discntPrice;

    @SerializedName("discntPrcntg")
    private int discntPrcntg;

    @SerializedName("totlPrice")
    private double totlPrice;

    @SerializedName("buyNow")
    private boolean buyNow;

    @SerializedName("bidNow")
    private boolean bidNow;

    @SerializedName("tag")
    private String tag;

    @SerializedName("htmlTag")
    private String htmlTag;

    @SerializedName("lbl")
    private String lbl;

    @SerializedName("minBidPrice2")
    private double minBidPrice2;

    @SerializedName("minBidCredits")
    private int minBidCredits;

    @SerializedName("gst")
    private int gst;

    @SerializedName("onlyPckg")
    private boolean onlyPckg;

    @SerializedName("blckOrdr")
    private boolean blckOrdr;

    @SerializedName("easyBook")
    private boolean easyBook;

    @SerializedName("cnvyncChrg")
    private int cnvyncChrg;

    @SerializedName("lstCount")
    private int lstCount;

    @SerializedName("dfltSlctn")
    private boolean dfltSlctn;

    @SerializedName("pack")
    private boolean pack;

    @SerializedName("packagePrice")
    private double packagePrice;

    @SerializedName("pckgImgUrl")
    private String pckgImgUrl;

    @SerializedName("pckgNm")
    private String pckgNm;

    @SerializedName("catId")
    private String catId;

    /**
     * A primitive int read by getQnt, so it is 0 whenever the key is absent.
     */
    @SerializedName("qnt")
    private int qnt;

    @SerializedName("type")
    private String type;

    /**
     * Returns the String key "id", which is separate from the int ctgryId and from catId; the
     * three are not derived from one another anywhere in this class.
     */
    public final String getId() {
        return this.id;
    }

    public final String getCtgryPrntId() {
        return this.ctgryPrntId;
    }

    public final String getCtgryPrntNm() {
        return this.ctgryPrntNm;
    }

    public final String getCtgryImgUrl() {
        return this.ctgryImgUrl;
    }

    public final String getCtgryNm() {
        return this.ctgryNm;
    }

    public final String getCartId() {
        return this.cartId;
    }

    public final String getCtgryBuyBnrUrl() {
        return this.ctgryBuyBnrUrl;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final String getInfo2() {
        return this.info2;
    }

    /**
     * Reads false both when the JSON sent false and when it omitted the key.
     */
    public final boolean getRepairflg() {
        return this.repairflg;
    }

    public final String getPckgNm() {
        return this.pckgNm;
    }

    public final String getLbl() {
        return this.lbl;
    }

    /**
     * Reads the String catId field, not ctgryId; it is null when the JSON has no catId key.
     */
    public final String getCatId() {
        return this.catId;
    }

    public final int getQnt() {
        return this.qnt;
    }

    public final String getType() {
        return this.type;
    }

    public final String getInfo() {
        return this.info;
    }

    public final boolean getChldTree() {
        return this.chldTree;
    }

    public final String getBuyInfo2() {
        return this.buyInfo2;
    }

    /**
     * Returns the stored totlPrice as sent; nothing here computes it from price, discntPrice or
     * qnt.
     */
    public final double getTotlPrice() {
        return this.totlPrice;
    }

    public final boolean getPack() {
        return this.pack;
    }

    /**
     * Returns 0.0 when the key was absent, which a caller cannot tell from a price that is really
     * zero.
     */
    public final double getPrice() {
        return this.price;
    }

    public final double getMinBidPrice2() {
        return this.minBidPrice2;
    }

    public final String getHtmlTag() {
        return this.htmlTag;
    }

    public final String getTag() {
        return this.tag;
    }

    public final double getPackagePrice() {
        return this.packagePrice;
    }

    public final String getPckgImgUrl() {
        return this.pckgImgUrl;
    }

    public final int getDiscntPrcntg() {
        return this.discntPrcntg;
    }

    /**
     * Returns the stored value only; it is not recomputed from price and discntPrcntg.
     */
    public final double getDiscntPrice() {
        return this.discntPrice;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once, skipping every field comparison.
        if (this != obj) {
            // instanceof is false for null as well as for other types, so a null argument returns
            // false here without a separate check.
            if (!(obj instanceof dataLst)) {
                return false;
            }
            dataLst dataLst = (dataLst) obj;
            // Intrinsics.areEqual is the Kotlin runtime's null-safe equality, true when both are
            // null and otherwise delegating to equals, so null strings never throw here. The chain
            // stops at the first differing field. For example two records alike except price 0.0
            // and -0.0 fail at the Double.compare on price and return false.
            if (!Intrinsics.areEqual(this.id, dataLst.id) || this.ctgryId != dataLst.ctgryId || !Intrinsics.areEqual(this.ctgryNm, dataLst.ctgryNm) || !Intrinsics.areEqual(this.ctgryPrntId, dataLst.ctgryPrntId) || !Intrinsics.areEqual(this.ctgryPrntNm, dataLst.ctgryPrntNm) || !Intrinsics.areEqual(this.ctgryImgUrl, dataLst.ctgryImgUrl) || !Intrinsics.areEqual(this.ctgryDscrpton, dataLst.ctgryDscrpton) || this.minCart != dataLst.minCart || this.ctgryBlck != dataLst.ctgryBlck || !Intrinsics.areEqual(this.ctgryType, dataLst.ctgryType) || this.quantity != dataLst.quantity || this.usrDesc != dataLst.usrDesc || this.bid != dataLst.bid || this.active != dataLst.active || !Intrinsics.areEqual(this.cartId, dataLst.cartId) || !Intrinsics.areEqual(this.para2, dataLst.para2) || !Intrinsics.areEqual(this.title, dataLst.title) || !Intrinsics.areEqual(this.bulletHtml, dataLst.bulletHtml) || !Intrinsics.areEqual(this.info, dataLst.info) || !Intrinsics.areEqual(this.info2, dataLst.info2) || !Intrinsics.areEqual(this.buyInfo, dataLst.buyInfo) || !Intrinsics.areEqual(this.buyInfo2, dataLst.buyInfo2) || !Intrinsics.areEqual(this.ctgryBuyBnrUrl, dataLst.ctgryBuyBnrUrl) || !Intrinsics.areEqual(this.heading, dataLst.heading) || !Intrinsics.areEqual(this.subTitle, dataLst.subTitle) || !Intrinsics.areEqual(this.unit, dataLst.unit) || this.infoCheck != dataLst.infoCheck || this.comision != dataLst.comision || this.ctgryDis != dataLst.ctgryDis || this.repairflg != dataLst.repairflg || this.chldTree != dataLst.chldTree || Double.compare(this.price, dataLst.price) != 0 || Double.compare(this.discntPrice, dataLst.discntPrice) != 0 || this.discntPrcntg != dataLst.discntPrcntg || Double.compare(this.totlPrice, dataLst.totlPrice) != 0 || this.buyNow != dataLst.buyNow || this.bidNow != dataLst.bidNow || !Intrinsics.areEqual(this.tag, dataLst.tag) || !Intrinsics.areEqual(this.htmlTag, dataLst.htmlTag) || !Intrinsics.areEqual(this.lbl, dataLst.lbl) || Double.compare(this.minBidPrice2, dataLst.minBidPrice2) != 0 || this.minBidCredits != dataLst.minBidCredits || this.gst != dataLst.gst || this.onlyPckg != dataLst.onlyPckg || this.blckOrdr != dataLst.blckOrdr || this.easyBook != dataLst.easyBook || this.cnvyncChrg != dataLst.cnvyncChrg || this.lstCount != dataLst.lstCount || this.dfltSlctn != dataLst.dfltSlctn || this.pack != dataLst.pack || Double.compare(this.packagePrice, dataLst.packagePrice) != 0 || !Intrinsics.areEqual(this.pckgImgUrl, dataLst.pckgImgUrl) || !Intrinsics.areEqual(this.pckgNm, dataLst.pckgNm) || !Intrinsics.areEqual(this.catId, dataLst.catId) || this.qnt != dataLst.qnt || !Intrinsics.areEqual(this.type, dataLst.type)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Reused for each double field; it holds the raw IEEE bits that get folded into 32 bits.
        long bits;
        // Seeds the hash with the first field, using 0 for null the same way areEqual treats two
        // nulls as equal. With id null and ctgryId 5 the next line gives 0*31+5 = 5.
        int result = this.id != null ? this.id.hashCode() : 0;
        // int fields are added directly; repeated multiplication by 31 overflows and wraps
        // silently, which is harmless for a hash.
        result = result * 31 + this.ctgryId;
        result = result * 31 + (this.ctgryNm != null ? this.ctgryNm.hashCode() : 0);
        result = result * 31 + (this.ctgryPrntId != null ? this.ctgryPrntId.hashCode() : 0);
        result = result * 31 + (this.ctgryPrntNm != null ? this.ctgryPrntNm.hashCode() : 0);
        result = result * 31 + (this.ctgryImgUrl != null ? this.ctgryImgUrl.hashCode() : 0);
        result = result * 31 + (this.ctgryDscrpton != null ? this.ctgryDscrpton.hashCode() : 0);
        result = result * 31 + this.minCart;
        // Booleans contribute 1 or 0 so that a true or false flag changes the result.
        result = result * 31 + (this.ctgryBlck ? 1 : 0);
        result = result * 31 + (this.ctgryType != null ? this.ctgryType.hashCode() : 0);
        result = result * 31 + (this.quantity ? 1 : 0);
        result = result * 31 + (this.usrDesc ? 1 : 0);
        result = result * 31 + (this.bid ? 1 : 0);
        result = result * 31 + (this.active ? 1 : 0);
        result = result * 31 + (this.cartId != null ? this.cartId.hashCode() : 0);
        result = result * 31 + (this.para2 != null ? this.para2.hashCode() : 0);
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 31 + (this.bulletHtml != null ? this.bulletHtml.hashCode() : 0);
        result = result * 31 + (this.info != null ? this.info.hashCode() : 0);
        result = result * 31 + (this.info2 != null ? this.info2.hashCode() : 0);
        result = result * 31 + (this.buyInfo != null ? this.buyInfo.hashCode() : 0);
        result = result * 31 + (this.buyInfo2 != null ? this.buyInfo2.hashCode() : 0);
        result = result * 31 + (this.ctgryBuyBnrUrl != null ? this.ctgryBuyBnrUrl.hashCode() : 0);
        result = result * 31 + (this.heading != null ? this.heading.hashCode() : 0);
        result = result * 31 + (this.subTitle != null ? this.subTitle.hashCode() : 0);
        result = result * 31 + (this.unit != null ? this.unit.hashCode() : 0);
        result = result * 31 + (this.infoCheck ? 1 : 0);
        result = result * 31 + this.comision;
        result = result * 31 + this.ctgryDis;
        result = result * 31 + (this.repairflg ? 1 : 0);
        result = result * 31 + (this.chldTree ? 1 : 0);
        // doubleToLongBits maps every NaN to one bit pattern and keeps 0.0 and -0.0 distinct,
        // which matches the Double.compare test in equals.
        bits = Double.doubleToLongBits(this.price);
        // XORs the high 32 bits into the low 32 and keeps the low half, as Double.hashCode does.
        // For price 1.0 the bits are 0x3FF0000000000000, the fold gives 0x3FF00000, so 1072693248
        // is added; for -0.0 it adds -2147483648, and for 0.0 it adds 0.
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(this.discntPrice);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        result = result * 31 + this.discntPrcntg;
        bits = Double.doubleToLongBits(this.totlPrice);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        result = result * 31 + (this.buyNow ? 1 : 0);
        result = result * 31 + (this.bidNow ? 1 : 0);
        result = result * 31 + (this.tag != null ? this.tag.hashCode() : 0);
        result = result * 31 + (this.htmlTag != null ? this.htmlTag.hashCode() : 0);
        result = result * 31 + (this.lbl != null ? this.lbl.hashCode() : 0);
        bits = Double.doubleToLongBits(this.minBidPrice2);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        result = result * 31 + this.minBidCredits;
        result = result * 31 + this.gst;
        result = result * 31 + (this.onlyPckg ? 1 : 0);
        result = result * 31 + (this.blckOrdr ? 1 : 0);
        result = result * 31 + (this.easyBook ? 1 : 0);
        result = result * 31 + this.cnvyncChrg;
        result = result * 31 + this.lstCount;
        result = result * 31 + (this.dfltSlctn ? 1 : 0);
        result = result * 31 + (this.pack ? 1 : 0);
        bits = Double.doubleToLongBits(this.packagePrice);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        result = result * 31 + (this.pckgImgUrl != null ? this.pckgImgUrl.hashCode() : 0);
        result = result * 31 + (this.pckgNm != null ? this.pckgNm.hashCode() : 0);
        result = result * 31 + (this.catId != null ? this.catId.hashCode() : 0);
        result = result * 31 + this.qnt;
        // The last field folded in is type, the same field equals checks last, so the two methods
        // cover the same set.
        result = result * 31 + (this.type != null ? this.type.hashCode() : 0);
        // Any two objects equal under equals reach this point with the same value, because both
        // methods use the same fields with matching null and double handling.
        return result;
    }

    @Override
    public String toString() {
        // A single builder collects every field; null strings are appended as the text "null"
        // rather than throwing.
        StringBuilder sb = new StringBuilder();
        // Output takes the form dataLst(id=..., ctgryId=..., ...), listing fields in declaration
        // order, so a default record begins dataLst(id=null, ctgryId=0, ctgryNm=null.
        sb.append("dataLst(id=");
        sb.append(this.id);
        sb.append(", ctgryId=");
        sb.append(this.ctgryId);
        sb.append(", ctgryNm=");
        sb.append(this.ctgryNm);
        sb.append(", ctgryPrntId=");
        sb.append(this.ctgryPrntId);
        sb.append(", ctgryPrntNm=");
        sb.append(this.ctgryPrntNm);
        sb.append(", ctgryImgUrl=");
        sb.append(this.ctgryImgUrl);
        sb.append(", ctgryDscrpton=");
        sb.append(this.ctgryDscrpton);
        sb.append(", minCart=");
        sb.append(this.minCart);
        sb.append(", ctgryBlck=");
        sb.append(this.ctgryBlck);
        sb.append(", ctgryType=");
        sb.append(this.ctgryType);
        sb.append(", quantity=");
        sb.append(this.quantity);
        sb.append(", usrDesc=");
        sb.append(this.usrDesc);
        sb.append(", bid=");
        sb.append(this.bid);
        sb.append(", active=");
        sb.append(this.active);
        sb.append(", cartId=");
        sb.append(this.cartId);
        sb.append(", para2=");
        sb.append(this.para2);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", bulletHtml=");
        sb.append(this.bulletHtml);
        sb.append(", info=");
        sb.append(this.info);
        sb.append(", info2=");
        sb.append(this.info2);
        sb.append(", buyInfo=");
        sb.append(this.buyInfo);
        sb.append(", buyInfo2=");
        sb.append(this.buyInfo2);
        sb.append(", ctgryBuyBnrUrl=");
        sb.append(this.ctgryBuyBnrUrl);
        sb.append(", heading=");
        sb.append(this.heading);
        sb.append(", subTitle=");
        sb.append(this.subTitle);
        sb.append(", unit=");
        sb.append(this.unit);
        sb.append(", infoCheck=");
        sb.append(this.infoCheck);
        sb.append(", comision=");
        sb.append(this.comision);
        sb.append(", ctgryDis=");
        sb.append(this.ctgryDis);
        sb.append(", repairflg=");
        sb.append(this.repairflg);
        sb.append(", chldTree=");
        sb.append(this.chldTree);
        sb.append(", price=");
        // Doubles print through StringBuilder's double formatting, so 0 shows as 0.0 and a whole
        // price such as 250 shows as 250.0.
        sb.append(this.price);
        sb.append(", discntPrice=");
        sb.append(this.discntPrice);
        sb.append(", discntPrcntg=");
        sb.append(this.discntPrcntg);
        sb.append(", totlPrice=");
        sb.append(this.totlPrice);
        sb.append(", buyNow=");
        sb.append(this.buyNow);
        sb.append(", bidNow=");
        sb.append(this.bidNow);
        sb.append(", tag=");
        sb.append(this.tag);
        sb.append(", htmlTag=");
        sb.append(this.htmlTag);
        sb.append(", lbl=");
        sb.append(this.lbl);
        sb.append(", minBidPrice2=");
        sb.append(this.minBidPrice2);
        sb.append(", minBidCredits=");
        sb.append(this.minBidCredits);
        sb.append(", gst=");
        sb.append(this.gst);
        sb.append(", onlyPckg=");
        sb.append(this.onlyPckg);
        sb.append(", blckOrdr=");
        sb.append(this.blckOrdr);
        sb.append(", easyBook=");
        sb.append(this.easyBook);
        sb.append(", cnvyncChrg=");
        sb.append(this.cnvyncChrg);
        sb.append(", lstCount=");
        sb.append(this.lstCount);
        sb.append(", dfltSlctn=");
        sb.append(this.dfltSlctn);
        sb.append(", pack=");
        sb.append(this.pack);
        sb.append(", packagePrice=");
        sb.append(this.packagePrice);
        sb.append(", pckgImgUrl=");
        sb.append(this.pckgImgUrl);
        sb.append(", pckgNm=");
        sb.append(this.pckgNm);
        sb.append(", catId=");
        sb.append(this.catId);
        sb.append(", qnt=");
        sb.append(this.qnt);
        sb.append(", type=");
        sb.append(this.type);
        // Closes the parenthesis opened by the prefix; the builder is not kept, so each call
        // builds a fresh string.
        sb.append(")");
        return sb.toString();
    }
}
