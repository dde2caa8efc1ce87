/*
 * Response wrapping a message, a code and an array of home-screen products.
 */
package com.app.nebby_user.modal;

public class Product {
    private String message;

    private String responseCode;

    private HomescreenProdList[] homescreenProdList;

    @Override
    public String toString()
    {
        // homescreenProdList prints as default array text, not its entries.
        return "ClassPojo [message = "+message+", responseCode = "+responseCode+", homescreenProdList = "+homescreenProdList+"]";
    }
}
