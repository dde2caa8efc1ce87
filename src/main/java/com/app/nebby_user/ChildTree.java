/*
 * Holds one node of a category or package tree that Gson parses from JSON, where each node can
 * nest further nodes in two self-typed lists, childPckg and childTree. Gson fills the fields
 * directly by name, so field names, not getter names, must match the JSON keys, and @Keep stops
 * code shrinking from renaming them. Being Serializable lets a whole tree be put into an Intent or
 * Bundle. Every accessor reads or writes its field directly, without checks or copies.
 */
package com.app.nebby_user;

import androidx.annotation.Keep;

import com.app.nebby_user.modal.categoryFlds;
import com.app.nebby_user.modal.pckgCtgryObj;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class ChildTree implements Serializable {
    /**
     * These two are public while the rest are private; Gson reads both kinds by reflection, so the
     * access modifier does not change parsing.
     */
    public String ctgryNm;
    public String pckgImgUrl;
    /**
     * Pins the JSON key to childPckg, so renaming this field will not break parsing; the getter
     * and setter use the plural name.
     */
    @SerializedName("childPckg")
    public List<ChildTree> childPckg;
    /**
     * Both child lists stay null when their key is absent from the JSON, so callers must
     * null-check before walking the tree.
     */
    public List<ChildTree> childTree;
    private String ctgryPrntId;
    private String ctgryPrntNm;
    private String id;
    private String ctgryImgUrl;
    private String ctgryIconUrl;
    private String ctgryBuyBnrUrl;
    private String pckgNm;
    private double minPrice;
    private String tag;
    private String info;
    private String info2;
    private String buyInfo;
    private String buyInfo2;
    private boolean buyNow;
    private String htmlTag;
    private boolean repairflg;
    private boolean quantity;
    /**
     * The only field with an initializer; the implicit no-arg constructor runs it, so it stays
     * false unless the JSON supplies a value.
     */
    private boolean showQty=false;
    private boolean usrDesc;
    private String unit;
    private double price;
    private int catNumCnt;
    private List<categoryFlds> categoryFlds;
    private boolean catNum;
    /**
     * Stored as int, so a JSON number with a fraction will not parse into it, while the getter
     * widens it to double.
     */
    private int packagePrice;
    private String bulletHtml;
    private double totlPrice;
    /**
     * Gson reads and writes the key isPckg for this field; its accessors are isPckg() and
     * setPckg().
     */
    private boolean isPckg;
    private List<pckgCtgryObj> pckgCtgryObj;
    private boolean chldTree;
    private int discntPrcntg;
    /**
     * Like the other number fields, a missing JSON key leaves this at 0.
     */
    private double discntPrice;

    public String getBulletHtml() {
        return bulletHtml;
    }

    public void setBulletHtml(String bulletHtml) {
        this.bulletHtml = bulletHtml;
    }

    public String getBuyInfo() {
        return buyInfo;
    }

    public void setBuyInfo(String buyInfo) {
        this.buyInfo = buyInfo;
    }

    public String getBuyInfo2() {
        return buyInfo2;
    }

    public void setBuyInfo2(String buyInfo2) {
        this.buyInfo2 = buyInfo2;
    }

    public boolean isBuyNow() {
        return buyNow;
    }

    public void setBuyNow(boolean buyNow) {
        this.buyNow = buyNow;
    }

    public int getCatNumCnt() {
        return catNumCnt;
    }

    public void setCatNumCnt(int catNumCnt) {
        this.catNumCnt = catNumCnt;
    }

    public boolean isCatNum() {
        return catNum;
    }

    public void setCatNum(boolean catNum) {
        this.catNum = catNum;
    }

    public List<categoryFlds> getCategoryFlds() {
        return categoryFlds;
    }

    public void setCategoryFlds(List<categoryFlds> categoryFlds) {
        this.categoryFlds = categoryFlds;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this node.
     */
    public List<ChildTree> getChildPckgs() {
        return childPckg;
    }

    public void setChildPckgs(List<ChildTree> childPckg) {
        this.childPckg = childPckg;
    }

    public List<ChildTree> getChildTree() {
        return childTree;
    }

    public void setChildTree(List<ChildTree> childTree) {
        this.childTree = childTree;
    }

    public String getCtgryBuyBnrUrl() {
        return ctgryBuyBnrUrl;
    }

    public String getCtgryIconUrl() {
        return ctgryIconUrl;
    }

    public String getCtgryImgUrl() {
        return ctgryImgUrl;
    }

    public String getCtgryNm() {
        return ctgryNm;
    }

    public void setCtgryNm(String ctgryNm) {
        this.ctgryNm = ctgryNm;
    }

    public String getCtgryPrntId() {
        return ctgryPrntId;
    }

    public String getCtgryPrntNm() {
        return ctgryPrntNm;
    }

    public int getDiscntPrcntg() {
        return discntPrcntg;
    }

    public void setDiscntPrcntg(int discntPrcntg) {
        this.discntPrcntg = discntPrcntg;
    }

    public double getDiscntPrice() {
        return discntPrice;
    }

    public void setDiscntPrice(double discntPrice) {
        this.discntPrice = discntPrice;
    }

    public String getHtmlTag() {
        return htmlTag;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public double getMinPrice() {
        return minPrice;
    }

    /**
     * Widens the int field, e.g. a stored 250 comes back as 250.0.
     */
    public double getPackagePrice() {
        return packagePrice;
    }

    public List<pckgCtgryObj> getPckgCtgryObjs() {
        return pckgCtgryObj;
    }

    public String getPckgImgUrl() {
        return pckgImgUrl;
    }

    public String getPckgNm() {
        return pckgNm;
    }

    public void setPckgNm(String pckgNm) {
        this.pckgNm = pckgNm;
    }

    public double getPrice() {
        return price;
    }

    public String getTag() {
        return tag;
    }

    public double getTotlPrice() {
        return totlPrice;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isChldTree() {
        return chldTree;
    }

    public void setChldTree(boolean chldTree) {
        this.chldTree = chldTree;
    }

    public boolean isPckg() {
        return isPckg;
    }

    /**
     * isQuantity and isShowQty read two separate flags; setting one does not change the other.
     */
    public boolean isQuantity() {
        return quantity;
    }
 public boolean isShowQty() {
        return showQty;
    }

 public void setShowQty(boolean showQty) {
        this.showQty = showQty;
    }

    public boolean isRepairflg() {
        return repairflg;
    }

    public boolean isUsrDesc() {
        return usrDesc;
    }

    public void setCtgryBuyBnrUrl(String ctgryBuyBnrUrl) {
        this.ctgryBuyBnrUrl = ctgryBuyBnrUrl;
    }

    public void setCtgryIconUrl(String ctgryIconUrl) {
        this.ctgryIconUrl = ctgryIconUrl;
    }

    public void setCtgryImgUrl(String ctgryImgUrl) {
        this.ctgryImgUrl = ctgryImgUrl;
    }

    public void setCtgryPrntId(String ctgryPrntId) {
        this.ctgryPrntId = ctgryPrntId;
    }

    public void setCtgryPrntNm(String ctgryPrntNm) {
        this.ctgryPrntNm = ctgryPrntNm;
    }

    public void setHtmlTag(String htmlTag) {
        this.htmlTag = htmlTag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    /**
     * Takes an int to match the field's type.
     */
    public void setPackagePrice(int packagePrice) {
        this.packagePrice = packagePrice;
    }

    public void setPckg(boolean pckg) {
        isPckg = pckg;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setPckgCtgryObjs(List<pckgCtgryObj> pckgCtgryObj) {
        this.pckgCtgryObj = pckgCtgryObj;
    }

    public void setPckgImgUrl(String pckgImgUrl) {
        this.pckgImgUrl = pckgImgUrl;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuantity(boolean quantity) {
        this.quantity = quantity;
    }

    public void setRepairflg(boolean repairflg) {
        this.repairflg = repairflg;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Takes an int while the field is a double, so a value set here has no fractional part, e.g.
     * 99 becomes 99.0; fractional totals come only from parsing.
     */
    public void setTotlPrice(int totlPrice) {
        this.totlPrice = totlPrice;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUsrDesc(boolean usrDesc) {
        this.usrDesc = usrDesc;
    }

}
