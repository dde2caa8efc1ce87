/*
 * Request body with an int userId next to a string id and a pass.
 */
package com.app.nebby_user.modal;

public class PasswordRequest {
    public int userId;
    public String id;
    public String pass;
}
