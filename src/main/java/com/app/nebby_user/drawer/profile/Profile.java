/*
 * Plain data holder passed with the token to the updateProfile request.
 */
package com.app.nebby_user.drawer.profile;

public class Profile {


    public String name;

    public String email;

    public String mobile;

    public String id;
    public String upiId;

    public String gender;

    public String dob;

}
