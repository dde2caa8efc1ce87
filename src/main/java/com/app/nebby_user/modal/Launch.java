/*
 * Keeps the app's launch configuration (service URLs, contact numbers, third-party keys, payment
 * settings, version, token and user) as one object, stored as Gson JSON under the key launchPref
 * in the private preferences file nebby. saveLaunch merges an incoming Launch into the stored one
 * field by field, then writes the whole object back. loadLaunch parses that JSON on first use and
 * caches it in sInstance. Because loadLaunch returns the cached object, saveLaunch changes that
 * same instance in place, so holders of it see the merge at once; on a first save the merged
 * object is only written, and the next loadLaunch parses it.
 */
package com.app.nebby_user.modal;

import android.content.Context;

import com.app.nebby_user.BmApplication;
import com.google.gson.Gson;

public class Launch {
    /**
     * Cache set only by loadLaunch after a successful read; nothing in this class clears it, so
     * once set, preferences are not read again.
     */
    private static Launch sInstance;
    private int responseCode;
    private String message;
    private String leadId;
    private String prvcyPlcy;
    /**
     * Public and without getters, so callers read them directly; saveLaunch merges them like the
     * other strings.
     */
    public String landLine, skrPhn;
    private String helpUrl;
    private String baseUrl;
    private String aboutUsUrl;
    private String dlvryUrl;
    private String termsUrl;
    private String refundUrl;
    private String priority;
    /**
     * saveLaunch treats 0 and -1 as absent, so once a non-zero version is stored a save cannot set
     * it back to 0.
     */
    private int version;
    private String id;
    private String googleMapKey;
    private String disclaimer;
    private String token;
    private String appCss;
    private String fbAppId;
    private String appFlyerKey;
    private int advncClndrBkngDay;
    private User user;
    private boolean skipFlag;
    private String payTmMobile;
    private String payTmEmail;
    private String payTmwebSite;
    private String payTmIndustry;
    private String payTmCallBack;
    private String paytmTestKey;
    private String paytmReleaseKey;
    private String paytmChannelId;
    private String ctyNm;

    /**
     * Gson uses a no-argument constructor when one exists, so ints missing from the JSON come out
     * 0 and strings null, which saveLaunch reads as absent.
     */
    public Launch() {
    }

    /**
     * A string field is copied only when it is non-null, non-empty and not the text null in any
     * letter case; responseCode, message, leadId, priority, id, user and ctyNm are not copied. Any
     * exception, including one from a null mLaunch, is printed and dropped, and the cached
     * instance may already hold part of the merge.
     */
    public static void saveLaunch(Launch mLaunch) {
        try {
            Launch launch = loadLaunch();
            if (launch == null) {
                launch = new Launch();
            }
            // Example: with stored baseUrl "A", an incoming "NULL" or "" is skipped and "A" stays,
            // while an incoming "B" replaces it.
            if (mLaunch.baseUrl != null && !mLaunch.baseUrl.isEmpty() && !mLaunch.baseUrl.equalsIgnoreCase("null")) {
                launch.baseUrl = mLaunch.baseUrl;
            }
            if (mLaunch.prvcyPlcy != null && !mLaunch.prvcyPlcy.isEmpty() && !mLaunch.prvcyPlcy.equalsIgnoreCase("null")) {
                launch.prvcyPlcy = mLaunch.prvcyPlcy;
            }
            if (mLaunch.landLine != null && !mLaunch.landLine.isEmpty() && !mLaunch.landLine.equalsIgnoreCase("null")) {
                launch.landLine = mLaunch.landLine;
            }
            if (mLaunch.skrPhn != null && !mLaunch.skrPhn.isEmpty() && !mLaunch.skrPhn.equalsIgnoreCase("null")) {
                launch.skrPhn = mLaunch.skrPhn;
            }
            if (mLaunch.helpUrl != null && !mLaunch.helpUrl.isEmpty() && !mLaunch.helpUrl.equalsIgnoreCase("null")) {
                launch.helpUrl = mLaunch.helpUrl;
            }
            if (mLaunch.aboutUsUrl != null && !mLaunch.aboutUsUrl.isEmpty() && !mLaunch.aboutUsUrl.equalsIgnoreCase("null")) {
                launch.aboutUsUrl = mLaunch.aboutUsUrl;
            }
            if (mLaunch.dlvryUrl != null && !mLaunch.dlvryUrl.isEmpty() && !mLaunch.dlvryUrl.equalsIgnoreCase("null")) {
                launch.dlvryUrl = mLaunch.dlvryUrl;
            }

            if (mLaunch.termsUrl != null && !mLaunch.termsUrl.isEmpty() && !mLaunch.termsUrl.equalsIgnoreCase("null")) {
                launch.termsUrl = mLaunch.termsUrl;
            }

            if (mLaunch.refundUrl != null && !mLaunch.refundUrl.isEmpty() && !mLaunch.refundUrl.equalsIgnoreCase("null")) {
                launch.refundUrl = mLaunch.refundUrl;
            }
            // A response that omits version parses to 0 and is skipped: stored 12 with incoming 0
            // keeps 12, while incoming 13 stores 13.
            if (mLaunch.version != -1 && mLaunch.version != 0) {
                launch.version = mLaunch.version;
            }

            if (mLaunch.disclaimer != null && !mLaunch.disclaimer.isEmpty() && !mLaunch.disclaimer.equalsIgnoreCase("null")) {
                launch.disclaimer = mLaunch.disclaimer;
            }
            if (mLaunch.token != null && !mLaunch.token.isEmpty() && !mLaunch.token.equalsIgnoreCase("null")) {
                launch.token = mLaunch.token;
            }
            if (mLaunch.appCss != null && !mLaunch.appCss.isEmpty() && !mLaunch.appCss.equalsIgnoreCase("null")) {
                launch.appCss = mLaunch.appCss;
            }
            if (mLaunch.fbAppId != null && !mLaunch.fbAppId.isEmpty() && !mLaunch.fbAppId.equalsIgnoreCase("null")) {
                launch.fbAppId = mLaunch.fbAppId;
            }
            if (mLaunch.appFlyerKey != null && !mLaunch.appFlyerKey.isEmpty() && !mLaunch.appFlyerKey.equalsIgnoreCase("null")) {
                launch.appFlyerKey = mLaunch.appFlyerKey;
            }
            if (mLaunch.googleMapKey != null && !mLaunch.googleMapKey.isEmpty() && !mLaunch.googleMapKey.equalsIgnoreCase("null")) {
                launch.googleMapKey = mLaunch.googleMapKey;
            }
            if (mLaunch.paytmTestKey != null && !mLaunch.paytmTestKey.isEmpty() && !mLaunch.paytmTestKey.equalsIgnoreCase("null")) {
                launch.paytmTestKey = mLaunch.paytmTestKey;
            }
            if (mLaunch.paytmReleaseKey != null && !mLaunch.paytmReleaseKey.isEmpty() && !mLaunch.paytmReleaseKey.equalsIgnoreCase("null")) {
                launch.paytmReleaseKey = mLaunch.paytmReleaseKey;
            }
            if (mLaunch.paytmChannelId != null && !mLaunch.paytmChannelId.isEmpty() && !mLaunch.paytmChannelId.equalsIgnoreCase("null")) {
                launch.paytmChannelId = mLaunch.paytmChannelId;
            }
            if (mLaunch.payTmwebSite != null && !mLaunch.payTmwebSite.isEmpty() && !mLaunch.payTmwebSite.equalsIgnoreCase("null")) {
                launch.payTmwebSite = mLaunch.payTmwebSite;
            }
            if (mLaunch.payTmCallBack != null && !mLaunch.payTmCallBack.isEmpty() && !mLaunch.payTmCallBack.equalsIgnoreCase("null")) {
                launch.payTmCallBack = mLaunch.payTmCallBack;
            }
            if (mLaunch.payTmEmail != null && !mLaunch.payTmEmail.isEmpty() && !mLaunch.payTmEmail.equalsIgnoreCase("null")) {
                launch.payTmEmail = mLaunch.payTmEmail;
            }
            if (mLaunch.payTmMobile != null && !mLaunch.payTmMobile.isEmpty() && !mLaunch.payTmMobile.equalsIgnoreCase("null")) {
                launch.payTmMobile = mLaunch.payTmMobile;
            }
            if (mLaunch.payTmIndustry != null && !mLaunch.payTmIndustry.isEmpty() && !mLaunch.payTmIndustry.equalsIgnoreCase("null")) {
                launch.payTmIndustry = mLaunch.payTmIndustry;
            }

            // Both 0 and -1 count as absent, as for version.
            if (mLaunch.advncClndrBkngDay != -1 && mLaunch.advncClndrBkngDay != 0) {
                launch.advncClndrBkngDay = mLaunch.advncClndrBkngDay;
            }


            // No absence check here, so an incoming false replaces a stored true.
            launch.skipFlag = mLaunch.skipFlag;
            // Serializes every field of the merged object, including the unmerged ones, which keep
            // their stored values or, on a first save, their defaults.
            String value = new Gson().toJson(launch, Launch.class);
            // The file name and key must match loadLaunch; commit writes synchronously on the
            // calling thread, and its result is ignored.
            BmApplication.getInstance().getSharedPreferences("nebby", Context.MODE_PRIVATE).edit()
                    .putString("launchPref", value).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers also name loadLaunch getCurrentUser.
     */
    public static Launch getCurrentUser() {
        // Returns the whole Launch, or null when nothing is stored; the User is reached through
        // getUser on the result.
        return loadLaunch();
    }

    /**
     * When nothing is stored it returns null and caches nothing, so each later call reads
     * preferences again until a save writes a value. A Gson parse failure is not caught here.
     */
    public static Launch loadLaunch() {
        if (sInstance == null) {
            String value = BmApplication.getInstance().getSharedPreferences("nebby", Context.MODE_PRIVATE)
                    .getString("launchPref", null);
            if (value != null) {
                sInstance = new Gson().fromJson(value, Launch.class);

                return sInstance;
            } else {
                return null;
            }
        } else {
            return sInstance;
        }
    }

    public String getAboutUsUrl() {
        return aboutUsUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getCtyNm() {
        return ctyNm;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getPaytmReleaseKey() {
        return paytmReleaseKey;
    }

    public String getPrvcyPlcy() {
        return prvcyPlcy;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public int getVersion() {
        return version;
    }

    public boolean isSkipFlag() {
        return skipFlag;
    }

}
