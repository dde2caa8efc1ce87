/*
 * Contract of analytics calls and small stored values that callers reach through one object. It
 * has no state of its own. Every log method returns void, so callers get nothing back from
 * logging.
 */
package app.core.callbacks;

/**
 * What the application offers the rest of the app: analytics events and the small settings kept
 * in shared preferences. BmApplication implements it.
 */
public interface AppCallbacks {
    /**
     * Log methods take event names and extra labels as plain strings. The interface fixes no
     * allowed values, so what they mean rests on the implementation.
     */
    void logRegistration();
    void logSelectAddressEvent(String eventName, String type);
    void logCancelRequest(String eventName);
    void logCategory(String eventName);
    void logRemoveCart(String eventName);
    void logPayCash(String eventName);
    void logPayOnline(String eventName);
    void logPayOnlineTracked(String eventName, String extension);
    void logPayOnlineRecorded(String eventName, String extension);
    void logPromoRemove(String eventName);
    void logPromoScreen(String eventName);
    void logPromoApply(String eventName);
    void logAllEvent(String categoryName, String action);
    void logAcceptRequestTracked(String eventName, String extension);
    void logAcceptRequest(String eventName);
    void logBidNow(String eventName);
    void logBuyNow(String eventName);
    void logTimeSlot(String eventName);
    void logAddCart(String eventName);
    /**
     * getCartId and setCartId form a read and write pair for one stored cart id.
     */
    String getCartId();
    void setCartId(String cartId);
    void logPayCashRecorded(String paymentComplete, String extension);
    void logPayCashEvent(String paymentComplete, String type);
    void logPurchaseTracked(String eventName, String extension);
    void logPurchaseEvent(String eventName);
    void logPurchase(String indication, String location);
    /**
     * These two are the only log inputs that are not strings: a price as a double, and a boolean
     * outcome for payment info.
     */
    void logAddToCartValue(double price);
    void logPaymentInfo(boolean successfullyParaid);
    void logCityChosen(String keyCity);
    void logSelectAddress(String eventName);
    void logRemoveCartEvent(String eventName, String extension);
    void logPromoScreenEvent(String eventName, String extension);
    void logPromoApplyEvent(String eventName, String extension);
    void logPromoRemoveEvent(String eventName, String type);
    void logTimeSlotEvent(String eventName, String extension);
    void logSummaryEvent(String eventName, String extension);
    void logCancelRequestWithBid(String eventName, String extension, String workId);
    void logAddCartWithCurrency(String eventName, String extension);
    void logTransactionFailed();
    void logLoginByOtp();
    void logProceed(String eventName);
    void logProceedEvent(String eventName, String extension);
    void logSearch();
    String getLastLevelId();
    /**
     * setCity and getCity are a pair, while getLastLevelId has no setter here.
     */
    void setCity(String city);
    String getCity();
    boolean isPopupEnabled();
    /**
     * Unlike the other setters, setPopupEnabled returns a boolean.
     */
    boolean setPopupEnabled(boolean shouldEnablePopup);
    /**
     * The category parent is stored as two separate pairs, id and name. getParentName and
     * getThirdLevelId are getters with no setter here.
     */
    String getCategoryParentId();
    void clearParentPrefs();
    void setCategoryParentId(String categoryParentId);
    String getCategoryParentName();
    void setCategoryParentName(String categoryParentName);
    String getParentName();
    String getThirdLevelId();
    String getAndroidId();
    String stripNonLetters(String value);
    /**
     * setBaseUrl has no matching getter in this contract.
     */
    void setBaseUrl(String baseUrl);
}
