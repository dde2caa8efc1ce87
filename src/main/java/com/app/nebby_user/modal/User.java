/*
 * Keeps the stored user's profile as one JSON string under the key userPref in the private
 * preferences file nebby, with a static in-memory copy in front of it. getUser parses that string
 * on its first read and caches the result. saveUser merges an incoming User into the cached or a
 * fresh object field by field, then writes the whole result back. clearUser drops both the cache
 * and the stored string, so later reads start empty. Gson handles both directions, using each
 * field's SerializedName or, where there is none, the field's own name.
 */
package com.app.nebby_user.modal;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.nebby_user.BmApplication;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User {

    @SerializedName("bnkVrfy")
    public boolean bnkVrfy;
    @SerializedName("message")
    public String message;
    @SerializedName("responseCode")
    public Integer responseCode;
    @SerializedName("userId")
    public Integer userId;
    @SerializedName("id")
    public String id;
    @SerializedName("crTm")
    public String joinDate;
    @SerializedName("dob")
    public String dob;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("token")
    public String token;
    /**
     * Without SerializedName, Gson still maps this field by its own name, glryBnr; the same holds
     * for every other unannotated field in this class.
     */
    public String glryBnr;
    @SerializedName("glryBnrSts")
    public String glryBnrSts;
    @SerializedName("name")
    public String name;
    @SerializedName("email")
    public String email;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("upiId")
    public String upi;
    @SerializedName("otp")
    public int otp;
    @SerializedName("rfrlCd")
    public String rfrlCd;
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("lgnTyp")
    public String loginType;
    private String bnrVideo;
    private String bnrImage;
    @SerializedName("IDNumber")
    public String IDNumber;
    @SerializedName("frontImg")
    public String frontImg;
    @SerializedName("backImg")
    public String backImg;
    @SerializedName("IDtype")
    public String IDtype;
    @SerializedName("autoBid")
    public boolean autoBid;
    /**
     * Gson builds User through its no-argument constructor, so this initializer runs and a JSON
     * without creditShow leaves it false.
     */
    public boolean creditShow = false;
    private boolean prvcyFlg;
    private String prvcyData;
    private List<UsrGlry> usrGlry;
    private List<UsrGlry> usrAwrd;
    @SerializedName("gender")
    public String gender;
    @SerializedName("mobVrfd")
    public boolean mobVrfd;
    @SerializedName("govtIdUpld")
    public String govtIdUpld;
    @SerializedName("govtIdVerified")
    public String govtIdVerified;
    @SerializedName("govtIdSts")
    public String govtIdSts;
    private List<String> bnrSlider;
    @SerializedName("rating")
    public float rating;
    @SerializedName("gstSts")
    public String gstSts;
    @SerializedName("gstVrfy")
    public boolean gstVrfy;
    private String mediaTyp;
    @SerializedName("govtIdNo")
    public String govtIdNo;
    private String glryImgSts;
    @SerializedName("govtIdType")
    public String govtIdType;
    @SerializedName("profileImg")
    public String profileImg;
    @SerializedName("bnkSts")
    public String bnkSts;
    @SerializedName("gstNo")
    public String gstNo;
    @SerializedName("lstngFlag")
    public boolean lstngFlag;
    @SerializedName("vendorStatus")
    public boolean vendorStatus;
    @SerializedName("vendorStatusListing")
    public boolean vendorStatusListing;
    public boolean optIn;
    @SerializedName("bnkNo")
    public String bnkNo;
    @SerializedName("benName")
    public String benName;
    @SerializedName("govtIdfrntImg")
    public String govtIdfrntImg;
    @SerializedName("govtIdbckImg")
    public String govtIdbckImg;
    @SerializedName("gifUrl")
    public String gifUrl;
    public List<DataLst> dataLst;
    public String popUpMsg;
    @SerializedName("idProofNo")
    public String idProofNo;
    @SerializedName("idProofUrl")
    public String idProofUrl;
    @SerializedName("idProofTyp")
    public String idProofTyp;
    /**
     * Cache of the parsed stored user, shared by every caller of getUser; null means storage has
     * not been read yet or clearUser has just run.
     */
    private static User sInstance = null;
    private String bmCredits;
    @SerializedName("blck")
    public boolean blck;
    /**
     * Being a primitive, this reads 0 when the JSON lacks it, and getBidCredits boxes it, so that
     * getter never returns null.
     */
    public double bidCredits;
    @SerializedName("bnkDtls")
    private BnkDtls bnkDtls;

    // Merges the given user into the stored one and persists the result
    public static void saveUser(User user) {
        // Any exception is printed and swallowed, so the caller is not told. The stored JSON then
        // stays as it was, because the write is the last step, but fields already merged into the
        // cached object stay changed in memory.
        try {
            // When a user is cached or stored, this is the same object sInstance holds, so the
            // merge updates the in-memory copy directly. A fresh User made below is not cached,
            // and the next getUser reads it back from storage.
            User prefUser = getUser();
            if (prefUser == null) {
                prefUser = new User();
            }
            // bnkVrfy, like autoBid, vendorStatus and optIn below, is copied unconditionally, so a
            // flag missing from the incoming JSON resets the stored value to false.
            prefUser.bnkVrfy = user.bnkVrfy;
            // message is kept only when the new one is null; unlike the text fields below, an
            // empty string still replaces it.
            if (user.message != null) {
                prefUser.message = user.message;
            }
            // getResponseCode and getUserId turn a null Integer into 0, and 0 counts as absent
            // here, so an incoming user without these keeps the stored numbers.
            if (user.getResponseCode() != 0) {
                prefUser.responseCode = user.getResponseCode();
            }
            if (user.getUserId() != 0) {
                prefUser.userId = user.getUserId();
            }
            // Each text field from here on follows one rule: null, empty, or the literal word null
            // in any case (for example "NULL") keeps the stored value, and anything else replaces
            // it. A stored text field therefore cannot be cleared to empty through this method.
            if (user.id != null && !user.id.isEmpty() && !user.id.equalsIgnoreCase("null")) {
                prefUser.id = user.id;
            }
            if (user.token != null && !user.token.isEmpty() && !user.token.equalsIgnoreCase("null")) {
                prefUser.token = user.token;
            }
            if (user.name != null && !user.name.isEmpty() && !user.name.equalsIgnoreCase("null")) {
                prefUser.name = user.name;
            }
            if (user.email != null && !user.email.isEmpty() && !user.email.equalsIgnoreCase("null")) {
                prefUser.email = user.email;
            }
            if (user.upi != null && !user.upi.isEmpty() && !user.upi.equalsIgnoreCase("null")) {
                prefUser.upi = user.upi;
            }
            if (user.mobile != null && !user.mobile.isEmpty() && !user.mobile.equalsIgnoreCase("null")) {
                prefUser.mobile = user.mobile;
            }
            if (user.gender != null && !user.gender.isEmpty() && !user.gender.equalsIgnoreCase("null")) {
                prefUser.gender = user.gender;
            }
            if (user.joinDate != null && !user.joinDate.isEmpty() && !user.joinDate.equalsIgnoreCase("null")) {
                prefUser.joinDate = user.joinDate;
            }
            // A missing otp deserializes to 0, which keeps the stored otp.
            if (user.otp != 0) {
                prefUser.otp = user.otp;
            }
            if (user.profileImg != null && !user.profileImg.isEmpty() && !user.profileImg.equalsIgnoreCase("null")) {
                prefUser.profileImg = user.profileImg;
            }
            if (user.govtIdType != null && !user.govtIdType.isEmpty() && !user.govtIdType.equalsIgnoreCase("null")) {
                prefUser.govtIdType = user.govtIdType;
            }
            if (user.govtIdNo != null && !user.govtIdNo.isEmpty() && !user.govtIdNo.equalsIgnoreCase("null")) {
                prefUser.govtIdNo = user.govtIdNo;
            }
            if (user.govtIdfrntImg != null && !user.govtIdfrntImg.isEmpty() && !user.govtIdfrntImg.equalsIgnoreCase("null")) {
                prefUser.govtIdfrntImg = user.govtIdfrntImg;
            }
            if (user.govtIdbckImg != null && !user.govtIdbckImg.isEmpty() && !user.govtIdbckImg.equalsIgnoreCase("null")) {
                prefUser.govtIdbckImg = user.govtIdbckImg;
            }
            if (user.imgUrl != null && !user.imgUrl.isEmpty() && !user.imgUrl.equalsIgnoreCase("null")) {
                prefUser.imgUrl = user.imgUrl;
            }
            if (user.dob != null && !user.dob.isEmpty() && !user.dob.equalsIgnoreCase("null")) {
                prefUser.dob = user.dob;
            }
            if (user.bmCredits != null && !user.bmCredits.isEmpty() && !user.bmCredits.equalsIgnoreCase("null")) {
                prefUser.bmCredits = user.bmCredits;
            }
            if (user.rfrlCd != null && !user.rfrlCd.isEmpty() && !user.rfrlCd.equalsIgnoreCase("null")) {
                prefUser.rfrlCd = user.rfrlCd;
            }
            // getBidCredits is never null, so bidCredits is copied on every save, 0 included.
            if (user.getBidCredits() != null) {
                prefUser.bidCredits = user.getBidCredits();
            }
            // Only -1 keeps the stored rating. Any other value replaces it, including the 0 that a
            // missing rating deserializes to.
            if (user.rating != -1) {
                prefUser.rating = user.rating;
            }
            if (user.govtIdVerified != null && !user.govtIdVerified.isEmpty() && !user.govtIdVerified.equalsIgnoreCase("null")) {
                prefUser.govtIdVerified = user.govtIdVerified;
            }
            if (user.govtIdSts != null && !user.govtIdSts.isEmpty() && !user.govtIdSts.equalsIgnoreCase("null")) {
                prefUser.govtIdSts = user.govtIdSts;
            }
            if (user.govtIdUpld != null && !user.govtIdUpld.isEmpty() && !user.govtIdUpld.equalsIgnoreCase("null")) {
                prefUser.govtIdUpld = user.govtIdUpld;
            }
            if (user.gstSts != null && !user.gstSts.isEmpty() && !user.gstSts.equalsIgnoreCase("null")) {
                prefUser.gstSts = user.gstSts;
            }
            if (user.bnkSts != null && !user.bnkSts.isEmpty() && !user.bnkSts.equalsIgnoreCase("null")) {
                prefUser.bnkSts = user.bnkSts;
            }
            if (user.gstNo != null && !user.gstNo.isEmpty() && !user.gstNo.equalsIgnoreCase("null")) {
                prefUser.gstNo = user.gstNo;
            }
            if (user.bnkNo != null && !user.bnkNo.isEmpty() && !user.bnkNo.equalsIgnoreCase("null")) {
                prefUser.bnkNo = user.bnkNo;
            }
            if (user.gifUrl != null && !user.gifUrl.isEmpty() && !user.gifUrl.equalsIgnoreCase("null")) {
                prefUser.gifUrl = user.gifUrl;
            }
            prefUser.autoBid = user.autoBid;
            // lstngFlag and vendorStatusListing are copied only when true, so once stored as true
            // they stay true until clearUser removes the stored user.
            if (user.lstngFlag) {
                prefUser.lstngFlag = user.lstngFlag;
            }
            prefUser.vendorStatus = user.vendorStatus;
            if (user.vendorStatusListing) {
                prefUser.vendorStatusListing = user.vendorStatusListing;
            }
            prefUser.optIn = user.optIn;

            // Fields this method does not name, such as uuid, loginType, the gallery lists or
            // bnkDtls, are never taken from the incoming user. The whole merged object is
            // serialized, so those fields are written back as the stored object had them.
            Gson gson = new Gson();
            String json = gson.toJson(prefUser, User.class);
            // commit writes synchronously on the calling thread, and its boolean result is
            // ignored.
            BmApplication.getInstance().getSharedPreferences("nebby", Context.MODE_PRIVATE).edit().putString("userPref", json).commit();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void clearUser() {
        // Nulling the cache first makes the next getUser go to storage, which no longer has the
        // key, so it returns null until saveUser runs again.
        sInstance = null;
        SharedPreferences.Editor editor = BmApplication.getInstance().getSharedPreferences("nebby", Context.MODE_PRIVATE).edit();
        editor.remove("userPref");
        editor.commit();
    }

    public static User getUser() {
        // Storage is read only while the cache is empty, so writes to userPref that bypass
        // saveUser go unseen until clearUser resets the cache.
        if (sInstance == null) {
            SharedPreferences mSharedPref = BmApplication.getInstance().getSharedPreferences("nebby", Context.MODE_PRIVATE);
            String json = mSharedPref.getString("userPref", null);
            if (json != null) {
                Gson gson = new Gson();
                // Gson throws JsonSyntaxException here if the stored string is not valid JSON for
                // User.
                sInstance = gson.fromJson(json, User.class);
                return sInstance;
            } else {
                // With no stored user, callers get null and the cache stays empty.
                return null;
            }
        } else {
            return sInstance;
        }
    }

    /**
     * Callers also name getUser getCurrentUser, loadUser, getSelectedUser and getInstance.
     */
    public static User getCurrentUser() {
        return getUser();
    }

    public static User loadUser() {
        return getUser();
    }

    public static User getSelectedUser() {
        return getUser();
    }

    public static User getInstance() {
        return getUser();
    }

    public String getBmCredits() {
        return this.bmCredits;
    }

    public Double getBidCredits() {
        return this.bidCredits;
    }

    public void setGstSts(String gstSts) {
        this.gstSts = gstSts;
    }

    public void setGstNo(String gstNo) {
        this.gstNo = gstNo;
    }

    public void setBnkSts(String bnkSts) {
        this.bnkSts = bnkSts;
    }

    public void setBnkNo(String bnkNo) {
        this.bnkNo = bnkNo;
    }

    public void setGovtIdSts(String govtIdSts) {
        this.govtIdSts = govtIdSts;
    }


    /**
     * A null responseCode reads as 0, the value saveUser treats as absent; getUserId does the same
     * for userId.
     */
    public int getResponseCode() {
        return responseCode == null ? 0 : responseCode;
    }

    public int getUserId() {
        return userId == null ? 0 : userId;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getPrvcyData() {
        return prvcyData;
    }

    public List<UsrGlry> getUsrGlry() {
        return usrGlry;
    }

    public boolean isPrvcyFlg() {
        return prvcyFlg;
    }

    public String getMediaTyp() {
        return mediaTyp;
    }

    public List<UsrGlry> getUsrAwrd() {
        return usrAwrd;
    }

    public boolean isMobVrfd() {
        return mobVrfd;
    }

    public String getBnrImage() {
        return bnrImage;
    }

    public List<String> getBnrSlider() {
        return bnrSlider;
    }

    /**
     * Non-static inner class for bank details. Its private fields have no accessors in this class,
     * so Gson reflection fills and writes them under the keys given.
     */
    public class BnkDtls {
        @SerializedName("id")
        private String id;
        @SerializedName("bankname")
        private String bankname;
        @SerializedName("account")
        private String account;
        @SerializedName("ifsc")
        private String ifsc;
        @SerializedName("cheque")
        private String cheque;
        @SerializedName("benName")
        private String benName;
    }
}
