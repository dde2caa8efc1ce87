/*
 * Declares the app's backend HTTP endpoints as a Retrofit interface. Each method pairs a verb and
 * relative path with how its arguments travel (query parameters, path segments, a header, a
 * converted request body or multipart parts) and with the model type the response is converted
 * into. Retrofit generates the implementation, so the interface holds no state. A method call only
 * builds a Call, and nothing reaches the network until that Call is executed or enqueued, once per
 * Call instance. Every path under secure/ takes a token header, while most api/ paths and the bare
 * app path declare none.
 */
package app.network.api;

import com.app.nebby_user.category.CategoryModalNew;
import com.app.nebby_user.category.QuantityDescRequest;
import com.app.nebby_user.category.QuantityDescResponse;
import com.app.nebby_user.category.SummaryResponse;
import com.app.nebby_user.category.buynow.VerifyRadiusModel;
import com.app.nebby_user.category.modal.addCategory1;
import com.app.nebby_user.category.modal.addPackage;
import com.app.nebby_user.category.modal.categoryResponseModal;
import com.app.nebby_user.category.modal.removeCategory;
import com.app.nebby_user.category.pkg.EditPkgModal;
import com.app.nebby_user.category.pkg.EditPkgModalRequest;
import com.app.nebby_user.category.pkg.EditPkgOptionsModalRequest;
import com.app.nebby_user.category.pkg.EditPkgOptionsResponse;
import com.app.nebby_user.category.pkg.RemovePkgModalRequest;
import com.app.nebby_user.category.pkg.RemovePkgModalResponse;
import com.app.nebby_user.category.pkg.pkgResponse;
import com.app.nebby_user.category.pkg.pkgmodal;
import com.app.nebby_user.category.popup.requestModal.PopUpRemoveRequest;
import com.app.nebby_user.category.popup.requestModal.PopUpRequest;
import com.app.nebby_user.category.popup.responseModal.PopUpResponse;
import com.app.nebby_user.drawer.partner_register.bankdetail.BankListModel;
import com.app.nebby_user.drawer.partner_register.partnet_detail.City;
import com.app.nebby_user.drawer.partner_register.service.AddServiceResponse;
import com.app.nebby_user.drawer.profile.Profile;
import com.app.nebby_user.drawer.profile.ProfileFeed;
import com.app.nebby_user.drawer.profile.address.AddressBlock;
import com.app.nebby_user.home.HomeCityModal;
import com.app.nebby_user.home.offerzone.OfferModal;
import com.app.nebby_user.modal.AddBidPriceModal;
import com.app.nebby_user.modal.AddBidPriceReModal;
import com.app.nebby_user.modal.AddServiceRequest;
import com.app.nebby_user.modal.AddressRequest;
import com.app.nebby_user.modal.BidModal;
import com.app.nebby_user.modal.BookingChargeModel;
import com.app.nebby_user.modal.BuyBid;
import com.app.nebby_user.modal.Category;
import com.app.nebby_user.modal.ChatModel;
import com.app.nebby_user.modal.CreditResponse;
import com.app.nebby_user.modal.CustomerRefundModal;
import com.app.nebby_user.modal.FindServiceRequest;
import com.app.nebby_user.modal.GSTModel;
import com.app.nebby_user.modal.GalleryModel;
import com.app.nebby_user.modal.GovtIdRequest;
import com.app.nebby_user.modal.GovtProof;
import com.app.nebby_user.modal.HomeContainer;
import com.app.nebby_user.modal.JobCompleteRequest;
import com.app.nebby_user.modal.LastLevelCatModal;
import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.LaunchRequest;
import com.app.nebby_user.modal.LoginRequest;
import com.app.nebby_user.modal.ManageAddress;
import com.app.nebby_user.modal.MetaTag;
import com.app.nebby_user.modal.MrchntUser;
import com.app.nebby_user.modal.Notification;
import com.app.nebby_user.modal.OtpRequest;
import com.app.nebby_user.modal.Password;
import com.app.nebby_user.modal.PasswordRequest;
import com.app.nebby_user.modal.PaymentRequest;
import com.app.nebby_user.modal.PromoCodesModal;
import com.app.nebby_user.modal.ProviderUser;
import com.app.nebby_user.modal.RazorPayModal;
import com.app.nebby_user.modal.RazorPaySuccesModalModal;
import com.app.nebby_user.modal.RazorVrfy;
import com.app.nebby_user.modal.RefundTransactionModal;
import com.app.nebby_user.modal.RescheduleModal;
import com.app.nebby_user.modal.RescheduleModel;
import com.app.nebby_user.modal.ResendOtpRequest;
import com.app.nebby_user.modal.Reviews;
import com.app.nebby_user.modal.SavedServiceList;
import com.app.nebby_user.modal.Service;
import com.app.nebby_user.modal.SrvcBidRqstCount;
import com.app.nebby_user.modal.SrvcFeedbackRequest;
import com.app.nebby_user.modal.SrvcModal.BackGroundNoti;
import com.app.nebby_user.modal.SrvcOrder;
import com.app.nebby_user.modal.SrvcOrderRequest;
import com.app.nebby_user.modal.StatusModal;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.UpdatetokenRequest;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.modal.VerifyUpiModal;
import com.app.nebby_user.modal.WhatsappOptinModal;
import com.app.nebby_user.modal.buynowTimeslot;
import com.app.nebby_user.modal.gst;
import com.app.nebby_user.modal.promo.Promo;
import com.app.nebby_user.modal.promo.applyPromoRequest;
import com.app.nebby_user.modal.removeCategoryModal;
import com.app.nebby_user.tabs.Booking.CancelReasonModal;
import com.app.nebby_user.tabs.wallet.WalletTransaction;
import com.app.nebby_user.user.forgot.ForgotPwd;
import com.app.nebby_user.user.signup.SignupRequest;

import app.address.ui.ApiResponse;
import app.network.model.BaseModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * None of the paths starts with a slash, so Retrofit appends each one to the base URL the instance
 * was built with, keeping that URL's own path; Retrofit refuses a base URL that does not end in a
 * slash.
 */
public interface ApiService {

    /**
     * Returns GalleryModel, the same type that the gallery add and remove calls below return;
     * Retrofit drops a null userId from the query string instead of sending the text null.
     */
    @GET("secure/api/mobile/user/glry/list")
    Call<GalleryModel> getGalleryList(@Header("token") String token,
                                      @Query("userId") String userId);

    /**
     * Goes out as multipart/form-data: userId is a part named userId whose content type comes from
     * its RequestBody, while image gets no name from the annotation, so the MultipartBody.Part
     * passed in must carry its own Content-Disposition name and filename.
     */
    @Multipart
    @POST("secure/api/mobile/user/glry/add")
    Call<GalleryModel> uploadGalleryImage(@Header("token") String token,
                                         @Part("userId") RequestBody userId,
                                         @Part MultipartBody.Part image);

    /**
     * Removal is a GET carrying both identifiers as query parameters; for example userId u1 and
     * imgId i9 give secure/api/mobile/user/glry/remove?userId=u1&imgId=i9 after the base URL.
     */
    @GET("secure/api/mobile/user/glry/remove")
    Call<GalleryModel> removeGalleryImage(@Header("token") String token,
                                          @Query("userId") String userId,
                                          @Query("imgId") String imgId);

    /**
     * ctgryId and userId are optional in the URL in the sense that a null value for either is
     * simply omitted by Retrofit.
     */
    @GET("secure/api/mobile/promo/gridpromo")
    Call<Success> getGridPromo(@Header("token") String token,
                               @Query("userId") String userId,
                               @Query("ctgryId") String ctgryId);

    /**
     * The applyPromoRequest body is serialized by whatever converter the Retrofit instance was
     * built with, and the reply is read as Success.
     */
    @POST("secure/api/mobile/promo/apply")
    Call<Success> applyPromo(@Header("token") String token, @Body applyPromoRequest request);

    /**
     * The id argument replaces {id} after URL-encoding, so an id containing a slash goes out as
     * %2F rather than opening a new segment; a null id makes Retrofit throw when the request is
     * created.
     */
    @POST("secure/api/mobile/promo/remove/{id}")
    Call<Success> removePromo(@Header("token") String token, @Path("id") String id);

    /**
     * Same shape as removePromo, but the id follows the extra bid segment, so the two methods
     * reach different server routes.
     */
    @POST("secure/api/mobile/promo/remove/bid/{id}")
    Call<Success> removeBidPromo(@Header("token") String token, @Path("id") String id);


    /**
     * buyNow is a String here, so the caller's text is sent verbatim, whereas getCategoryTree and
     * getLeads declare buyNow as boolean and always send true or false.
     */
    @GET("secure/api/mobile/promo/availoffers")
    Call<PromoCodesModal> getAvailableOffers(@Header("token") String token,
                                             @Query("userId") String userId,
                                             @Query("city") String city,
                                             @Query("ctgryId") String ctgryId,
                                             @Query("buyNow") String buyNow);

    /**
     * bid is also a String; any of userId, srvcReqId or bid left null is left out of the query
     * string.
     */
    @GET("secure/api/mobile/promo/list")
    Call<Promo> getPromoList(@Header("token") String token,
                             @Query("userId") String userId,
                             @Query("srvcReqId") String srvcReqId,
                             @Query("bid") String bid);

    /**
     * No token header is declared; the SignupRequest body goes through the configured converter
     * and the reply is read as User.
     */
    @POST("api/mobile/user/otp")
    Call<User> requestSignupOtp(@Body SignupRequest request);

    /**
     * Posts to the same vrfyotp path as verifyOtp below and reads the same User type; the two
     * differ only in the body model, SignupRequest here and OtpRequest there, so which fields
     * reach the server depends on the method chosen.
     */
    @POST("api/mobile/user/vrfyotp")
    Call<User> verifySignupOtp(@Body SignupRequest request);

    @POST("api/mobile/user/vrfyotp")
    Call<User> verifyOtp(@Body OtpRequest request);

    /**
     * Uses its own ResendOtpRequest body and, like the other OTP calls, declares no token header.
     */
    @POST("api/mobile/user/resend")
    Call<User> resendOtp(@Body ResendOtpRequest request);

    /**
     * The bare path app sits directly under the base URL, outside both the api and secure
     * prefixes.
     */
    @POST("app")
    Call<Launch> launchApp(@Body LaunchRequest request);

    /**
     * login and loginWithOtp share the LoginRequest body and User reply type, and differ only in
     * the path, which ends in otp for the second.
     */
    @POST("api/mobile/login")
    Call<User> login(@Body LoginRequest loginRequest);

    @POST("api/mobile/login/otp")
    Call<User> loginWithOtp(@Body LoginRequest request);

    /**
     * Unlike the login calls, logout lives under secure/, so it sends the token header together
     * with a LoginRequest body.
     */
    @POST("secure/api/mobile/logout")
    Call<User> logout(@Header("token") String token, @Body LoginRequest request);

    /**
     * A GET, so the mobile value is carried in the URL query rather than in a body.
     */
    @GET("api/mobile/user/reset/password")
    Call<ForgotPwd> resetPassword(@Query("mobile") String mobile);


    /**
     * Sits under api/ yet declares a token header; Retrofit leaves out a header whose value is
     * null, so the request can still be made without one.
     */
    @GET("api/mobile/home/banner/viewBnr")
    Call<User> getBanner(@Header("token") String token,
                         @Query("userId") String userId);

    /**
     * Sends a FindServiceRequest and reads the reply back into the same FindServiceRequest type.
     */
    @POST("secure/api/mobile/listing/cnvrt/leadrqst")
    Call<FindServiceRequest> convertToLeadRequest(@Header("token") String token,
                                                  @Body FindServiceRequest request);

    /**
     * Differs from getRequests by the extra new segment and the reqSts filter; a null reqSts is
     * dropped from the query.
     */
    @GET("secure/api/mobile/listing/rqust/new")
    Call<Category> getNewRequests(@Header("token") String token,
                                  @Query("userId") String userId,
                                  @Query("reqSts") String reqSts);

    /**
     * createRequest and getRequests share one path; the HTTP verb alone selects the route, POST
     * with a body here and GET with userId below.
     */
    @POST("secure/api/mobile/listing/rqust")
    Call<Success> createRequest(@Header("token") String token,
                                @Body FindServiceRequest request);

    @GET("secure/api/mobile/listing/rqust")
    Call<Category> getRequests(@Header("token") String token,
                               @Query("userId") String userId);

    /**
     * A GET whose only input is reqId, unlike convertToLeadRequest, which posts a whole
     * FindServiceRequest.
     */
    @GET("secure/api/mobile/listing/cnvrt/lead")
    Call<Success> convertToLead(@Header("token") String token,
                                @Query("reqId") String reqId);

    /**
     * Declares no token header, so it can run for a caller that has none; id and city are plain
     * query values.
     */
    @GET("api/mobile/home/group")
    Call<Category> getHomeGroup(
                                @Query("id") String id, @Query("city") String city);

    /**
     * addAddress and updateAddress take the same AddressRequest body and both read ApiResponse;
     * only the path decides which operation the server performs.
     */
    @POST("secure/api/mobile/user/address/add")
    Call<ApiResponse> addAddress(@Header("token") String token,
                                 @Body AddressRequest request);


    @POST("secure/api/mobile/user/update/address")
    Call<ApiResponse> updateAddress(@Header("token") String token,
                                    @Body AddressRequest request);

    /**
     * lstngAdrs is a primitive boolean, so it is always present as true or false, while a null
     * city is omitted.
     */
    @GET("secure/api/mobile/user/address/list")
    Call<ManageAddress> getAddressList(@Header("token") String token,
                                       @Query("userId") String userId,
                                       @Query("lstngAdrs") boolean listingAddress,
                                       @Query("city") String city);


    /**
     * addListing and updateListing share the AddServiceRequest body and AddServiceResponse reply,
     * differing only by path.
     */
    @POST("secure/api/mobile/listing/add")
    Call<AddServiceResponse> addListing(@Header("token") String token,
                                        @Body AddServiceRequest request);

    @POST("secure/api/mobile/listing/update")
    Call<AddServiceResponse> updateListing(@Header("token") String token,
                                      @Body AddServiceRequest request);

    /**
     * placeOrder, acceptBid and cancelJob each post a Success model as the body and read a Success
     * back, so the fields set on that model are all the server receives.
     */
    @POST("secure/api/mobile/listing/placeOrdr")
    Call<Success> placeOrder(@Header("token") String token,
                             @Body Success request);

    @POST("secure/api/mobile/listing/acptbid")
    Call<Success> acceptBid(@Header("token") String token,
                            @Body Success request);

    @POST("secure/api/mobile/listing/cncljob")
    Call<Success> cancelJob(@Header("token") String token, @Body Success request);

    /**
     * The Java parameter id is sent under the query key lstId.
     */
    @GET("secure/api/mobile/listing/blck")
    Call<Success> blockListing(@Header("token") String token,
                               @Query("userId") String userId,
                               @Query("lstId") String id
                               );

    /**
     * Deletion is a POST carrying the address in an AddressRequest body, not a path id.
     */
    @POST("secure/api/mobile/user/delete/address")
    Call<Success> deleteAddress(@Header("token") String token,
                                @Body AddressRequest request);

    /**
     * addGovtId posts a GovtIdRequest body, while getGovtId below reads a GovtProof with the user
     * id placed in the path.
     */
    @POST("secure/api/mobile/user/add/govtid")
    Call<Success> addGovtId(@Header("token") String token,
                            @Body GovtIdRequest request);



    @GET("secure/api/mobile/user/get/govtid/{id}")
    Call<GovtProof> getGovtId(@Header("token") String token,
                              @Path("id") String userId);

    /**
     * The id part is a RequestBody, so the caller chooses its media type; the image part must name
     * itself.
     */
    @Multipart
    @POST("secure/api/mobile/user/upload/image")
    Call<Success> uploadImage(@Header("token") String token,
                              @Part("id") RequestBody id,
                              @Part MultipartBody.Part image);

    /**
     * Two unnamed file parts follow the three text parts, and the parts go out in parameter order:
     * userId, govtIdType, govtIdNo, front, back. A null front or back is left out of the body.
     */
    @Multipart
    @POST("secure/api/mobile/user/add/govtprf")
    Call<Success> addGovtProof(@Header("token") String token,
                               @Part("userId") RequestBody id,
                               @Part("govtIdType") RequestBody type,
                               @Part("govtIdNo") RequestBody number,
                               @Part MultipartBody.Part front,
                               @Part MultipartBody.Part back);

    /**
     * Carries a single image per call alongside userId; addGovtProof above sends both images
     * together with the id details.
     */
    @Multipart
    @POST("secure/api/mobile/user/upload/govtid/images")
    Call<Success> uploadGovtIdImages(@Header("token") String token,
                                     @Part("userId") RequestBody id,
                                     @Part MultipartBody.Part image);

    /**
     * Posts a Profile and reads the updated state back as User.
     */
    @POST("secure/api/mobile/user/update/profile")
    Call<User> updateProfile(@Header("token") String token,
                             @Body Profile request);



    /**
     * The id is sent in a part named id, not userId, alongside gstNo and one image part.
     */
    @Multipart
    @POST("secure/api/mobile/user/add/gstprf")
    Call<GSTModel> addGstProfile(@Header("token") String token,
                                 @Part("id") RequestBody id,
                                 @Part("gstNo") RequestBody gstNo,
                                 @Part MultipartBody.Part image);

    /**
     * Reads the same GSTModel type that addGstProfile returns, with the user id in the path.
     */
    @GET("secure/api/mobile/user/get/gst/{id}")
    Call<GSTModel> getGst(@Header("token") String token,
                          @Path("id") String userId);


    /**
     * getServiceList and getSavedServiceList hit the same path with the same query; the converter
     * simply maps the reply into whichever type, Service or SavedServiceList, the chosen method
     * declares.
     */
    @GET("secure/api/mobile/listing/list")
    Call<Service> getServiceList(@Header("token") String token,
                                 @Query("userId") String userId);

    @GET("secure/api/mobile/listing/list")
    Call<SavedServiceList> getSavedServiceList(@Header("token") String token,
                                    @Query("userId") String userId);

    /**
     * The header is spelled Token here, but HTTP header names are case-insensitive, so it reaches
     * the server the same way as token elsewhere; txt carries the search text.
     */
    @GET("api/mobile/srch")
    Call<Category> searchCategories(@Header("Token") String token,
                                    @Query("userId") String userId,
            @Query("city")String city, @Query("txt") String txt);

    @GET("secure/api/mobile/listing/rqust/bids")
    Call<SrvcBidRqstCount> getRequestBids(@Header("token") String token, @Query("userId") String userId,
                                          @Query(value = "srvcReqId") String reqId);

    @GET("secure/api/mobile/listing/rqust/bids/hstry")
    Call<SrvcBidRqstCount> getRequestBidHistory(@Header("token") String token,
                                                @Query("userId") String userId,
                                                @Query(value = "srvcReqId") String reqId);

    /**
     * reqStatus is sent under the key reqSts, as in getNewRequests.
     */
    @GET("secure/api/mobile/listing/rqust/history")
    Call<Category> getRequestHistory(@Header("token") String token, @Query("userId") String userId,
                                     @Query("reqSts") String reqStatus);

    /**
     * Reuses AddressRequest as the body and reads a VerifyRadiusModel.
     */
    @POST("secure/api/mobile/listing/vrfyRadius")
    Call<VerifyRadiusModel> verifyRadius(@Header("token") String token, @Body AddressRequest request);

    /**
     * addToCart and removeFromCart use different request and response models even though both work
     * on cart entries.
     */
    @POST("secure/api/mobile/cart/add")
    Call<categoryResponseModal> addToCart(@Header("token") String token,
                                          @Body addCategory1 request);

    @POST("secure/api/mobile/cart/remove")
    Call<removeCategory> removeFromCart(@Header("token") String token,
                                        @Body removeCategoryModal request);


    /**
     * The single id query value is all this call sends besides the header.
     */
    @GET("secure/api/mobile/category/view/categoryContent")
    Call<BuyBid> getCategoryContent(@Header("token") String token,
                                    @Query(value = "id") String id);

    /**
     * categoryType goes out as ctgryType; a null city is omitted.
     */
    @GET("secure/api/mobile/category/view/child")
    Call<Category> getChildCategories(@Header("token") String token,
                                      @Query("ctgryType") String categoryType,
                                      @Query(value = "id") String id,
                                      @Query("city") String city);

    @GET("secure/api/mobile/category/view/user/feed")
    Call<Reviews> getUserFeed(@Header("token") String token,
                              @Query(value = "id") String id);

    /**
     * active, page and size are primitives and always present; for example page 0 and count 20 add
     * page=0&size=20, and searchTxt is sent under rgxTxt.
     */
    @GET("secure/api/mobile/category/view/lvl2")
    Call<Category> getLevel2Categories(@Header("token") String token,
                                       @Query("userId") String userId,
                                       @Query("active") boolean active,
                                       @Query("ctgryType") String categoryType,
                                       @Query("rgxTxt") String searchTxt,
                                       @Query("page") int page,
                                       @Query("size") int count,
                                       @Query("city") String city);

    /**
     * buyNow is passed as a String here, unlike the boolean buyNow of getCategoryTree below; any
     * null String argument is dropped from the query.
     */
    @GET("secure/api/mobile/category/view/dirct/child")
    Call<CategoryModalNew> getDirectChildCategories(@Header("token") String token,
                                                    @Query(value = "id") String id,
                                                    @Query(value = "ctgryType") String categoryType,
                                                    @Query(value = "buyNow") String buyNow,
                                                    @Query("city") String city,
                                                    @Query(value = "userId") String userId,
                                                    @Query(value = "catPrntId") String catPrntId
    );

    /**
     * buyNow is a boolean, so it is always sent as true or false.
     */
    @GET("secure/api/mobile/category/view/ctgryTree")
    Call<LastLevelCatModal> getCategoryTree(@Header("token") String token,
                                            @Query(value = "id") String id,
                                            @Query(value = "ctgryType") String categoryType,
                                            @Query(value = "buyNow") boolean buyNow,
                                            @Query("city") String city);

    /**
     * Takes only the token; there are no other parameters.
     */
    @GET("secure/api/mobile/user/bank/list")
    Call<BankListModel> getBankList(@Header("token") String token);

    /**
     * Posted under api/ with no token header, so the UpdatetokenRequest body carries everything
     * this endpoint receives.
     */
    @POST("api/mobile/dvctkn")
    Call<Success> updateDeviceToken(@Body UpdatetokenRequest request);

    /**
     * Parts are written in parameter order, userId, image, account, benName, bankname and ifsc,
     * and each text part keeps the media type of its RequestBody.
     */
    @Multipart
    @POST("secure/api/mobile/user/bankdetail")
    Call<Success> addBankDetail(@Header("token") String token,
                                @Part("userId") RequestBody userId,
                                @Part MultipartBody.Part image,
                                @Part("account") RequestBody account,
                                @Part("benName") RequestBody benName,
                                @Part("bankname") RequestBody bankname,
                                @Part("ifsc") RequestBody ifsc);


    /**
     * Returns SrvcOrder built from a SrvcOrderRequest; the two calls below both read RazorVrfy but
     * take different request models.
     */
    @POST("secure/api/mobile/payment/credit/order")
    Call<SrvcOrder> createCreditOrder(@Header("token") String token, @Body SrvcOrderRequest request);

    @POST("secure/api/mobile/payment/rzrvrfy")
    Call<RazorVrfy> verifyRazorPayment(@Header("token") String token, @Body RazorPayModal request);

    @POST("secure/api/mobile/payment/success")
    Call<RazorVrfy> verifyPaymentSuccess(@Header("token") String token, @Body RazorPaySuccesModalModal request);


    /**
     * getProviderUser uses the same path and token, and Retrofit converts the same kind of reply
     * into ProviderUser there instead of User.
     */
    @GET("secure/api/mobile/user/{id}")
    Call<User> getUser(@Header("token") String token, @Path("id") String userId);

    /**
     * submitFeedback and submitAppFeedback share the SrvcFeedbackRequest body and differ only by
     * the app segment in the path.
     */
    @POST("secure/api/mobile/user/feedback")
    Call<Success> submitFeedback(@Header("token") String token,
                                 @Body SrvcFeedbackRequest request);

    @POST("secure/api/mobile/user/app/feedback")
    Call<Success> submitAppFeedback(@Header("token") String token,
                                    @Body SrvcFeedbackRequest request);

    /**
     * The GET and POST below share one path: the GET reads a RescheduleModel by id, and the POST
     * sends a RescheduleModel and reads a User.
     */
    @GET("secure/api/mobile/listingreschedule/reschedule")
    Call<RescheduleModel> getReschedule(@Header("token") String token, @Query("id") String id);


    @POST("secure/api/mobile/listingreschedule/reschedule")
    Call<User> rescheduleListing(@Header("token") String token,
                                 @Body RescheduleModel request);

    /**
     * completeJob and acceptLead are GETs keyed by userId and bidId, while rejectLead posts a
     * Success body instead.
     */
    @GET("secure/api/mobile/listing/cmpltjob")
    Call<Success> completeJob(@Header("token") String token,
                              @Query(value = "userId") String userId,
                              @Query(value = "bidId") String bidId);

    @GET("secure/api/mobile/listing/acptlead")
    Call<Success> acceptLead(@Header("token") String token,
                             @Query(value = "userId") String userId,
                             @Query(value = "bidId") String bidId);

    @POST("secure/api/mobile/listing/rjctlead")
    Call<Success> rejectLead(@Header("token") String token, @Body Success request);

    /**
     * Takes AddBidPriceModal and reads the separate AddBidPriceReModal type.
     */
    @POST("secure/api/mobile/listing/addBidprice")
    Call<AddBidPriceReModal> addBidPrice(@Header("token") String token,
                                         @Body AddBidPriceModal request);

    /**
     * chngPrvdr is a primitive boolean and is always sent; null String ids are omitted.
     */
    @GET("secure/api/mobile/listing/bid/getAmount")
    Call<BookingChargeModel> getBookingCharge(@Header("token") String token,
                                              @Query("reqId") String reqId,
                                              @Query("bidId") String bidId,
                                              @Query("userId") String userId,
                                              @Query("chngPrvdr") boolean changeProvider);

    /**
     * payBidCredits and makePayment share PaymentRequest and Success, separated only by the
     * bidcredits segment.
     */
    @POST("secure/api/mobile/payment/bidcredits")
    Call<Success> payBidCredits(@Header("token") String token, @Body PaymentRequest request);

    @POST("secure/api/mobile/payment")
    Call<Success> makePayment(@Header("token") String token, @Body PaymentRequest request);

    /**
     * getBidCredits and getWallet both read Success, with the id placed in the path.
     */
    @GET("secure/api/mobile/user/bidcredits/{id}")
    Call<Success> getBidCredits(@Header("token") String token, @Path("id") String id);

    @GET("secure/api/mobile/user/wallet/{id}")
    Call<Success> getWallet(@Header("token") String token, @Path("id") String id);

    /**
     * credTyp is an extra query filter on top of the id in the path.
     */
    @GET("secure/api/mobile/user/trans/{id}")
    Call<WalletTransaction> getWalletTransaction(@Header("token") String token,
                                                 @Path("id") String id,
                                                 @Query(value = "credTyp") String credTyp);

    /**
     * getCities and getCityList call the same path with no header and read the same City type.
     */
    @GET("api/web/city/list")
    Call<City> getCities();


    /**
     * from and to are long values written as plain decimal digits, and page and size are always
     * present; getLeads below has the same shape plus a boolean buyNow.
     */
    @GET("secure/api/mobile/listing/leads/hstry")
    Call<BidModal> getLeadHistory(@Header("token") String token,
                                  @Query(value = "userId") String userId,
                                  @Query(value = "bidSts") String bidSts,
                                  @Query(value = "from") long fromTime,
                                  @Query(value = "to") long toTime,
                                  @Query(value = "page") int page,
                                  @Query(value = "size") int count);

    @GET("secure/api/mobile/listing/leads")
    Call<BidModal> getLeads(@Header("token") String token,
                            @Query(value = "userId") String userId,
                            @Query(value = "bidSts") String bidSts,
                            @Query(value = "from") long fromTime,
                            @Query(value = "to") long toTime,
                            @Query(value = "buyNow") boolean buyNow,
                            @Query(value = "page") int page,
                            @Query(value = "size") int count
    );

    @GET("api/web/city/list")
    Call<City> getCityList();


    /**
     * The offer zone is fetched per userId and city; either one left null is dropped.
     */
    @GET("secure/api/mobile/promo/offerzone")
    Call<OfferModal> getOfferZone(@Header("token") String token,
                                   @Query(value = "userId") String userId,
                                   @Query(value = "city") String city);


    /**
     * getHomeConfig and getHomeConfigByLocation share the conf path, one sending ctyNm and the
     * other userId beside lat and lng. Doubles are written with Double.toString, so 12.97 goes out
     * as 12.97, but 0.0001 goes out as 1.0E-4.
     */
    @GET("secure/api/mobile/conf")
    Call<HomeCityModal> getHomeConfig(@Header("token") String token,
                            @Query(value = "ctyNm") String ctyNm,
                            @Query(value = "lat") double lat,
                            @Query(value = "lng") double lng);

    @GET("secure/api/mobile/conf")
    Call<HomeCityModal> getHomeConfigByLocation(@Header("token") String token,
                                      @Query(value = "lat") double lat,
                                      @Query(value = "lng") double lng,
                                      @Query(value = "userId") String userId);

    /**
     * statusFlag is a primitive boolean sent as true or false; checkUserStatus below only reads
     * the state and reads the same StatusModal type.
     */
    @GET("secure/api/mobile/user/changeStatus")
    Call<StatusModal> changeUserStatus(@Header("token") String token,
                                       @Query(value = "userId") String userId,
                                       @Query(value = "statusFlag") boolean statusFlag);

    @GET("secure/api/mobile/user/checkstatus")
    Call<StatusModal> checkUserStatus(@Header("token") String token,
                                      @Query(value = "userId") String userId);


    /**
     * The cart id fills {id} and is URL-encoded.
     */
    @GET("secure/api/mobile/cart/summary/{id}")
    Call<SummaryResponse> getCartSummary(@Header("token") String token,
                                                @Path(value = "id") String id);

    /**
     * getHomeFeed and getCancelFeed sit under api/ but still declare a token header, and both read
     * SrvcFeedbackRequest as the reply type.
     */
    @GET("api/mobile/home/view/feed")
    Call<SrvcFeedbackRequest> getHomeFeed(@Header("token") String token,
                                          @Query(value = "userId") String id);

    @GET("api/mobile/home/cncl/feed")
    Call<SrvcFeedbackRequest> getCancelFeed(@Header("token") String token,
                                            @Query(value = "reqId") String reqId);

    /**
     * The Java parameter userId fills the path segment {id}.
     */
    @GET("secure/api/mobile/user/usrfeed/{id}")
    Call<ProfileFeed> getUserFeedById(@Header("token") String token,
                                   @Path(value = "id") String userId);

    /**
     * The slots path is keyed by the parameter named addressId.
     */
    @GET("secure/api/mobile/slots/{id}")
    Call<RescheduleModal> getSlots(@Header("token") String token,
                                   @Path(value = "id") String addressId);

    /**
     * Both fetchPackageOptions methods hit the same path; passing a null pkgId here yields the
     * same URL as the two-argument version below, because Retrofit drops null query values.
     */
    @GET("secure/api/mobile/cart/fetchpkgoptn")
    Call<EditPkgModal> fetchPackageOptions(@Header("token") String token, @Query("id") String svcId, @Query("cartId") String cartId, @Query("pkgSnglId") String pkgId);

    @GET("secure/api/mobile/cart/fetchpkgoptn")
    Call<EditPkgModal> fetchPackageOptionsByCart(@Header("token") String token, @Query("id") String svcId, @Query("cartId") String cartId);

    /**
     * editPackageOptions and updateCartPackage post different models to different cart paths and
     * read different reply types.
     */
    @POST("secure/api/mobile/cart/editpkgoptn")
    Call<EditPkgOptionsResponse> editPackageOptions(@Header("token") String token, @Body EditPkgOptionsModalRequest request);

    @POST("secure/api/mobile/cart/updatepkg")
    Call<categoryResponseModal> updateCartPackage(@Header("token") String token, @Body EditPkgModalRequest request);

    /**
     * addPackageToCart and addCartPackage post to the same addpkg path with different body models,
     * addPackage or EditPkgModalRequest, so the JSON sent depends on which method is called.
     */
    @POST(value = "secure/api/mobile/cart/addpkg")
    Call<categoryResponseModal> addPackageToCart(@Header("token") String token,
                                    @Body addPackage package1);

    @POST(value = "secure/api/mobile/cart/addpkg")
    Call<categoryResponseModal> addCartPackage(@Header("token") String token,
                                    @Body EditPkgModalRequest request);

    /**
     * removeSinglePackage and getCartPackageList take the same RemovePkgModalRequest and read the
     * same RemovePkgModalResponse, differing only in path.
     */
    @POST(value = "secure/api/mobile/cart/snglpkg/remove")
    Call<RemovePkgModalResponse> removeSinglePackage(@Header("token") String token, @Body RemovePkgModalRequest request);

    @POST(value = "secure/api/mobile/cart/pkg/lst")
    Call<RemovePkgModalResponse> getCartPackageList(@Header("token") String token, @Body RemovePkgModalRequest request);

    /**
     * removeCartCategory and updateCartPopup both read PopUpResponse, with PopUpRemoveRequest and
     * PopUpRequest as their respective bodies.
     */
    @POST(value = "secure/api/mobile/cart/ctgry/remove")
    Call<PopUpResponse> removeCartCategory(@Header("token") String token, @Body PopUpRemoveRequest request);

    @POST(value = "secure/api/mobile/cart/ctgry/desc")
    Call<QuantityDescResponse> getCategoryDescription(@Header("token") String token, @Body QuantityDescRequest request);

    @POST(value = "secure/api/mobile/cart/update/popup")
    Call<PopUpResponse> updateCartPopup(@Header("token") String token,
                                        @Body PopUpRequest request);

    /**
     * Posts a pkgmodal to the listing pckg path and reads a pkgResponse.
     */
    @POST(value = "secure/api/mobile/listing/pckg")
    Call<pkgResponse> createPackage(@Header("token") String token,
                                    @Body pkgmodal package1);


    /**
     * Needs only the token header.
     */
    @GET("secure/api/metatags")
    Call<MetaTag> getMetaTags(@Header("token") String token);


    /**
     * buyNow is always sent, while bidSts and reqSts are omitted when null.
     */
    @GET("secure/api/web/mobile/data/cnclRsn")
    Call<CancelReasonModal> getCancelReasons(@Header("token") String token, @Query("buyNow") boolean buyNow, @Query("bidSts") String bidSts,
                                             @Query("reqSts") String reqSts);

    /**
     * Declares no token header; city and userId are plain query values.
     */
    @GET("api/mobile/home/cntnr")
    Call<HomeContainer> getHomeContainer(
            @Query("city") String city, @Query("userId") String userId);

    /**
     * The notification calls below share the merchant/ntfy prefix; all but this one put the id in
     * the path, and this one passes it as the id query value.
     */
    @GET("secure/api/web/merchant/ntfy/cart")
    Call<BackGroundNoti> getCartNotification(@Header("token") String token,
                                             @Query(value = "id") String id);

    @GET("secure/api/web/merchant/ntfy/count/{id}")
    Call<Notification> getNotificationCount(@Header("token") String token, @Path("id") String id);

    @GET("secure/api/web/merchant/ntfy/update/{id}")
    Call<Notification> updateNotification(@Header("token") String token,@Path("id") String id);

    /**
     * page and size are always sent; for example page 2 with count 10 gives page=2&size=10.
     */
    @GET("secure/api/web/merchant/ntfy/fetch/{id}")
    Call<Notification> fetchNotifications(@Header("token") String token,
                                          @Path("id") String id,
                                          @Query("page") int page,
                                          @Query(value = "size") int count);

    @GET("secure/api/web/merchant/ntfy/receive/{id}")
    Call<Success> receiveNotification(@Header("token") String token,@Path("id") String id);

    @GET("secure/api/web/merchant/ntfy/readAll/{id}")
    Call<Notification> readAllNotifications(@Header("token") String token,@Path("id") String id);

    /**
     * Retrofit keeps the full generic type BaseModel<CreditResponse>, so the converter receives
     * the parameterized type when it reads the reply.
     */
    @POST("secure/api/web/merchant/ntfy/send/chat")
    Call<BaseModel<CreditResponse>> sendChatMessage(@Header("token") String token, @Body ChatModel request);

    /**
     * flag is always present as true or false.
     */
    @GET("secure/api/mobile/user/optin")
    Call<WhatsappOptinModal> getWhatsappOptin(@Header("token") String token,
                                              @Query("userId") String userId,
                                              @Query("flag") boolean flag);


    /**
     * The three gratification calls take the same tmFltr and prvdrId queries and all read Success;
     * only the final path segment differs.
     */
    @GET("secure/api/mobile/gratification/getPrvdrTotal")
    Call<Success> getProviderTotal(@Header("token") String token,
                                              @Query("tmFltr") boolean tmFltr,
                                              @Query("prvdrId") String prvdrId);

    @GET("secure/api/mobile/gratification/getGrtfctn")
    Call<Success> getGratification(@Header("token") String token,
                                         @Query("tmFltr") boolean tmFltr,
                                         @Query("prvdrId") String prvdrId);

    @GET("secure/api/mobile/gratification/getPrvdrRfnd")
    Call<Success> getProviderRefund(@Header("token") String token,
                               @Query("tmFltr") boolean tmFltr,
                               @Query("prvdrId") String prvdrId);

    /**
     * The change is triggered by a GET with the id in the path and reads a User.
     */
    @GET("secure/api/mobile/user/update/prvcy/{id}")
    Call<User> updatePrivacy(@Header("token") String token,
                              @Path(value = "id") String id);

    /**
     * buyTimeslot and getBidTimeslot take a long time value sent in decimal and read
     * buynowTimeslot, differing only in the buy or bid segment.
     */
    @GET("secure/api/mobile/slot/buy")
    Call<buynowTimeslot> buyTimeslot(@Header("token") String token,
                                     @Query("time") long dateTime);

    @GET("secure/api/mobile/slot/bid")
    Call<buynowTimeslot> getBidTimeslot(@Header("token") String token,
                                     @Query("time") long dateTime);

    /**
     * Posts the same RazorPaySuccesModalModal used by verifyPaymentSuccess, but to the
     * bidcreditsrzr path.
     */
    @POST("secure/api/mobile/payment/bidcreditsrzr")
    Call<RazorVrfy> verifyPkgPayment(@Header("token") String token, @Body RazorPaySuccesModalModal request);

    @GET("secure/api/mobile/refund/fetch")
    Call<RefundTransactionModal> fetchRefunds(@Header("token") String token,
                                             @Query(value = "userId") String userId);


    @POST("secure/api/mobile/refund/initiaterefund")
    Call<CustomerRefundModal> initiateRefund(@Header("token") String token,
                                             @Query(value = "userId") String userId);

    /**
     * Declares no token header; the PasswordRequest body is the whole input.
     */
    @POST("api/mobile/user/pass")
    Call<Password> changePassword(@Body PasswordRequest request);

    /**
     * cancelBid posts a Success model as its body, as cancelJob does.
     */
    @POST("secure/api/mobile/listing/cnclbid")
    Call<Success> cancelBid(@Header("token") String token, @Body Success request);

    /**
     * Cancelling posts a RescheduleModel, while accepting below is a GET keyed by userId and
     * bidId; both read RescheduleModel.
     */
    @POST("secure/api/mobile/listingreschedule/cnclRschdlReq")
    Call<RescheduleModel> cancelRescheduleRequest(@Header("token") String token, @Body RescheduleModel request);

    @GET("secure/api/mobile/listingreschedule/acptRschdlReq")
    Call<RescheduleModel> acceptRescheduleRequest(@Header("token") String token,
                                       @Query(value = "userId") String userId,
                                       @Query(value = "bidId") String bidId);
    /**
     * Posts a Success model to the listing remove path.
     */
    @POST("secure/api/mobile/listing/remove")
    Call<Success> removeListing(@Header("token") String token, @Body Success request);

    /**
     * Reads bank detail as Success, with the user id filling {id}.
     */
    @GET("secure/api/mobile/user/bankdetail/{id}")
    Call<Success> getBankDetail(@Header("token") String token,
                                @Path(value = "id") String userId);

    /**
     * A POST that sends only query values and an empty body; bidAmt is written with
     * Double.toString, so 250 goes out as 250.0.
     */
    @POST("secure/api/mobile/listing/calgst")
    Call<gst> calculateBidGst(@Header("token") String token,
                        @Query(value = "userId") String userId,
                        @Query(value = "bidId") String bidId,
                        @Query(value = "bidAmt") double bidAmt);

    /**
     * Whatever its Java name, the argument goes out as the vpa query value.
     */
    @GET("secure/api/mobile/user/validatevpa")
    Call<VerifyUpiModal> validateVpa(@Header("token") String token,
                                     @Query(value = "vpa") String userId);

    /**
     * The award list, add and remove calls mirror the plain gallery calls above with an extra
     * award segment and the same GalleryModel reply.
     */
    @GET("secure/api/mobile/user/glry/award/list")
    Call<GalleryModel> getGalleryAwardList(@Header("token") String token,
                                      @Query("userId") String userId);

    @Multipart
    @POST("secure/api/mobile/user/glry/award/add")
    Call<GalleryModel> uploadGalleryAward(@Header("token") String token,
                                          @Part("userId") RequestBody userId,
                                          @Part MultipartBody.Part image);

    @GET("secure/api/mobile/user/glry/award/remove")
    Call<GalleryModel> removeGalleryAward(@Header("token") String token,
                                          @Query("userId") String userId,
                                          @Query("imgId") String imgId);
    /**
     * Uploads to the addbnr path with the same part layout as uploadGalleryImage.
     */
    @Multipart
    @POST("secure/api/mobile/user/glry/addbnr")
    Call<GalleryModel> uploadGalleryBanner(@Header("token") String token,
                                           @Part("userId") RequestBody userId,
                                           @Part MultipartBody.Part image);

    /**
     * getBlocksBycity and getBlocksByAddress share one path without a token header; the second
     * adds adrsId, and usr is always sent as true or false.
     */
    @GET("api/web/block/viewbycity")
    Call<AddressBlock> getBlocksBycity(@Query(value = "ctyNm") String cityName,
                                             @Query(value = "lat") double lat,
                                       @Query(value = "lng") double lng,
                                       @Query(value = "usr") boolean user);

    @GET("api/web/block/viewbycity")
    Call<AddressBlock> getBlocksByAddress(@Query(value = "ctyNm") String cityName, @Query(value = "adrsId") String adrsId,
                                          @Query(value = "lat") double lat,
                                          @Query(value = "lng") double lng,
                                          @Query(value = "usr") boolean user);

    /**
     * getUserDetails and registerUser both post a SignupRequest without a token and read a User,
     * with different paths.
     */
    @POST("api/mobile/user/userdetails")
    Call<User> getUserDetails(@Body SignupRequest request);

    @POST("api/mobile/user/reg")
    Call<User> registerUser(@Body SignupRequest request);


    /**
     * A GET that carries the amounts in the query; for example bidAmt 500 and visitCharge 0 go out
     * as bidAmt=500.0&visitCharge=0.0, and inspctnChrgs is always present.
     */
    @GET("secure/api/mobile/listing/aplybid")
    Call<Success> applyBid(@Header("token") String token,
                           @Query("userId") String userId,
                           @Query("bidId") String bidId,
                           @Query("bidAmt") double bidAmount,
                           @Query("visitCharge") double visitCharge,
                           @Query("inspctnChrgs") boolean inspctnChrgs);

    /**
     * Reads a MrchntUser by path id; getProviderUser below reuses the path of getUser with a
     * different reply type.
     */
    @GET("secure/api/mobile/merchant/profile/{id}")
    Call<MrchntUser> getMerchantProfile(@Header("token") String token, @Path("id") String id);

    @GET("secure/api/mobile/user/{id}")
    Call<ProviderUser> getProviderUser(@Header("token") String token, @Path("id") String id);


    /**
     * otp is an int and is written in decimal without padding, so 421 goes out as otp=421.
     */
    @GET("secure/api/mobile/listing/strtjob")
    Call<Success> startJob(@Header("token") String token,
                           @Query(value = "userId") String userId,
                           @Query(value = "bidId") String bidId,
                           @Query(value = "otp") int otp
    );

    /**
     * Posts a JobCompleteRequest to vrfyCmpltjob; startJob above uses a GET with query values.
     */
    @POST("secure/api/mobile/listing/vrfyCmpltjob")
    Call<Success> verifyJob(@Header("token") String token,
                           @Body JobCompleteRequest req
    );

}
