package com.app.nebby_user.modal;

import org.json.JSONObject;

/**
 * value holds an org.json JSONObject rather than a Gson-mapped type.
 */
public class popupjson {

    public String key;
    public JSONObject value;

}
