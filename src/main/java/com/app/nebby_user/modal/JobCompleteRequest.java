/*
 * Carries job completion data: a bid id, provided and received service lists, a job code, an int
 * amtPrvd and a double amtRcvd, and a user id.
 */
package com.app.nebby_user.modal;

import java.util.List;

public class JobCompleteRequest {
    public String bidId;
    public List<String> srvcPrvd;
    public List<String> srvcRcvd;
    public int jbCd;
    public int amtPrvd;
    public double amtRcvd;
    public String userId;
}
