/*
 * Request body with public userId and dvcTkn strings.
 */
package com.app.nebby_user.modal;

public class UpdatetokenRequest {
    public String userId;
    public String dvcTkn;
}
