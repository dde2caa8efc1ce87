/*
 * Models both the bank-list response and each listed bank, read by name.
 */
package com.app.nebby_user.drawer.partner_register.bankdetail;

import java.util.List;

public class BankListModel {
    public int responseCode;

    public String name;

    public String message;

    public List<BankListModel> dataLst = null;
}
