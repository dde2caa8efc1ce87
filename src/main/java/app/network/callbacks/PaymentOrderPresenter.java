package app.network.callbacks;

import app.network.api.ApiProvider;

/**
 * OrderPresenter for the payment screens: it also creates credit orders and removes promo codes
 * from an order or a bid. Every result goes to the view unchanged.
 */
public class PaymentOrderPresenter extends OrderPresenter {
    public ApiProvider apiClient;

    public PaymentOrderPresenter(app.api.callback.OrderCallback view) {
        super(view);
        // One client for both names the screens use.
        apiClient = api;
    }

    public void createOrder(String token, com.app.nebby_user.modal.SrvcOrderRequest request) {
        api.getUserApi().createCreditOrder(token, request).enqueue(new OrderCallback(this));
    }

    public void removePromo(String token, String srvcReqId) {
        api.getUserApi().removePromo(token, srvcReqId).enqueue(new RemoveCodeCallback(this));
    }

    public void removeBidPromo(String token, String bidId) {
        api.getUserApi().removeBidPromo(token, bidId).enqueue(new RemoveBiddingCallback(this));
    }

    public void removeOrder(String token, String srvcReqId) {
        removePromo(token, srvcReqId);
    }

    public void removeBidding(String token, String bidId) {
        removeBidPromo(token, bidId);
    }

    /**
     * Credit order for the signed-in user; the three values go unchanged into the request and the
     * result reaches createOrderResponse / createOrderError.
     */
    public void createOrder(String paymentSrc, String orderType, int fare) {
        com.app.nebby_user.modal.SrvcOrderRequest request = new com.app.nebby_user.modal.SrvcOrderRequest();
        request.userId = com.app.nebby_user.modal.User.getUser().getId();
        request.paymentSrc = paymentSrc;
        request.orderType = orderType;
        request.fare = fare;
        createOrder(com.app.nebby_user.modal.User.getUser().getToken(), request);
    }

    /**
     * Places the order with the given payment status (placeOrder, as payPromo); the result reaches
     * onSuccessOnlinePaymentPromo / onSuccessFailurePaymentPromo.
     */
    public void onSuccessOrderCreate(String paySts) {
        com.app.nebby_user.modal.Success order = new com.app.nebby_user.modal.Success();
        order.userId = com.app.nebby_user.modal.User.getUser().getId();
        order.setPaySts(paySts);
        payPromo(com.app.nebby_user.modal.User.getUser().getToken(), order);
    }
}
